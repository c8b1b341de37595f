/*
 * Rebuilds the icon pool each time a list of checked emojis arrives. It clears the pool's physics
 * fixtures and child views, then adds one view per app, per photo and per emoji, in that order,
 * each with a click listener that reaches the activity through this consumer. The app and photo
 * lists are read from LauncherActivity at call time, so they must be filled before an emoji list
 * is delivered.
 */
package app.launcher.callbacks;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.prefs.AppSettings;
import app.util.DensityUtils;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.mera.rollicon.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IconGridConsumer implements io.reactivex.functions.Consumer<List<EmojiEntity>> {
    public final LauncherActivity activity;

    public IconGridConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public void accept(List<EmojiEntity> emojis) {
        // Clearing first keeps repeated emissions from stacking duplicate icons on top of the old
        // ones.
        LauncherActivity.getPoolBallView(this.activity).getPhysics().resetFixtures();
        LauncherActivity.getPoolBallView(this.activity).removeAllViews();
        List<AppEntity> appList = LauncherActivity.getAppList(this.activity);
        List<PhotoEntity> photoList = LauncherActivity.getPhotoList(this.activity);
        int iconSize = AppSettings.getIconSize(this.activity);
        // One square layout of iconSize dp is shared by every icon.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(this.activity, iconSize), DensityUtils.dpToPx(this.activity, iconSize));
        layoutParams.gravity = Gravity.CENTER;
        for (AppEntity app : appList) {
            ImageView imageView = new ImageView(this.activity);
            imageView.setImageDrawable(app.getAppIcon(this.activity));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each of the three loops sets circle_tag to true on the view it adds.
            imageView.setTag(R.id.circle_tag, true);
            imageView.setOnClickListener(new AppIconClickListener(this, app));
            LauncherActivity.getPoolBallView(this.activity).addView(imageView, layoutParams);
        }
        for (PhotoEntity photo : photoList) {
            CircleImageView circleImageView = new CircleImageView(this.activity);
            // Glide loads photoPath into the circular view asynchronously; the original path is
            // used only when the photo is clicked.
            com.bumptech.glide.Glide.with(this.activity).load(photo.getPhotoPath()).dontAnimate().into(circleImageView);
            circleImageView.setTag(R.id.circle_tag, true);
            circleImageView.setOnClickListener(new PhotoEntryClickListener(this, photo));
            LauncherActivity.getPoolBallView(this.activity).addView(circleImageView, layoutParams);
        }
        for (EmojiEntity emoji : emojis) {
            ImageView emojiView = new ImageView(this.activity);
            emojiView.setImageBitmap(emoji.getImage(this.activity));
            emojiView.setTag(R.id.circle_tag, true);
            emojiView.setOnClickListener(new EmojiEntryClickListener(this, emoji));
            LauncherActivity.getPoolBallView(this.activity).addView(emojiView, layoutParams);
        }
    }
}
