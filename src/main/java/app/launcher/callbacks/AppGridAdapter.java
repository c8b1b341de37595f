/*
 * Binds each AppEntity of the apps grid to one row of the layout passed in. That layout must
 * contain the app_name and app_icon views, which every bind fills.
 */
package app.launcher.callbacks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.mera.rollicon.R;

public class AppGridAdapter extends BaseQuickAdapter<AppEntity, BaseViewHolder> {

    public final LauncherActivity activity;

    public AppGridAdapter(LauncherActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, AppEntity item) {
        helper.setText(R.id.app_name, item.getAppName());
        // The entity is handed the activity so that it can produce its icon drawable, and this
        // happens on every bind of a row.
        helper.setImageDrawable(R.id.app_icon, item.getAppIcon(activity));
    }
}
