package com.qq.e.comm.pi;

/**
 * Stand-in for Tencent's data of a loaded ad (the ad service is not rebuilt here, so none is ever
 * loaded).
 */
public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
