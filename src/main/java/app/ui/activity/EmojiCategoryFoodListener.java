/*
 * Click handler that switches the emoji activity to the group keyed food, a fixed string passed to
 * selectGroup.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.EmojiActivity;

public class EmojiCategoryFoodListener implements View.OnClickListener {

    public final EmojiActivity activity;

    public EmojiCategoryFoodListener(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EmojiActivity.selectGroup(activity, "food");
    }

}
