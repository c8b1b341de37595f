/*
 * Clickable text span in the permission dialog that opens the terms of service page through the
 * dialog's URL helper.
 */
package app.core.common.permission;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrilio.rollicon.permission.PermissionRequestDialog;
import com.mera.rollicon.R;

/**
 * Opens the terms of service page.
 */
public class ServiceTermsSpan extends ClickableSpan {
    public final PermissionRequestDialog dialog;

    public ServiceTermsSpan(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The address comes from a string resource, so it can vary by resource configuration
        // without a code change.
        PermissionRequestDialog.performOpenUrl(dialog, dialog.getString(R.string.service_terms_url));
    }
}
