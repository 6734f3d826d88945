/*
 * Callback that receives a prepared file on the UI thread; the file may be null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.File;

public interface FileCallback {
    /**
     * 文件准备完毕
     */
    @UiThread
    void onFileReady(@Nullable File file);
}
