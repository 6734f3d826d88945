/*
 * Three public strings with no logic. Any of them may be null until assigned.
 */
package com.cyridor.yun.major.adcore.ad.loader.config;

/**
 * 一个广告源（网络）在云端配置里的 id
 */
public class AdSourceIDConfig {
    public String appId;
    public String appKey;
    public String appSecret;
}
