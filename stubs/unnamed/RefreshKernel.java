// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (not served by any registry here):
// the layout's side that headers are handed when its state changes.
package unnamed;

public interface RefreshKernel {
}
