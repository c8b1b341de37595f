/*
 * Shows how many AppEntity rows a query returned by writing the list size, turned into a string
 * through concatenation, into the activity's icon count view; 12 rows show "12".
 */
package app.ui.activity;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.view.DeskIconsActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DeskIconsCountCallback implements Consumer<List<AppEntity>> {
   public final DeskIconsActivity activity;

    public DeskIconsCountCallback(DeskIconsActivity activity){
        this.activity=activity;
    }
    @Override
    public void accept(List<AppEntity> entityList) {
        DeskIconsActivity.getIconCount(activity).setText(entityList.size() + "");
    }
}
