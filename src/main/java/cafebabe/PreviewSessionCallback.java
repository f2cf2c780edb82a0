package cafebabe;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

/**
 * Starts the repeating preview request once the QR scan session is configured, and keeps the
 * session on the camera helper so setFlashMode and closeCamera can use it.
 */
public final class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraHelper helper;

    public PreviewSessionCallback(CameraHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        helper.captureSession = session;
        if (helper.requestBuilder == null) {
            return;
        }
        helper.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        helper.previewRequest = helper.requestBuilder.build();
        try {
            session.setRepeatingRequest(helper.previewRequest, null, helper.handler);
        } catch (CameraAccessException | IllegalStateException e) {
            AppLogger.error(true, "dg2", "setRepeatingRequest error!");
        }
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        AppLogger.error(true, "dg2", "onConfigureFailed");
    }
}
