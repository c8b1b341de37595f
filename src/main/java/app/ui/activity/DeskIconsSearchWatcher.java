/*
 * Re-queries the app list after every edit of the search box. afterTextChanged first drops the
 * activity's stored subscription, then stores a new one: the activity's full icon subscription
 * when the text is empty, otherwise an appDao.search stream that is subscribed on IO and observed
 * on the main thread and that feeds DeskIconsListCallback. The activity holds the single
 * Disposable that this watcher reads and replaces.
 */
package app.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.data.dao.DatabaseHolder;

import com.cyrilio.rollicon.view.DeskIconsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeskIconsSearchWatcher implements TextWatcher {
    public final DeskIconsActivity activity;

    public DeskIconsSearchWatcher(DeskIconsActivity activity){
        this.activity=activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Before a new handle is stored, the previous one is disposed unless it already is, so
        // each text change leaves one stored handle.
        if (DeskIconsActivity.getDisposable(activity) != null && !DeskIconsActivity.getDisposable(activity).isDisposed()) {
            DeskIconsActivity.getDisposable(activity).dispose();
        }
        // Empty text, as when the last character is deleted, brings back the unfiltered list from
        // createIconSubscription instead of searching for "".
        if (TextUtils.isEmpty(s.toString())) {
            DeskIconsActivity.setDisposable(activity,DeskIconsActivity.createIconSubscription(activity));
        }
        else {
            DeskIconsActivity.setDisposable(activity,
                    DatabaseHolder.appDao.search(s.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeskIconsListCallback(this), new DeskIconsSearchErrorHandler(this)));
        }

    }
}
