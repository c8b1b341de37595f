package app.ui.linkchooser;

import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Action;

/**
 * Saves packageName as the linked app of the emoji the fragment is showing.
 */
public class LinkChooseSelectAction implements Action {

    public final LinkChooseDialogFragment fragment;

    public final String packageName;

    public LinkChooseSelectAction(LinkChooseDialogFragment fragment, String packageName) {
        this.fragment = fragment;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // The emoji's asset path is read when this runs, not when the action is built.
        DatabaseHolder.emojiDao.updateLinkedPkg(LinkChooseDialogFragment.getAssertPath(fragment), packageName);
    }

}
