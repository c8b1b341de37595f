package app.ui.activity;

import app.data.dao.DatabaseHolder;

public class IconCheckRunnable implements f.a.d.a_2 {

    public final DeskIconItemClickListener item;

    public IconCheckRunnable(DeskIconItemClickListener item){
        this.item=item;
    }

    @Override
    public void run() {
        // Stores the inverse of the checked flag held by this row's entity.
        DatabaseHolder.appDao.setChecked(this.item.entity.getId(), !this.item.entity.getChecked());

    }
}
