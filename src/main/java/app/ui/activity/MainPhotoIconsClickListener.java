package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.MainActivity;
import com.cyrilio.rollicon.view.PhotoIconsActivity;

//照片
public class MainPhotoIconsClickListener implements View.OnClickListener {
     public final MainActivity activity;

     public MainPhotoIconsClickListener(MainActivity activity){
         this.activity=activity;
     }
    /**
     * Opens PhotoIconsActivity through MainActivity's navigateToPhotoIcons helper when the view is
     * clicked.
     */
    @Override
    public void onClick(View v) {
        MainActivity.navigateToPhotoIcons(activity,PhotoIconsActivity.class);
    }
}
