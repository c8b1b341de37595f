package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.PhotoIconsActivity;

public class PhotoCacheClearClickListener implements View.OnClickListener {
      public final PhotoIconsActivity activity;

      public PhotoCacheClearClickListener(PhotoIconsActivity activity){
          this.activity=activity;
      }
    @Override
    public void onClick(View v) {
        // The clear step runs in PhotoCacheClearRunnable. Nothing on this screen is refreshed
        // here.
        f.a.b_2.a().a(f.a.h.b_2.b())
                .a(new PhotoCacheClearRunnable(this));

    }
}
