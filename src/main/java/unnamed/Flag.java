package unnamed;

/**
 * AdSdkConfig 里的开关设置（只用作类型）
 */
public interface Flag<T> {
}
