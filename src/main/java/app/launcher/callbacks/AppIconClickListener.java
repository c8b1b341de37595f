/*
 * Click handler for an app icon in the icon grid; it launches the entity's package through
 * AppInfoUtils, using the activity held by the owning IconGridConsumer.
 */
package app.launcher.callbacks;

import android.view.View;

import app.util.AppInfoUtils;
import com.cyrilio.rollicon.database.entity.AppEntity;

public class AppIconClickListener implements View.OnClickListener {
    public final IconGridConsumer owner;
    public final AppEntity entity;

    public AppIconClickListener(IconGridConsumer iconGridConsumer, AppEntity appEntity) {
        this.owner = iconGridConsumer;
        this.entity = appEntity;
    }

    public void onClick(View view) {
        AppInfoUtils.launchApp(this.owner.activity, this.entity.getPackageName());
    }
}
