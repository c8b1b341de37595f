/*
 * Click handler that finishes the emoji activity, so the system removes it and returns to the
 * screen beneath it.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.EmojiActivity;

public class EmojiBackClickListener implements View.OnClickListener {

    public final EmojiActivity activity;

    public EmojiBackClickListener(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
