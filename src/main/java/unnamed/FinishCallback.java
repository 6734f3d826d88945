package unnamed;

/**
 * 启动广告页：广告视图结束时交回的页面（ScannerStartupView 把它转回 ScannerScreenAdActivity）
 */
public interface FinishCallback {
}
