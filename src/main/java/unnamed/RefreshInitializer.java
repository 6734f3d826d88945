/*
 * One method that sets up a given refresh layout using a non-null context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RefreshInitializer {
   void initialize(@NonNull Context context, @NonNull RefreshLayoutApi layout);
}
