/*
 * Multi-type adapter for a photo grid. Items of type 65281, which PhotoAdd reports, bind an add
 * cell whose click goes to PhotoAddClickListener. Items of type 65296 are cast to PhotoEntity,
 * loaded by path through Glide into a center-cropped thumbnail, and get a delete button tied to
 * that entity.
 */
package com.cyrilio.rollicon.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.mera.rollicon.R;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.adapter.PhotoAddClickListener;
import app.adapter.PhotoDeleteClickListener;

import java.util.List;

@SuppressLint("CheckResult")
public class PhotoIconAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

    public PhotoIconAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each key given to addItemType must equal what the entity's getItemType returns, so that
        // convert and the layout lookup pick this row kind.
        addItemType(65281, R.layout.recycle_add_photo);
        addItemType(65296, R.layout.recycler_photo_item);
    }

    @Override
    public void convert(final BaseViewHolder helper, MultiItemEntity multiItemEntity) {

        switch (multiItemEntity.getItemType()){
            case 65281:
                helper.itemView.setOnClickListener(new PhotoAddClickListener(this));
                break;
            case 65296:
                // The cast holds only when every item reporting 65296 is a PhotoEntity; any other
                // class with this type throws ClassCastException.
                final PhotoEntity photoEntity = (PhotoEntity) multiItemEntity;
                DrawableRequestBuilder<String> requestBuilder = Glide.with(mContext).load(photoEntity.getPhotoPath());
                requestBuilder.centerCrop();
                requestBuilder.into((ImageView) helper.getView(R.id.photo_thumb));
                helper.getView(R.id.delete_photo).setOnClickListener(new PhotoDeleteClickListener(this, photoEntity));
                break;
        }
    }
}
