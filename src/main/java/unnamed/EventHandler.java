package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface EventHandler {
   void onEvent(@NonNull Context context, @NonNull RefreshLayoutApi layout);
}
