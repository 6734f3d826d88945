package unnamed;

/**
 * AdSdkConfig 里的一种设置（只用作类型）
 */
public interface RuleSet {
}
