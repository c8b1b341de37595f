/*
 * Chooses the splash path after the permission check. onResult, which receives a permission list,
 * waits 2000 ms and moves on without an ad. onEmpty shows the splash ad first.
 */
package app.ui.activity;

import app.activity.ResultCallback;

import com.cyrilio.rollicon.view.SplashActivity;

import java.util.List;

public class SplashPermissionCallback implements ResultCallback {
   public final  SplashActivity activity;

   public SplashPermissionCallback(SplashActivity activity){
       this.activity=activity;
   }
    @Override
    public void onResult(List<String> strPermissions) {
        SplashActivity.delayThenNext(activity, 2000L);

    }

    @Override
    public void onEmpty() {
        SplashActivity.showSplashAd(activity);
    }
}
