/*
 * Callback that receives a list of loaded media beans or a list of library items.
 */
package app.media.callback;

import app.media.bean.LibraryItem;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public interface MediaCallback {

    void onMediaBeans(List<MediaBean> medias);

    void onLibraryItems(List<LibraryItem> apps);
}
