package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (the 2.x library is not served):
 * an item that tells a multi-type adapter its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
