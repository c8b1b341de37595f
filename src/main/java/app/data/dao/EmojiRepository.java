package app.data.dao;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Emoji rows: the checked ones (counted by the emoji screen) and those of one group.
 */
public final class EmojiRepository {

    public static Flowable<List<EmojiEntity>> loadChecked() {
        return DatabaseHolder.emojiDao.observeChecked();
    }

    public static Flowable<List<EmojiEntity>> loadByGroup(String group) {
        return DatabaseHolder.emojiDao.observeByGroup(group);
    }
}
