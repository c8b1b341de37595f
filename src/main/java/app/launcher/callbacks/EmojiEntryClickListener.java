/*
 * Click handler for an emoji icon in the grid; it launches the emoji's linked package and does
 * nothing when no package is linked.
 */
package app.launcher.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.util.AppInfoUtils;
import com.cyrilio.rollicon.database.entity.EmojiEntity;

public class EmojiEntryClickListener implements View.OnClickListener {
    public final IconGridConsumer owner;
    public final EmojiEntity entity;

    public EmojiEntryClickListener(IconGridConsumer iconGridConsumer, EmojiEntity emojiEntity) {
        this.owner = iconGridConsumer;
        this.entity = emojiEntity;
    }

    public void onClick(View view) {
        // isEmpty covers both a null and an empty linked package.
        if (!TextUtils.isEmpty(this.entity.getLinkedPkg())) {
            AppInfoUtils.launchApp(this.owner.activity, this.entity.getLinkedPkg());
        }
    }
}
