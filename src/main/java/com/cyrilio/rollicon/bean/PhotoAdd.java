/*
 * Data-less list item whose type 65281 selects the add-photo cell in PhotoIconAdapter.
 */
package com.cyrilio.rollicon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoAdd implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 65281;
    }
}
