/*
 * Starts the permission request for the dialog when its grant button is tapped.
 */
package app.core.common.permission;

import android.view.View;

import com.cyrilio.rollicon.permission.PermissionRequestDialog;

/**
 * Requests every listed permission with the dialog's callback.
 */
public class GrantClickListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;

    public GrantClickListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Passes the dialog's own callback back into the request; the clicked view is not used.
        PermissionRequestDialog.performGrantPermissions(dialog, PermissionRequestDialog.getCallback(dialog));
    }
}
