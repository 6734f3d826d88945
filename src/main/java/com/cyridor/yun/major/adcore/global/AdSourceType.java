/*
 * Lists the four ad formats a source loader can load.
 */
package com.cyridor.yun.major.adcore.global;

/**
 * 广告源加载器的广告形式
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO
}
