/*
 * Leaves the splash screen: navigateTo opens MainActivity, and finish() then closes SplashActivity
 * so that Back does not return to it.
 */
package app.ui.activity;

import com.cyrilio.rollicon.view.MainActivity;
import com.cyrilio.rollicon.view.SplashActivity;

public class SplashNavigateRunnable implements Runnable{
   public final SplashActivity activity;

   public SplashNavigateRunnable(SplashActivity activity){
       this.activity=activity;
   }
    @Override
    public void run() {
        SplashActivity.navigateTo(activity, MainActivity.class);
        activity.finish();

    }
}
