/*
 * Binds each AppEntity to a list row, showing its name, its icon (drawn with the owning activity)
 * and a check mark only when the entity is checked.
 */
package app.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.view.DeskIconsActivity;
import com.mera.rollicon.R;

public class DeskIconsAdapter extends BaseQuickAdapter<AppEntity, BaseViewHolder> {
    public final DeskIconsActivity activity;

    public DeskIconsAdapter(DeskIconsActivity activity,int layout){
        super(layout);
        this.activity=activity;
    }

    // Exposes the adapter's protected log tag to the other listeners
    public static String getLogTag() {
        return BaseQuickAdapter.TAG;
    }

    @Override
    public void convert(BaseViewHolder helper, AppEntity item) {
        helper.setText(R.id.app_name,item.getAppName());
        helper.setImageDrawable(R.id.app_icon,item.getAppIcon(this.activity));
        helper.setVisible(R.id.check_state,item.getChecked());
        // A fresh listener is attached on every bind, so a recycled row's click targets the entity
        // bound to it last.
        helper.itemView.setOnClickListener(new DeskIconItemClickListener(this,item));
    }
}
