/*
 * Action that PhotoCacheClearClickListener hands to a Completable scheduled on IO; it keeps that
 * listener as its owner and makes one database call per run.
 */
package app.ui.activity;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Action;

public class PhotoCacheClearRunnable implements Action {
 public final PhotoCacheClearClickListener owner;

 public PhotoCacheClearRunnable(PhotoCacheClearClickListener owner) {
  this.owner = owner;
 }

 /**
  * Calls photoDao.clear() for PhotoCacheClearClickListener's clear button.
  */
 @Override
 public void run() {
  DatabaseHolder.photoDao.clear();
 }
}
