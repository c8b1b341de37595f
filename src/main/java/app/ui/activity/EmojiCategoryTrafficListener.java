/*
 * Click handler that switches the emoji activity to the group keyed traffic, a fixed string passed
 * straight to selectGroup.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.EmojiActivity;

public class EmojiCategoryTrafficListener implements View.OnClickListener {

    public final EmojiActivity activity;

    public EmojiCategoryTrafficListener(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EmojiActivity.selectGroup(activity, "traffic");
    }

}
