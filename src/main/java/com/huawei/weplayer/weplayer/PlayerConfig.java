/*
 * Holds four player switches that cannot change after build, each false unless its Builder method
 * was called. WeVideoView reads them when opening, looping, rotating for full screen and handling
 * errors.
 */
package com.huawei.weplayer.weplayer;

/**
 * 播放器配置，用Builder创建
 */
public class PlayerConfig {
    /** 循环播放 */
    public final boolean isLooping;
    /** 全屏时跟随重力感应横屏方向 */
    public final boolean autoRotate;
    /** 点播时经本地代理边下边播(VideoCacheManager) */
    public final boolean enableCache;
    /** 出错(如断网)后自动重连 */
    public final boolean enableAutoContact;

    private PlayerConfig(Builder builder) {
        isLooping = builder.isLooping;
        autoRotate = builder.autoRotate;
        enableCache = builder.enableCache;
        enableAutoContact = builder.enableAutoContact;
    }

    /**
     * Each setter can only turn its flag on and returns the builder for chaining. A Builder built
     * with no calls gives the all-false default that WeVideoView starts with.
     */
    public static class Builder {
        private boolean isLooping;
        private boolean autoRotate;
        private boolean enableCache;
        private boolean enableAutoContact;

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public Builder enableAutoContact() {
            enableAutoContact = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
