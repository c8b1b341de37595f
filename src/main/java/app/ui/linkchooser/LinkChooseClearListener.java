/*
 * Click handler that unlinks the emoji by passing an empty package name to linkPackage.
 * LinkChooseImageConsumer treats that same value as meaning no app is linked.
 */
package app.ui.linkchooser;

import android.view.View;

import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;

public class LinkChooseClearListener implements View.OnClickListener {

    public final LinkChooseDialogFragment fragment;

    public LinkChooseClearListener(LinkChooseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LinkChooseDialogFragment.linkPackage(fragment, "");
    }

}
