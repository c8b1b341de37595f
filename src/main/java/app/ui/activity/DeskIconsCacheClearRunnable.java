/*
 * Runs appDao.clear() as an RxJava Action; DeskIconsCacheClickListener delivers it on the IO
 * scheduler, away from the main thread.
 */
package app.ui.activity;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Action;

public class DeskIconsCacheClearRunnable implements Action {
 public final DeskIconsCacheClickListener owner;

 public DeskIconsCacheClearRunnable(DeskIconsCacheClickListener owner) {
  this.owner = owner;
 }

 @Override
 public void run() {
  DatabaseHolder.appDao.clear();
 }
}
