/*
 * The size style of an ad; DEFAULT is its only value.
 */
package unnamed;

/**
 * 广告的尺寸样式
 */
public enum AdSizeType {
    DEFAULT
}
