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
   * Dismissed or skipped ads move on at once, with no delay.
   */
  @Override
  public void onAdDismissed() {
   SplashActivity.delayThenNext(activity,0);
  }

  @Override
  public void onAdSkipped(){
   SplashActivity.delayThenNext(activity,0);
  }

  /**
   * Failed or timed-out ads wait 2000 ms, the same delay used when no ad is shown.
   */
  @Override
  public void onAdFailed() {
   SplashActivity.delayThenNext(activity,2000);
  }

  /**
   * Nothing happens on show. Moving on waits for dismiss, skip, failure or timeout.
   */
  @Override
  public void onAdShown() {

  }

  @Override
  public void onAdTimeout() {
   SplashActivity.delayThenNext(activity,2000);
  }
 }
