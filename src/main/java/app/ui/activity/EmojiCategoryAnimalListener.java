/*
 * Click handler that tells the emoji activity to show the group keyed by the plain string animal,
 * like the food, traffic and emoji listeners beside it.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.EmojiActivity;

public class EmojiCategoryAnimalListener implements View.OnClickListener {

    public final EmojiActivity activity;

    public EmojiCategoryAnimalListener(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EmojiActivity.selectGroup(activity, "animal");
    }

}
