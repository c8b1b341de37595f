package app.ui.activity;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Action;

/**
 * Unchecks every emoji row; the refresher reference plays no part in what is unchecked.
 */
public class EmojiRefreshAction implements Action {

    public final EmojiRefreshClickListener refresher;

    public EmojiRefreshAction(EmojiRefreshClickListener refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        DatabaseHolder.emojiDao.clearAll();
    }

}
