/*
 * Holds the click listener that posted it and reaches the launcher activity through that
 * listener's field; the launcher is not finished afterwards.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.view.EmojiActivity;

public class StartEmojiRunnable implements Runnable {
    public final EmojiMenuClickListener owner;

    public StartEmojiRunnable(EmojiMenuClickListener owner) {
        this.owner = owner;
    }

    /**
     * Opens EmojiActivity through launchActivity; posted by EmojiMenuClickListener.
     */
    public void run() {
        this.owner.activity.launchActivity(EmojiActivity.class);
    }
}
