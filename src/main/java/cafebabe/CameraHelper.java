/*
 * Prepares a camera2 preview around shared public fields. openCamera picks the first camera whose
 * lens facing is not front (0), sizes the preview near the landscape screen size and creates a YUV
 * ImageReader, without opening a camera device. The caller supplies handler and imageListener
 * before that call, and requestBuilder and captureSession before setFlashMode. configureTransform
 * needs textureView and the previewSize chosen by openCamera, and closeCamera releases the session
 * and reader while keeping cameraId and previewSize.
 */
package cafebabe;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.TextureView;
import android.view.WindowManager;

public final class CameraHelper {
    /**
     * Passed to the image reader listener and to the repeating flash request.
     */
    public Handler handler;

    /**
     * Set by openCamera; configureTransform returns early while it is null.
     */
    public Size previewSize;

    public ImageReader imageReader;

    /**
     * Read when openCamera creates the reader, so it must be set before that call.
     */
    public ImageReader.OnImageAvailableListener imageListener;

    public CaptureRequest previewRequest;

    /**
     * Id of the camera chosen by openCamera; left unchanged when none matches or camera access
     * fails.
     */
    public String cameraId;

    public TextureView textureView;

    /**
     * setFlashMode needs both of these; closeCamera closes and clears only the session.
     */
    public CaptureRequest.Builder requestBuilder;
    public CameraCaptureSession captureSession;
    public Point screenSize;

    /**
     * Picks the output size closest to the given point, or the point rounded down to multiples of 8.
     */
    public final Size chooseBestPreviewSize(Size[] outputSizes, Point point) {
        if (outputSizes == null) {
            return new Size((point.x >> 3) << 3, (point.y >> 3) << 3);
        }
        int bestX = 0;
        int bestY = 0;
        int diff = Integer.MAX_VALUE;
        for (Size pictureSize : outputSizes) {
            if (pictureSize == null) {
                continue;
            }
            int newX = pictureSize.getWidth();
            int newY = pictureSize.getHeight();
            int newDiff = Math.abs(newX - point.x) + Math.abs(newY - point.y);
            if (newDiff == 0) {
                bestX = newX;
                bestY = newY;
                break;
            } else if (newDiff < diff) {
                bestX = newX;
                bestY = newY;
                diff = newDiff;
            } else {
                AppLogger.warn(false, "dg2", "findBestPreviewSizeValue newDiff :", Integer.valueOf(newDiff));
            }
        }
        if (bestX <= 0 || bestY <= 0) {
            return new Size((point.x >> 3) << 3, (point.y >> 3) << 3);
        }
        return new Size(bestX, bestY);
    }

    /**
     * Fills screenSize, previewSize, imageReader and cameraId for the first suitable camera and
     * returns; nothing is set if the camera service is missing.
     */
    public void openCamera() {
        CameraManager service;
        Object systemService = AppContextHelper.getAppContext().getSystemService("camera");
        if (systemService instanceof CameraManager) {
            service = (CameraManager) systemService;
        } else {
            service = null;
        }
        if (service == null) {
            return;
        }
        try {
            String[] cameraIdList = service.getCameraIdList();
            for (String lensId : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = service.getCameraCharacteristics(lensId);
                // LENS_FACING 0 is the front lens, so front cameras are skipped.
                if (ListUtils.toInt((Object) cameraCharacteristics.get(CameraCharacteristics.LENS_FACING), -1) != 0) {
                    StreamConfigurationMap streamConfigurationMap =
                        cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (streamConfigurationMap != null) {
                        WindowManager windowManager = AppContextHelper.getWindowManager();
                        if (windowManager == null) {
                            // Without a window manager the display size is unknown, so this camera
                            // is passed over and the next one is tried.
                            continue;
                        }
                        Point displaySize = new Point();
                        windowManager.getDefaultDisplay().getSize(displaySize);
                        this.screenSize = new Point(displaySize.x, displaySize.y);
                        Point targetSize = new Point();
                        targetSize.x = screenSize.x;
                        targetSize.y = screenSize.y;
                        // Portrait sizes are swapped so the target width is the longer side, e.g.
                        // 1080x2340 becomes 2340x1080.
                        if (displaySize.x < displaySize.y) {
                            targetSize.x = screenSize.y;
                            targetSize.y = screenSize.x;
                        }
                        this.previewSize = chooseBestPreviewSize(
                            streamConfigurationMap.getOutputSizes(SurfaceTexture.class), targetSize);
                        ImageReader reader = ImageReader.newInstance(
                            this.previewSize.getWidth(), this.previewSize.getHeight(),
                            ImageFormat.YUV_420_888, 2);
                        this.imageReader = reader;
                        reader.setOnImageAvailableListener(this.imageListener, handler);
                        Boolean hasFlash = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        if (hasFlash != null) {
                            hasFlash.booleanValue();
                        }
                        this.cameraId = lensId;
                        // Returning here means later cameras in the list are never examined.
                        return;
                    }
                }
            }
        } catch (CameraAccessException unused) {
            AppLogger.error(true, "dg2", "Camera error!");
        }
    }

    /**
     * configureTransform
     *
     * @param rawWidth  裁剪比的预览宽
     * @param rawHeight 裁剪比的预览高
     */
    public void configureTransform(final int rawWidth, final int rawHeight) {
        if (this.textureView == null || this.previewSize == null) {
            return;
        }
        WindowManager windowManager = AppContextHelper.getWindowManager();
        if (windowManager == null) {
            return;
        }
        int rotation;
        if (DeviceLayoutUtils.isPadMagicWindow(AppContextHelper.getAppContext())) {
            rotation = 0;
        } else {
            rotation = windowManager.getDefaultDisplay().getRotation();
        }
        Matrix matrix = new Matrix();
        float viewWidth = rawWidth;
        float viewHeight = rawHeight;
        RectF viewRect = new RectF(0.0f, 0.0f, viewWidth, viewHeight);
        // Swapped dimensions let the rect match the view once the preview is turned a quarter
        // turn.
        RectF bufferRect = new RectF(0.0f, 0.0f, (float) this.previewSize.getHeight(),
            (float) this.previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if (rotation == 1 || rotation == 3) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Guards the divisions below; returning here leaves the view's transform untouched.
            if (this.previewSize.getHeight() <= 0 || this.previewSize.getWidth() <= 0) {
                return;
            }
            // The larger ratio makes the preview cover the view: view 1080x1920 with preview
            // 1920x1080 gives max(1920/1080, 1080/1920), about 1.78.
            float scale = Math.max(viewHeight / ((float) this.previewSize.getHeight()),
                viewWidth / ((float) this.previewSize.getWidth()));
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (rotation == 2) {
            matrix.postRotate(180.0f, centerX, centerY);
        } else {
            // Rotation 0 lands here, and the identity matrix set below replaces any earlier
            // transform.
            AppLogger.info(true, "dg2", "rotation = ", Integer.valueOf(rotation));
        }
        this.textureView.setTransform(matrix);
    }

    /**
     * setFlashMode
     *
     * @param isFlashLightOpen isFlashLightOn
     * @return the requested state on success, otherwise its opposite
     */
    public boolean setFlashMode(boolean isFlashLightOpen) {
        if (requestBuilder == null || this.captureSession == null) {
            AppLogger.warn(true, "dg2", "mPreviewRequestBuilder || mCaptureSession is null");
            return !isFlashLightOpen;
        }
        if (isFlashLightOpen) {
            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        } else {
            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        CaptureRequest request = requestBuilder.build();
        try {
            this.captureSession.setRepeatingRequest(request, null, handler);
            return isFlashLightOpen;
        } catch (CameraAccessException unused) {
            AppLogger.error(true, "dg2", "setFlashMode setRepeatingRequest CameraAccessException");
            return !isFlashLightOpen;
        } catch (IllegalStateException | IllegalArgumentException unused2) {
            AppLogger.error(true, "dg2", "setFlashMode setRepeatingRequest error!");
            return !isFlashLightOpen;
        }
    }

    /**
     * Closes the session before the reader and nulls each, so a second call does nothing; errors
     * from closing the reader are logged, not thrown.
     */
    public void closeCamera() {
        if (this.captureSession != null) {
            this.captureSession.close();
            this.captureSession = null;
        }
        try {
            if (this.imageReader != null) {
                this.imageReader.close();
                this.imageReader = null;
            }
        } catch (RuntimeException unused) {
            AppLogger.error(true, "dg2", "closeCamera runtimeException");
        }
    }
}
