/*
 * Shows one emoji and lets the user link it to a launcher app or clear the link. newInstance
 * stores the path in the arguments, and every later step reads it back through getAssertPath.
 * onCreateView wires the clear and close buttons and a four-column grid of launcher packages whose
 * clicks go to the item listener. It also observes the emoji's database row on an io thread and
 * delivers it on the main thread for the views. linkPackage runs the store action on an io thread
 * and dismisses at once, and onDestroyView disposes the observation made in onCreateView.
 */
package com.cyrilio.rollicon.view.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mera.rollicon.R;

import app.data.dao.DatabaseHolder;
import app.ui.linkchooser.LinkChooseAdapter;
import app.ui.linkchooser.LinkChooseClearListener;
import app.ui.linkchooser.LinkChooseDismissListener;
import app.ui.linkchooser.LinkChooseErrorConsumer;
import app.ui.linkchooser.LinkChooseImageConsumer;
import app.ui.linkchooser.LinkChooseItemClickListener;
import app.ui.linkchooser.LinkChooseSelectAction;
import app.util.AppInfoUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Links one emoji (its asset path is the id) to an installed launcher app, or clears the link.
 */
public class LinkChooseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView, so they are null before the view exists.
     */
    public ImageView emoji_pic, emoji_linked;

    /**
     * Made in onCreateView and disposed in onDestroyView; the two must stay paired.
     */
    public Disposable disposable;

    public static LinkChooseDialogFragment newInstance(String assertPath) {
        LinkChooseDialogFragment fragment = new LinkChooseDialogFragment();
        Bundle args = new Bundle();
        // The key must match the one getAssertPath reads.
        args.putString("assert_path", assertPath);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImageView getEmojiView(LinkChooseDialogFragment fragment) {
        return fragment.emoji_pic;
    }

    public static ImageView getLinkedAppView(LinkChooseDialogFragment fragment) {
        return fragment.emoji_linked;
    }

    public static String getAssertPath(LinkChooseDialogFragment fragment) {
        // Arguments exist only when the fragment came from newInstance; otherwise this call
        // throws.
        return fragment.getArguments().getString("assert_path");
    }

    /**
     * Stores the package (empty clears the link) off the main thread and closes the dialog.
     */
    public static void linkPackage(LinkChooseDialogFragment fragment, String pkg) {
        // observeOn moves the completion signal to the io scheduler, so the action runs there. The
        // dismiss below does not wait for the write.
        Completable.complete()
                .observeOn(Schedulers.io())
                .subscribe(new LinkChooseSelectAction(fragment, pkg));
        fragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_link_choose, container, false);
        emoji_pic = (ImageView) view.findViewById(R.id.emoji_pic);
        emoji_linked = (ImageView) view.findViewById(R.id.emoji_linked);
        view.findViewById(R.id.clear_link).setOnClickListener(new LinkChooseClearListener(this));
        view.findViewById(R.id.close_dialog).setOnClickListener(new LinkChooseDismissListener(this));
        RecyclerView linkApps = (RecyclerView) view.findViewById(R.id.link_apps);
        linkApps.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        LinkChooseAdapter adapter = new LinkChooseAdapter(this, R.layout.recycler_icon, AppInfoUtils.getLauncherPackageNames(getActivity()));
        adapter.setOnItemClickListener(new LinkChooseItemClickListener(this));
        linkApps.setAdapter(adapter);
        // Work runs on io and results arrive on the main thread, where the consumers may touch the
        // views.
        disposable = DatabaseHolder.emojiDao.observeByPath(getAssertPath(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkChooseImageConsumer(this), new LinkChooseErrorConsumer(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops row updates from reaching views that no longer exist.
        disposable.dispose();
    }
}
