package cafebabe;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

/**
 * Keeps the configured capture session on the preview and starts the repeating preview request.
 */
public final class PreviewSessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Preview preview;

    public PreviewSessionStateCallback(Camera2Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        // A camera closed while the session was being set up leaves nothing to preview.
        if (preview.mCameraDevice == null) {
            return;
        }
        preview.mCaptureSession = session;
        preview.startPreview();
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        Logger2.error(true, Camera2Preview.TAG, "createCaptureSession onConfigureFailed");
    }
}
