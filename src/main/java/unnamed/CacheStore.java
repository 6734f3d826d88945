package unnamed;

/**
 * AdSdkConfig 里的缓存设置（只用作类型）
 */
public interface CacheStore<T> {
}
