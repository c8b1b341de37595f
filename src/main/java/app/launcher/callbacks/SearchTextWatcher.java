/*
 * Starts a new app search each time the search box text changes, and keeps only the latest
 * subscription on the activity.
 */
package app.launcher.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.data.dao.AppSearchQuery;

public class SearchTextWatcher implements TextWatcher {

    public final LauncherActivity activity;

    public SearchTextWatcher(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The previous subscription is handled first, only when it exists and is not yet disposed.
        if (LauncherActivity.getSearchSubscription(activity) != null && !LauncherActivity.getSearchSubscription(activity).isDisposed()) {
            // Disposing the old subscription keeps an older query from delivering its results
            // after a newer one.
            LauncherActivity.getSearchSubscription(activity).dispose();
        }
        if (TextUtils.isEmpty(s.toString())) {
            // Empty text runs no query. Instead, the subscription the activity's own search-data
            // method returns is stored in its place.
            LauncherActivity.setSearchSubscription(activity, LauncherActivity.callSubscribeSearchData(activity));
        } else {
            // The query runs on the IO scheduler and its results are handled on the main thread.
            // There, SearchDataConsumer fills the search adapter and SearchErrorHandler logs any
            // failure.
            LauncherActivity.setSearchSubscription(activity, AppSearchQuery.search(s.toString())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SearchDataConsumer(this), new SearchErrorHandler(this)));
        }
    }
}
