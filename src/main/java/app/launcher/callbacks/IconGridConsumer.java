package app.launcher.callbacks;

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

/**
 * Rebuilds the pool view on each emoji list: apps first, then photos, then the emitted emojis.
 */
public class IconGridConsumer implements io.reactivex.functions.Consumer<List<EmojiEntity>> {
    public final LauncherActivity activity;

    public IconGridConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public void accept(List<EmojiEntity> list) {
        // Clears before adding, so a new emission replaces the icons instead of appending to them.
        LauncherActivity.getPoolBallView(this.activity).getBallView().resetFixtures();
        LauncherActivity.getPoolBallView(this.activity).removeAllViews();
        // Only emojis come from the argument; apps and photos are read from the activity's lists,
        // which must already be filled.
        List<AppEntity> appList = LauncherActivity.getAppList(this.activity);
        List<PhotoEntity> photoList = LauncherActivity.getPhotoList(this.activity);
        int iconSize = AppSettings.getIconSize(this.activity);
        // One square layout of iconSize dp is shared by every icon; 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(this.activity, (float) iconSize), DensityUtils.dpToPx(this.activity, (float) iconSize));
        layoutParams.gravity = 17;
        for (AppEntity next : appList) {
            ImageView imageView = new ImageView(this.activity);
            imageView.setImageDrawable(next.getAppIcon(this.activity));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every icon, whatever its source, gets circle_tag set to true.
            imageView.setTag(R.id.circle_tag, true);
            imageView.setOnClickListener(new AppIconClickListener(this, next));
            LauncherActivity.getPoolBallView(this.activity).addView(imageView, layoutParams);
        }
        for (PhotoEntity next2 : photoList) {
            CircleImageView circleImageView = new CircleImageView(this.activity);
            // The grid uses the photo path; tapping loads the original path instead.
            com.bumptech.glide.DrawableRequestBuilder<String> request = com.bumptech.glide.Glide.with(this.activity).load(next2.getPhotoPath());
            request.dontAnimate();
            request.into(circleImageView);
            circleImageView.setTag(R.id.circle_tag, true);
            circleImageView.setOnClickListener(new PhotoEntryClickListener(this, next2));
            LauncherActivity.getPoolBallView(this.activity).addView(circleImageView, layoutParams);
        }
        for (EmojiEntity next3 : list) {
            ImageView imageView2 = new ImageView(this.activity);
            imageView2.setImageBitmap(next3.getImage(this.activity));
            imageView2.setTag(R.id.circle_tag, true);
            imageView2.setOnClickListener(new EmojiEntryClickListener(this, next3));
            LauncherActivity.getPoolBallView(this.activity).addView(imageView2, layoutParams);
        }
    }
}
