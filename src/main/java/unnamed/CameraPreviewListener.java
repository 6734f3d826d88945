/*
 * Callbacks that a camera preview makes on its renderer thread: once when the GL texture is
 * created, on each frame update with rotation and scale, and when the active filter changes.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.preview.RendererThread;

public interface CameraPreviewListener {
    @RendererThread
    void onTextureUpdated(@NonNull SurfaceTexture texture,
                          int rotation,
                          float scaleX,
                          float scaleY);

    @RendererThread
    void onTextureCreated(int textureId);

    @RendererThread
    void onFilterChanged(@NonNull Filter filter);

}
