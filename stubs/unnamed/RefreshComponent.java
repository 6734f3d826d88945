// Stand-in for SmartRefreshLayout 1.x's RefreshInternal (not served by any registry here):
// the common supertype of refresh headers and footers.
package unnamed;

public interface RefreshComponent {
}
