/*
 * Contract for a pull-to-refresh header view that a refresh layout drives through a lifecycle. The
 * layout first initializes it with its height and maximum drag height. It then feeds the header
 * pull progress while dragging and tells it when the drag is released and when its animation
 * starts. State changes arrive through the kernel, and at the end the header returns an int from
 * onFinish. Lifecycle callbacks are restricted to the library and subclasses, while style,
 * horizontal-drag support and the view are open to any caller.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeaderBase extends RefreshComponent {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayoutApi layout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullProgress(float percent, int offset, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(boolean dragDerived, float percent, int offset, int headerProgressPX, int footerProgressPX);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayoutApi layout, int height, int draggedDragPX);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayoutApi layout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshKernel refreshLayout, int oldState, int newState);
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * Lets the layout ask whether horizontal drag input should be passed to this header.
     */
    boolean isSupportHorizontalDrag();

    /**
     * Returns the view that the layout actually places as its header.
     */
    @NonNull
    View getView();
}
