package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for Tencent's banner listener (the ad service is not rebuilt here).
 */
public abstract class AbstractBannerADListener {
    public abstract void onNoAD(AdError adError);

    public abstract void onADReceiv();
}
