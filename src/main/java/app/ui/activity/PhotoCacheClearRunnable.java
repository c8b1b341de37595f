package app.ui.activity;

import app.data.dao.DatabaseHolder;

public class PhotoCacheClearRunnable implements f.a.d.a_2 {
 public final PhotoCacheClearClickListener owner;

 public PhotoCacheClearRunnable(PhotoCacheClearClickListener owner) {
  this.owner = owner;
 }

 /**
  * Calls iconsSettingDao.clear() for PhotoCacheClearClickListener's clear button.
  */
 @Override
 public void run() {
  DatabaseHolder.iconsSettingDao.clear();
 }
}
