package com.qq.e.ads.cfg;

/**
 * Stand-in for Tencent's video ad options (the ad service is not rebuilt here, so no video plays).
 */
public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
