/*
 * Closes DeskIconsActivity when the bound view is clicked by calling finish() on the activity
 * passed to the constructor.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.DeskIconsActivity;

public class DeskIconsFinishClickListener implements View.OnClickListener {
  public final DeskIconsActivity activity;

  public DeskIconsFinishClickListener(DeskIconsActivity activity){
      this.activity=activity;
  }
    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
