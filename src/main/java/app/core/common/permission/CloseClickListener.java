package app.core.common.permission;

import android.view.View;

import com.cyrilio.rollicon.permission.PermissionRequestDialog;

/**
 * Closes the dialog without a request and tells the dismiss listener, if one is set.
 */
public class CloseClickListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;

    public CloseClickListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (PermissionRequestDialog.getDismissListener(dialog) != null) {
            PermissionRequestDialog.getDismissListener(dialog).onDismiss();
        }
    }
}
