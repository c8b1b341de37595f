/*
 * Opens the link chooser dialog for one emoji, keyed by its asset path, on the activity's support
 * fragment manager.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrilio.rollicon.adapter.EmojiIconAdapter;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;

/**
 * An emoji's link button opens the link chooser for that emoji.
 */
public class EmojiLinkClickListener implements View.OnClickListener {

    public final EmojiIconAdapter adapter;

    public final EmojiEntity entity;

    public EmojiLinkClickListener(EmojiIconAdapter adapter, EmojiEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The view's context must be a FragmentActivity or the cast throws; the tag lets the
        // fragment manager find the shown dialog later.
        LinkChooseDialogFragment.newInstance(entity.getAssertPath())
                .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "LinkChooseDialogFragment");
    }
}
