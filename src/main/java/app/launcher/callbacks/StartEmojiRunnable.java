package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.view.EmojiActivity;

public class StartEmojiRunnable implements Runnable {
    public final EmojiMenuClickListener owner;

    public StartEmojiRunnable(EmojiMenuClickListener owner) {
        this.owner = owner;
    }

    /**
     * Opens EmojiActivity through launchActivityFromSettings; posted by EmojiMenuClickListener.
     */
    public void run() {
        LauncherActivity.launchActivityFromSettings(this.owner.activity, EmojiActivity.class);
    }
}
