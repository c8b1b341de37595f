/*
 * Pushes each emitted app list into the desk-icons activity's adapter. setNewData replaces the
 * whole data set, so an empty list empties the shown items.
 */
package app.ui.activity;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.view.DeskIconsActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DeskIconsDataConsumer implements Consumer<List<AppEntity>> {

    public final DeskIconsActivity activity;

    public DeskIconsDataConsumer(DeskIconsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<AppEntity> entities) {
        DeskIconsActivity.getAdapter(activity).setNewData(entities);
    }

}
