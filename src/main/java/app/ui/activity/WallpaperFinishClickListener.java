/*
 * Closes WallpaperSelectActivity when the bound view is clicked by calling finish() on the
 * activity passed to the constructor.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperFinishClickListener implements View.OnClickListener {
  public final WallpaperSelectActivity activity;

  public WallpaperFinishClickListener(WallpaperSelectActivity activity){
      this.activity=activity;
  }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
