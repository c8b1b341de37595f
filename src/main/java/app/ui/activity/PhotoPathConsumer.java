package app.ui.activity;

import app.data.dao.DatabaseHolder;

//照片的路径记录
public class PhotoPathConsumer implements io.reactivex.functions.Consumer<String> {
    public final WallpaperSelectConsumer owner;

    public PhotoPathConsumer(WallpaperSelectConsumer owner) {
        this.owner = owner;
    }

    /**
     * Stores each delivered string as the photo path through settingDao.
     */
    @Override
    public void accept(String s) {
        DatabaseHolder.settingDao.updatePath(s);
    }
}
