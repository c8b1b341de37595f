package app.ui.activity;

import app.data.dao.DatabaseHolder;

public class PhotoCacheClearRunnableAction implements io.reactivex.functions.Action {
  public final WallpaperCacheClearClickListener owner;

  public PhotoCacheClearRunnableAction(WallpaperCacheClearClickListener owner) {
   this.owner = owner;
  }

  /**
   * Resets the stored photo path through settingDao for the wallpaper screen's clear button.
   */
  @Override
  public void run() {
   DatabaseHolder.settingDao.updatePath("");

  }
 }
