/*
 * Passes the tapped row's package name to the fragment's linkPackage. The position indexes the
 * adapter's data, which LinkChooseAdapter fills with package-name strings, so the cast to String
 * holds for that adapter.
 */
package app.ui.linkchooser;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;

public class LinkChooseItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LinkChooseDialogFragment fragment;

    public LinkChooseItemClickListener(LinkChooseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String pkg = (String) baseQuickAdapter.getData().get(position);
        LinkChooseDialogFragment.linkPackage(fragment, pkg);
    }

}
