/*
 * Closes PhotoIconsActivity when the bound view is clicked by calling finish() on the activity
 * passed to the constructor.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.PhotoIconsActivity;

public class PhotoIconsFinishClickListener implements View.OnClickListener {
   public final PhotoIconsActivity activity;

   public PhotoIconsFinishClickListener(PhotoIconsActivity activity){
       this.activity=activity;
   }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
