package app.ui.activity;

import app.data.dao.DatabaseHolder;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsIconSizeRunnable implements io.reactivex.functions.Action {
  public final SettingsActivity activity;
  public final int iconSize;

  public SettingsIconSizeRunnable(SettingsActivity activity, int iconSize){
      this.activity=activity;
      this.iconSize=iconSize;
  }
    /**
     * The one chosen size is written through all four DAOs, so app, photo, emoji and setting
     * records share a size.
     */
    @Override
    public void run() {
        DatabaseHolder.appDao.updateIconSize(this.iconSize);
        DatabaseHolder.photoDao.updateIconSize(this.iconSize);
        DatabaseHolder.emojiDao.updateIconSize(this.iconSize);
        DatabaseHolder.settingDao.updateIconSize(this.iconSize);

    }
}
