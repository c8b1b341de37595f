package com.qq.e.ads.nativ;

/**
 * Stand-in for Tencent's native express ad size (the ad service is not rebuilt here).
 */
public class ADSize {
    public ADSize(int width, int height) {
    }
}
