package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.preview.RendererThread;

public interface CameraPreviewListener {
    @RendererThread
    void onTextureUpdated(@NonNull SurfaceTexture texture,
                          int transformX,
                          float rotationDegrees,
                          float adjustedSize);

    @RendererThread
    void onRotationChanged( int scaleX);

    @RendererThread
    void onFrameAvailable(@NonNull Filter preview);

}
