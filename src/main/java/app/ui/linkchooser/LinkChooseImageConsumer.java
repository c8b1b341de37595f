/*
 * Fills the link chooser's two preview images from an emoji query result. One shows the emoji's
 * own image; the other shows the icon of the app it is linked to, or a default drawable when no
 * app is linked.
 */
package app.ui.linkchooser;

import android.text.TextUtils;

import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;
import com.mera.rollicon.R;

import app.util.AppInfoUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LinkChooseImageConsumer implements Consumer<List<EmojiEntity>> {

    public final LinkChooseDialogFragment fragment;

    public LinkChooseImageConsumer(LinkChooseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<EmojiEntity> items) {
        // An empty result leaves both views as they were.
        if (items.isEmpty()) {
            return;
        }
        // Only the first row is used; any further rows are ignored.
        EmojiEntity entity = items.get(0);
        LinkChooseDialogFragment.getEmojiView(fragment).setImageBitmap(entity.getImage(fragment.getActivity()));
        // TextUtils.isEmpty is true for both null and "", so either value shows the default
        // drawable.
        if (!TextUtils.isEmpty(entity.getLinkedPkg())) {
            LinkChooseDialogFragment.getLinkedAppView(fragment).setImageBitmap(AppInfoUtils.getAppIconBitmap(fragment.getActivity(), entity.getLinkedPkg()));
        } else {
            LinkChooseDialogFragment.getLinkedAppView(fragment).setImageResource(R.drawable.ic_emoji_default);
        }
    }

}
