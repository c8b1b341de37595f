/*
 * Toggles an emoji's stored checked flag on tap: onClick subscribes this listener as the
 * completion action of an already-complete Completable observed on io, so run() does the write
 * there.
 */
package app.adapter;

import android.view.View;

import com.cyrilio.rollicon.adapter.EmojiIconAdapter;
import com.cyrilio.rollicon.database.entity.EmojiEntity;

import app.data.dao.DatabaseHolder;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Tapping an emoji flips its stored checked flag off the main thread.
 */
public class EmojiItemClickListener implements View.OnClickListener, Action {

    public final EmojiIconAdapter adapter;

    public final EmojiEntity entity;

    public EmojiItemClickListener(EmojiIconAdapter adapter, EmojiEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Completable.complete()
                .observeOn(Schedulers.io())
                .subscribe(this);
    }

    @Override
    public void run() {
        // Writes the negation of the flag the bound entity held; the entity object itself is left
        // unchanged.
        DatabaseHolder.emojiDao.updateChecked(entity.getId(), !entity.getChecked());
    }
}
