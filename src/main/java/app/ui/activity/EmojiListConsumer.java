/*
 * Replaces the emoji activity's adapter data with each emitted list, so the shown items follow the
 * latest result, including an empty one.
 */
package app.ui.activity;

import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.view.EmojiActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EmojiListConsumer implements Consumer<List<EmojiEntity>> {

    public final EmojiActivity activity;

    public EmojiListConsumer(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<EmojiEntity> entities) {
        EmojiActivity.getAdapter(activity).setNewData(entities);
    }

}
