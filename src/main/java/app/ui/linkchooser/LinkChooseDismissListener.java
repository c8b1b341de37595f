/*
 * Click handler that closes the link chooser by dismissing the dialog the fragment owns, without
 * changing any link choice.
 */
package app.ui.linkchooser;

import android.view.View;

import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;

public class LinkChooseDismissListener implements View.OnClickListener {

    public final LinkChooseDialogFragment fragment;

    public LinkChooseDismissListener(LinkChooseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDialog().dismiss();
    }

}
