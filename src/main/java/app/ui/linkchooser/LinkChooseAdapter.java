/*
 * Adapter for the link chooser's list of package names: each row shows the icon of the app that
 * its string names, looked up through AppInfoUtils with the adapter's context.
 */
package app.ui.linkchooser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;
import com.mera.rollicon.R;

import app.util.AppInfoUtils;

import java.util.List;

public class LinkChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final LinkChooseDialogFragment fragment;

    /**
     * data holds package-name strings; the parameter is untyped, but convert reads each item as a
     * String.
     */
    public LinkChooseAdapter(LinkChooseDialogFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setImageBitmap(R.id.app_icon, AppInfoUtils.getAppIconBitmap(mContext, item));
    }

}
