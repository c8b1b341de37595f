package app.ui.activity;

import app.adparam.AdCallback;

import com.cyrilio.rollicon.view.SplashActivity;

/**
 * 广告事件监听
 */
public class SplashHolder extends AdCallback {

  public final SplashActivity activity;

  public SplashHolder(SplashActivity activity){
   this.activity=activity;
  }

  /**
   * Closed ads (dismissed or skipped) move on at once, with no delay.
   */
  @Override
  public void onClose() {
   SplashActivity.delayThenNext(activity,0);
  }

  /**
   * Failed ads or a reached limit wait 2000 ms, the same delay used when no ad is shown.
   */
  @Override
  public void onFailure() {
   SplashActivity.delayThenNext(activity,2000);
  }

  /**
   * Nothing happens on show or click. Moving on waits for close, failure or the limit.
   */
  @Override
  public void onSuccess() {

  }

  @Override
  public void onLimitReached() {
   SplashActivity.delayThenNext(activity,2000);
  }
 }
