/*
 * Error sink for the link chooser's streams: it logs the throwable with its stack trace under the
 * LinkPackage tag and leaves the dialog as it is.
 */
package app.ui.linkchooser;

import android.util.Log;

import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;

import io.reactivex.functions.Consumer;

public class LinkChooseErrorConsumer implements Consumer<Throwable> {

    public final LinkChooseDialogFragment fragment;

    public LinkChooseErrorConsumer(LinkChooseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LinkPackage", "accept: ", throwable);
    }

}
