package com.qq.e.ads.banner;

/**
 * Stand-in for Tencent's banner sizes (the ad service is not rebuilt here).
 */
public enum ADSize {
    BANNER
}
