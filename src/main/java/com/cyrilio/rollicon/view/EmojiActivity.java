/*
 * Shows the bundled emoji icons one group at a time in a four-column grid, with four group tabs
 * whose backgrounds mark the selected group. initData binds the views and shows the emoji group
 * first through updateGroup. It also subscribes to EmojiRepository.loadChecked, which feeds the
 * count label through EmojiCountConsumer. updateGroup sets currentGroup and ignores repeats. It
 * restyles the tabs and swaps emojiDisposable for a query of the new group, with results delivered
 * on the main thread. onDestroy disposes both subscriptions.
 */
package com.cyrilio.rollicon.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.rollicon.adapter.EmojiIconAdapter;
import com.cyrilio.rollicon.base.BaseActivity;
import com.mera.rollicon.R;

import app.data.dao.EmojiRepository;
import app.ui.activity.EmojiBackClickListener;
import app.ui.activity.EmojiCategoryAnimalListener;
import app.ui.activity.EmojiCategoryEmojiListener;
import app.ui.activity.EmojiCategoryFoodListener;
import app.ui.activity.EmojiCategoryTrafficListener;
import app.ui.activity.EmojiCountConsumer;
import app.ui.activity.EmojiErrorConsumer;
import app.ui.activity.EmojiListConsumer;
import app.ui.activity.EmojiRefreshClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EmojiActivity extends BaseActivity {

    public ImageView backward, delete_icon;

    public ImageView group_emoji, group_animal, group_traffic, group_food;

    public TextView icon_count;

    public RecyclerView emoji_list;

    public EmojiIconAdapter adapter;

    /**
     * emojiDisposable is replaced on every group change; countDisposable is set once in initData.
     */
    public Disposable emojiDisposable, countDisposable;

    public static TextView getIconCount(EmojiActivity activity) {
        return activity.icon_count;
    }

    public static EmojiIconAdapter getAdapter(EmojiActivity activity) {
        return activity.adapter;
    }

    /**
     * Static wrapper over updateGroup for code that holds the activity rather than its methods.
     */
    public static void selectGroup(EmojiActivity activity, String group) {
        activity.updateGroup(group);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initListeners() {
        group_emoji.setOnClickListener(new EmojiCategoryEmojiListener(this));
        group_animal.setOnClickListener(new EmojiCategoryAnimalListener(this));
        group_traffic.setOnClickListener(new EmojiCategoryTrafficListener(this));
        group_food.setOnClickListener(new EmojiCategoryFoodListener(this));
        backward.setOnClickListener(new EmojiBackClickListener(this));
        delete_icon.setOnClickListener(new EmojiRefreshClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoji;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initData(Bundle savedInstanceState) {
        //FindViewById
        backward = (ImageView) findViewById(R.id.backward);
        delete_icon = (ImageView) findViewById(R.id.delete_icon);
        group_emoji = (ImageView) findViewById(R.id.group_emoji);
        group_animal = (ImageView) findViewById(R.id.group_animal);
        group_traffic = (ImageView) findViewById(R.id.group_traffic);
        group_food = (ImageView) findViewById(R.id.group_food);
        icon_count = (TextView) findViewById(R.id.icon_count);
        emoji_list = (RecyclerView) findViewById(R.id.emoji_list);
        adapter = new EmojiIconAdapter();
        emoji_list.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        emoji_list.setAdapter(adapter);
        // Runs while currentGroup is still null, so the equality check in updateGroup passes
        // through and the emoji tab gets the selected background.
        updateGroup("emoji");//ნაგულისხმები
        // The count query doesn't depend on the selected group and lives until onDestroy.
        countDisposable = EmojiRepository.loadChecked()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmojiCountConsumer(this));
    }

    public final void updateGroup(String group) {
        // TextUtils.equals accepts null and treats two nulls as equal. A repeated click on the
        // current tab therefore returns here without restyling or running the query again.
        if (TextUtils.equals(group, currentGroup)) {
            return;
        }
        currentGroup = group;
        // Each tab compares its own constant with group. For example, "animal" gives the animal
        // tab middle_select and the other three their unselect drawables. An unknown string leaves
        // all four unselected but is still queried.
        group_emoji.setBackgroundResource(TextUtils.equals("emoji", group) ? R.drawable.left_circle_select : R.drawable.left_circle_unselect);
        group_animal.setBackgroundResource(TextUtils.equals("animal", group) ? R.drawable.middle_select : R.drawable.middle_unselect);
        group_traffic.setBackgroundResource(TextUtils.equals("traffic", group) ? R.drawable.middle_select : R.drawable.middle_unselect);
        group_food.setBackgroundResource(TextUtils.equals("food", group) ? R.drawable.right_circle_select : R.drawable.right_circle_unselect);
        // The old group query is disposed first, so its results cannot arrive after the new group
        // is shown.
        disposeQuietly(emojiDisposable);
        emojiDisposable = EmojiRepository.loadByGroup(group)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmojiListConsumer(this), new EmojiErrorConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeQuietly(emojiDisposable);
        disposeQuietly(countDisposable);
    }

    /**
     * The null check covers onDestroy running before initData assigned the subscriptions.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (null != disposable) {
            disposable.dispose();
        }
    }

    /**
     * The last group passed to updateGroup; null until the first call.
     */
    public String currentGroup;
}
