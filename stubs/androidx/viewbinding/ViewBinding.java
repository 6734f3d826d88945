// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime's one-method contract),
// which the registries here do not serve: the hand-written bindings implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
