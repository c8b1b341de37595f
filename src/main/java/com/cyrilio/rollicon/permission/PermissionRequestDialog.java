/*
 * Shows a dialog that cannot be cancelled, listing groups of permissions with a grant button, a
 * close button and a line of text carrying two link spans. newInstance stores the item list and
 * the inner flag as arguments. onCreateView reads them back, onViewCreated builds the list, the
 * link text and the click listeners, and onStart sizes the window to 90% of the screen width.
 * grantPermissions gathers every item's permission strings into one array, passes it with a
 * callback to the host BaseActivity, and then dismisses the dialog.
 */
package com.cyrilio.rollicon.permission;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.rollicon.base.BaseActivity;
import com.cyrilio.rollicon.bean.PermissionItem;
import com.mera.rollicon.R;

import app.activity.ResultCallback;
import app.core.common.permission.CloseClickListener;
import app.core.common.permission.GrantClickListener;
import app.core.common.permission.PrivacyPolicySpan;
import app.core.common.permission.ServiceTermsSpan;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestDialog extends DialogFragment {

    public View rootView;
    public TextView linksView;
    public RecyclerView permissionListView;
    public ImageView closeButton;
    public TextView grantButton;
    public TextView titleView;

    public PermissionAdapter adapter;

    public List<PermissionItem> permissions;
    public ResultCallback callback;
    /**
     * When true, onViewCreated hides the link line.
     */
    public boolean inner;
    public DismissListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built, which happens ahead of onCreateView.
        setStyle(STYLE_NO_FRAME, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Holo_Light_ButtonBar_AlertDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cancelling is also turned off in newInstance; this call additionally stops touches
        // outside the dialog from closing it.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Must run before the fragment's view becomes the dialog's content, because
            // requestFeature throws once content has been added.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (getArguments() != null) {
            // Read here because onViewCreated builds the adapter from this list right afterwards;
            // with no arguments, permissions stays null and the adapter treats it as empty.
            permissions = getArguments().getParcelableArrayList("permissions");
            inner = getArguments().getBoolean("inner");
        }
        rootView = inflater.inflate(R.layout.permission_request_dialog, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // Width is 90% of the display width, truncated to an int; for example, a 1080 px wide
            // display gives 972 px.
            layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // permissions was already filled in onCreateView, which runs before this method.
        adapter = new PermissionAdapter(permissions);
        titleView = rootView.findViewById(R.id.dialog_title);
        linksView = rootView.findViewById(R.id.dialog_links);
        closeButton = rootView.findViewById(R.id.close_dialog);
        grantButton = rootView.findViewById(R.id.grant_permissions);
        permissionListView = rootView.findViewById(R.id.permission_list);
        permissionListView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        permissionListView.setAdapter(adapter);
        titleView.setText(requireContext().getResources().getString(R.string.app_name));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(requireContext().getString(R.string.permission_part1));
        // start and end bracket part2, and start1 and end1 bracket part4, each taken as the
        // builder length before and after appending that part; for example, if part1 has 10 chars
        // and part2 has 8, the first span covers 10 to 18.
        int start = builder.length();
        builder.append(requireContext().getString(R.string.permission_part2));
        int end = builder.length();
        builder.append(requireContext().getString(R.string.permission_part3));
        int start1 = builder.length();
        builder.append(requireContext().getString(R.string.permission_part4));
        int end1 = builder.length();
        builder.append(requireContext().getString(R.string.permission_part5));
        ServiceTermsSpan serviceTerms = new ServiceTermsSpan(this);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorMain));
        PrivacyPolicySpan privatePolicy = new PrivacyPolicySpan(this);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorMain));
        // Each link range gets both a span built with this dialog and a colorMain colour span;
        // INCLUSIVE_EXCLUSIVE means text inserted at a range's start joins the span but text
        // inserted at its end does not.
        builder.setSpan(serviceTerms, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privatePolicy, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        linksView.setText(builder);
        // LinkMovementMethod passes taps on the text to any ClickableSpan in it; without it, such
        // spans do not respond.
        linksView.setMovementMethod(LinkMovementMethod.getInstance());
        if (inner) {
            linksView.setVisibility(View.GONE);
        }
        grantButton.setOnClickListener(new GrantClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    public final void grantPermissions(@NonNull ResultCallback callback) {
        List<String> permissions = new ArrayList<>();
        // With no items, no request is made, but the dialog is still dismissed below.
        if (this.permissions != null && this.permissions.size() > 0) {
            for (PermissionItem item : this.permissions) {
                // Strings are joined in item order, and duplicates across items are kept.
                permissions.addAll(item.getPermissionList());
            }
            // Copied into an array for checkAndRequestPermissions; for example, items holding [A,
            // B] and [C] give {A, B, C}.
            String[] permissionStrings = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permissionStrings[i] = permissions.get(i);
            }
            // If the host activity is not a BaseActivity, nothing is requested and the callback is
            // not passed on.
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).checkAndRequestPermissions(permissionStrings, callback);
            }
        }
        getDialog().dismiss();
    }

    /**
     * Forwards to grantPermissions with the callback given here, which need not be the one stored
     * by setCallback.
     */
    public static void performGrantPermissions(PermissionRequestDialog dialog, ResultCallback callback) {
        dialog.grantPermissions(callback);
    }

    /**
     * Returns the callback stored by setCallback, or null if none was set.
     */
    public static ResultCallback getCallback(PermissionRequestDialog dialog) {
        return dialog.callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Arguments survive fragment re-creation, so onCreateView reads the list and the flag back
     * from them instead of relying on fields set here.
     */
    public static PermissionRequestDialog newInstance(ArrayList<PermissionItem> items, boolean inner) {
        PermissionRequestDialog dialog = new PermissionRequestDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("permissions", items);
        bundle.putBoolean("inner", inner);
        dialog.setArguments(bundle);
        // Stops back presses from dismissing the dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public static DismissListener getDismissListener(PermissionRequestDialog dialog) {
        return dialog.dismissListener;
    }

    /**
     * This class only stores and returns the listener and never calls onDismiss itself.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public final void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Needed so the viewing activity starts as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Static forward to openUrl for code that holds the dialog only as a parameter.
     */
    public static void performOpenUrl(PermissionRequestDialog dialog, String url) {
        dialog.openUrl(url);
    }
}
