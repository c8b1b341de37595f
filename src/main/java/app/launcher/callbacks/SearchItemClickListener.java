/*
 * Launches the app whose row was tapped in the search results, found by its package name.
 */
package app.launcher.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.util.AppInfoUtils;

public class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LauncherActivity activity;

    public SearchItemClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity is read from the adapter's current data at the tapped position, so that data
        // must match what is on screen. A position outside the list throws.
        AppInfoUtils.launchApp(activity, ((AppEntity) adapter.getData().get(position)).getPackageName());
    }
}
