package com.qq.e.comm.constants;

/**
 * Stand-in for Tencent's ad pattern constants (the ad service is not rebuilt here).
 */
public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
