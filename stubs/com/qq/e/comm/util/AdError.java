package com.qq.e.comm.util;

/**
 * Stand-in for Tencent's ad error (the ad service is not rebuilt here): the code and message of a
 * failed load.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMsg;
    }
}
