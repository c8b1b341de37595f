/*
 * Shows the desktop app entries in a four-column grid, with a search box and a count label.
 * initData binds the views and attaches a DeskIconsAdapter. It then runs AppSearchQuery.queryAll
 * twice on an io thread, delivering on the main thread: one result feeds DeskIconsDataConsumer for
 * the list, the other feeds DeskIconsCountCallback for the count. Static accessors expose the
 * label, the adapter and the list subscription to helper classes that receive the activity.
 * createIconSubscription together with setDisposable lets the list query be rebuilt and stored,
 * and onDestroy disposes both subscriptions.
 */
package com.cyrilio.rollicon.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrilio.rollicon.base.BaseActivity;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.mera.rollicon.R;

import app.data.dao.AppSearchQuery;
import app.ui.activity.DeskIconsAdapter;
import app.ui.activity.DeskIconsCacheClickListener;
import app.ui.activity.DeskIconsCountCallback;
import app.ui.activity.DeskIconsDataConsumer;
import app.ui.activity.DeskIconsErrorConsumer;
import app.ui.activity.DeskIconsErrorHandler;
import app.ui.activity.DeskIconsFinishClickListener;
import app.ui.activity.DeskIconsSearchWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"CheckResult", "SetTextI18n"})
public class DeskIconsActivity extends BaseActivity {

    public TextView icon_count;

    public BaseQuickAdapter<AppEntity, BaseViewHolder> adapter;

    public RecyclerView desk_icons;

    public static TextView getIconCount(DeskIconsActivity activity) {
        return activity.icon_count;
    }

    public static Disposable getDisposable(DeskIconsActivity activity) {
        return activity.disposable;
    }

    // Builds a new list subscription but neither stores it nor disposes the old one. A caller
    // replacing the query should dispose the current handle before passing the new one to
    // setDisposable.
    public static Disposable createIconSubscription(DeskIconsActivity activity) {
        return activity.buildSubscription();
    }

    public static BaseQuickAdapter getAdapter(DeskIconsActivity activity) {
        return activity.adapter;
    }

    // Only overwrites the field, then returns the same handle so it can be used inline.
    public static Disposable setDisposable(DeskIconsActivity activity, Disposable disposable) {
        activity.disposable = disposable;
        return disposable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_desk_icons;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    public ImageView backward, delete_icon;

    public EditText search_content;

    @Override
    public void initListeners() {
        search_content.addTextChangedListener(new DeskIconsSearchWatcher(this));
        backward.setOnClickListener(new DeskIconsFinishClickListener(this));
        delete_icon.setOnClickListener(new DeskIconsCacheClickListener(this));
    }

    public Disposable disposable;

    @Override
    public void initData(Bundle savedInstanceState) {
        //Findviewbyid
        icon_count = (TextView) findViewById(R.id.icon_count);
        desk_icons = (RecyclerView) findViewById(R.id.desk_icons);
        backward = (ImageView) findViewById(R.id.backward);
        delete_icon = (ImageView) findViewById(R.id.delete_icon);
        search_content = (EditText) findViewById(R.id.search_content);
        // Four columns, vertical scrolling, not reversed.
        desk_icons.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new DeskIconsAdapter(this, R.layout.recycler_icon);
        desk_icons.setAdapter(adapter);
        // The list query is kept in disposable so it can be swapped through setDisposable and
        // newSubscription; the count query below is kept in countDisposable. Both end in onDestroy.
        disposable = buildSubscription();
        // Runs the same queryAll query a second time; these results go to DeskIconsCountCallback
        // for the count label, not to the list.
        countDisposable = AppSearchQuery.queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeskIconsCountCallback(this), new DeskIconsErrorHandler(this));
    }

    public Disposable countDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposable holds whatever buildSubscription or setDisposable stored last, so only that
        // subscription is disposed here.
        disposable.dispose();
        countDisposable.dispose();
    }

    // Returns a fresh subscription on each call; two calls without a dispose in between leave both
    // running.
    public final Disposable buildSubscription() {
        return AppSearchQuery.queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeskIconsDataConsumer(this), new DeskIconsErrorConsumer(this));
    }
}
