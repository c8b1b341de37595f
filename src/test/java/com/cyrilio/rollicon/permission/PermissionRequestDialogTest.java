/*
 * Tests PermissionRequestDialog shown over a minimal host activity: it lists PermissionItem rows,
 * shows terms and privacy link spans, and on grant asks the host for the flattened permission list
 * and reports through a ResultCallback. The show helper builds a fresh host, adds two items
 * (Storage with two permissions, Location with one), wires a callback that records refused
 * permissions in denied or sets allGranted on empty, then shows the dialog and idles the looper so
 * its views exist. Each test reads the dialog's view fields directly, so show must run first.
 */
package com.cyrilio.rollicon.permission;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.rollicon.base.BaseActivity;
import com.cyrilio.rollicon.bean.PermissionItem;
import com.mera.rollicon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.activity.ResultCallback;
import app.core.common.permission.PrivacyPolicySpan;
import app.core.common.permission.ServiceTermsSpan;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestDialogTest {

    /** No app screen can host the dialog yet without pulling in unjoined ones: a bare BaseActivity. */
    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            // Supplies the layout BaseActivity asks for; the dialog draws in its own window, so
            // what this layout contains does not matter to these tests.
            return R.layout.activity_splash;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }
    }

    /**
     * Filled by onResult with the permissions the system refused; it stays empty when everything
     * is granted or when no request is made.
     */
    private final List<String> denied = new ArrayList<>();
    /**
     * Set only by onEmpty, so it stays false whenever any permission is refused or the dialog is
     * just closed.
     */
    private boolean allGranted;
    private HostActivity host;

    /**
     * inner is handed to newInstance; true hides the terms and privacy links, as the close test
     * checks.
     */
    private PermissionRequestDialog show(boolean inner) {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ArrayList<PermissionItem> items = new ArrayList<>();
        items.add(new PermissionItem("Storage", "Reads your photos", Arrays.asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)));
        items.add(new PermissionItem("Location", "Finds where you are", Collections.singletonList(ACCESS_FINE_LOCATION)));
        PermissionRequestDialog dialog = PermissionRequestDialog.newInstance(items, inner);
        dialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(List<String> paths) {
                denied.addAll(paths);
            }

            @Override
            public void onEmpty() {
                allGranted = true;
            }
        });
        dialog.show(host.getSupportFragmentManager(), "permissions");
        // Idling runs the fragment transaction, so the dialog's views exist before the test
        // touches them.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheItemsOpensTheLinkedPagesAndGrantAsksTheHostForAllOfThem() {
        PermissionRequestDialog dialog = show(false);
        // the window takes 90% of the screen's width
        assertEquals((int) (host.getResources().getDisplayMetrics().widthPixels * 0.9), dialog.getDialog().getWindow().getDecorView().getWidth());
        assertEquals(host.getString(R.string.app_name), dialog.titleView.getText().toString());
        assertEquals(2, dialog.permissionListView.getChildCount());
        assertEquals("Storage", text(dialog.permissionListView.getChildAt(0), R.id.permission_title));
        assertEquals("Finds where you are", text(dialog.permissionListView.getChildAt(1), R.id.permission_desc));

        assertEquals(View.VISIBLE, dialog.linksView.getVisibility());
        Spanned links = (Spanned) dialog.linksView.getText();
        // Each span type occurs once, so index 0 takes that single span, and the text it covers is
        // compared with the string resource it should link.
        ServiceTermsSpan terms = links.getSpans(0, links.length(), ServiceTermsSpan.class)[0];
        PrivacyPolicySpan privacy = links.getSpans(0, links.length(), PrivacyPolicySpan.class)[0];
        assertEquals(host.getString(R.string.permission_part2), links.subSequence(links.getSpanStart(terms), links.getSpanEnd(terms)).toString());
        assertEquals(host.getString(R.string.permission_part4), links.subSequence(links.getSpanStart(privacy), links.getSpanEnd(privacy)).toString());
        // Each span click starts an activity on the host; getNextStartedActivity pops it, so each
        // check sees only the intent started by the click just before it.
        terms.onClick(dialog.linksView);
        assertEquals(host.getString(R.string.service_terms_url), shadowOf(host).getNextStartedActivity().getDataString());
        privacy.onClick(dialog.linksView);
        assertEquals("https://note.youdao.com/ynoteshare1/index.html?id=YOUR_NOTE_ID&type=note", shadowOf(host).getNextStartedActivity().getDataString());

        // Grant dismisses the dialog, and the host then issues one request covering both items'
        // permissions in item order.
        dialog.grantButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("permissions"));
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // The simulated system reply denies only the third entry, location, so only it should
        // reach onResult and onEmpty must not fire.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(ACCESS_FINE_LOCATION), denied);
        assertFalse(allGranted);
    }

    @Test
    public void grantWithEverythingAlreadyGrantedReportsAtOnceWithoutARequest() {
        PermissionRequestDialog dialog = show(false);
        // With every permission already held, grant should call onEmpty at once, before any looper
        // idle, and never issue a request.
        shadowOf(host.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION);
        dialog.grantButton.performClick();
        assertTrue(allGranted);
        assertNull(shadowOf(host).getLastRequestedPermission());
    }

    @Test
    public void closeDismissesWithoutARequestAndInnerHidesTheLinks() {
        PermissionRequestDialog dialog = show(true);
        assertEquals(View.GONE, dialog.linksView.getVisibility());
        final boolean[] dismissed = {false};
        // The listener flips a one-element array because a lambda can capture only effectively
        // final locals.
        dialog.setDismissListener(() -> dismissed[0] = true);
        dialog.closeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("permissions"));
        assertNull(shadowOf(host).getLastRequestedPermission());
        assertFalse(allGranted);
        assertTrue(denied.isEmpty());

        // a result for a request this instance never made (it was recreated meanwhile) is dropped
        host.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(allGranted);
    }
}
