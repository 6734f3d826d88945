package com.cyridor.yun.common.base.log;

/**
 * 日志配置项（AdSdkConfig 只用作数组类型）
 */
public enum LogConfigE {
}
