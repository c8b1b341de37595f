/*
 * Click handler that switches back to the main page and posts StartEmojiRunnable on the clicked
 * view, so EmojiActivity opens 500 ms later.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class EmojiMenuClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public EmojiMenuClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
        view.postDelayed(new StartEmojiRunnable(this), 500);
    }
}
