/*
 * Binds each EmojiEntity to a recycler_emoji_item row: its bitmap, a check mark shown only when
 * checked, and a link icon that shows whether a package is linked. Clicks on the icon and on the
 * row go to listeners that receive this adapter and the entity.
 */
package com.cyrilio.rollicon.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.mera.rollicon.R;

import app.adapter.EmojiItemClickListener;
import app.adapter.EmojiLinkClickListener;

@SuppressLint("CheckResult")
public class EmojiIconAdapter extends BaseQuickAdapter<EmojiEntity, BaseViewHolder>{

    public EmojiIconAdapter() {
        super(R.layout.recycler_emoji_item, null);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final EmojiEntity emojiEntity) {

        baseViewHolder.setImageBitmap(R.id.emoji_pic, emojiEntity.getImage(mContext));

        baseViewHolder.setVisible(R.id.check_state, emojiEntity.getChecked());
        ImageView linkImage = baseViewHolder.getView(R.id.emoji_linked);
        // A null or empty linked package shows the disconnected icon, and any other value shows
        // the connected one.
        linkImage.setImageResource( TextUtils.isEmpty(emojiEntity.getLinkedPkg())? R.drawable.ic_pkg_disconnect: R.drawable.ic_pkg_connect);

        linkImage.setOnClickListener(new EmojiLinkClickListener(this, emojiEntity));
        baseViewHolder.itemView.setOnClickListener(new EmojiItemClickListener(this, emojiEntity));
    }
}
