/*
 * Shows how many emojis a query returned in the activity's counter text.
 */
package app.ui.activity;

import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.view.EmojiActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EmojiCountConsumer implements Consumer<List<EmojiEntity>> {

    public final EmojiActivity activity;

    public EmojiCountConsumer(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<EmojiEntity> entities) {
        // The count becomes a string first, so three entities give "3"; TextView.setText with a
        // bare int would look up a string resource instead.
        EmojiActivity.getIconCount(activity).setText(entities.size() + "");
    }

}
