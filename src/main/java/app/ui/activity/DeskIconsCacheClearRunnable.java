package app.ui.activity;

import app.data.dao.DatabaseHolder;

public class DeskIconsCacheClearRunnable implements f.a.d.a_2 {
 public final DeskIconsCacheClickListener owner;

 public DeskIconsCacheClearRunnable(DeskIconsCacheClickListener owner) {
  this.owner = owner;
 }

 /**
  * Calls appDao.clear() for DeskIconsCacheClickListener's clear button.
  */
 @Override
 public void run() {
  DatabaseHolder.appDao.clear();
 }
}
