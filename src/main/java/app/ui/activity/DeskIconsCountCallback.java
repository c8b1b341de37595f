package app.ui.activity;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.view.DeskIconsActivity;

import java.util.List;

public class DeskIconsCountCallback implements f.a.d.d_2<List<AppEntity>> {
   public final DeskIconsActivity activity;

    public DeskIconsCountCallback(DeskIconsActivity activity){
        this.activity=activity;
    }
    @Override
    public void accept(List<AppEntity> entityList) {
        // The count is made a string so setText does not read the int as a resource id. entityList
        // must not be null.
        DeskIconsActivity.getIconCount(activity).setText(entityList.size() + "");
    }
}
