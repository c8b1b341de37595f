/*
 * Clickable text span in the permission dialog that opens the privacy policy page through the
 * dialog's URL helper.
 */
package app.core.common.permission;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrilio.rollicon.permission.PermissionRequestDialog;

/**
 * Opens the privacy policy page, the same one the settings screen opens.
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final PermissionRequestDialog dialog;

    public PrivacyPolicySpan(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The address is fixed in code, unlike the terms span, which reads its address from a
        // string resource.
        PermissionRequestDialog.performOpenUrl(dialog, "https://note.youdao.com/ynoteshare1/index.html?id=YOUR_NOTE_ID&type=note");
    }
}
