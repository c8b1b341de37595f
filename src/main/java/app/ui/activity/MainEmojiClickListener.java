/*
 * On each click, passes MainActivity and the EmojiActivity class to the static navigateToEmoji;
 * the listener keeps no other state and makes no decision of its own.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.EmojiActivity;
import com.cyrilio.rollicon.view.MainActivity;

/**
 * Click handler that opens EmojiActivity through MainActivity's navigateToEmoji helper.
 */
public class MainEmojiClickListener implements View.OnClickListener {
      public final MainActivity activity;

      public MainEmojiClickListener(MainActivity activity){
          this.activity=activity;
      }
    @Override
    public void onClick(View v) {
        MainActivity.navigateToEmoji(activity,EmojiActivity.class);
    }
}
