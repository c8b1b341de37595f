/*
 * Rebuilds the photo screen's list from a query result, reusing the list that the activity passes
 * in, then hands it to the adapter.
 */
package app.ui.activity;

import com.cyrilio.rollicon.bean.PhotoAdd;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.view.PhotoIconsActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PhotoListLoadCallback implements Consumer<List<PhotoEntity>> {
   public final PhotoIconsActivity activity;
   public final List photoList;

   public PhotoListLoadCallback(PhotoIconsActivity activity, List photoList) {
       this.activity=activity;
       this.photoList=photoList;
   }

   /*
   数据更新UI
    */
    @Override
    public void accept(List<PhotoEntity> entityList) {
        // The count covers only the query rows and leaves out the add tile: 3 entities show "3"
        // while the list holds 4 items.
        PhotoIconsActivity.getIconCount(activity).setText(entityList.size() + "");
        photoList.clear();
        // Clearing the list first and then adding a PhotoAdd keeps the add tile at index 0, with
        // the entities after it.
        photoList.add(new PhotoAdd());
        photoList.addAll(entityList);
        PhotoIconsActivity.getAdapter(activity).setNewData(photoList);
    }
}
