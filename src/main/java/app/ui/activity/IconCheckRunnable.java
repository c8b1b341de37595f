/*
 * Writes the opposite of the entity's in-memory checked flag for its id, so a row shown as checked
 * is stored as unchecked.
 */
package app.ui.activity;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Action;

public class IconCheckRunnable implements Action {

    public final DeskIconItemClickListener item;

    public IconCheckRunnable(DeskIconItemClickListener item){
        this.item=item;
    }

    @Override
    public void run() {
        DatabaseHolder.appDao.setChecked(this.item.entity.getId(), !this.item.entity.getChecked());

    }
}
