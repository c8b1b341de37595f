/*
 * On each click, passes MainActivity and the DeskIconsActivity class to MainActivity's static
 * navigateToDeskIcons; the listener keeps no other state and makes no decision of its own.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.DeskIconsActivity;
import com.cyrilio.rollicon.view.MainActivity;

/**
 * Click handler that opens DeskIconsActivity through MainActivity's navigateToDeskIcons helper.
 */
public class MainDeskIconsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDeskIconsClickListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        MainActivity.navigateToDeskIcons(activity,DeskIconsActivity.class);
    }
}
