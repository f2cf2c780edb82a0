/*
 * Drives one camera2 preview: once the device opens, it builds a preview request aimed at both the
 * TextureView surface and the ImageReader surface and asks for a capture session whose callback
 * gets this object. startPreview and stopPreview switch the repeating request on and off, guarded
 * by isPreviewing, and turnOffFlash re-sends the same builder with the flash off. mTextureView,
 * mPreviewSize and mImageReader must be set before onOpened runs, and mCaptureSession before a
 * repeating request is sent. The one-permit semaphore is released by each device callback and held
 * by closeCamera while it closes the session, device and reader.
 */
package cafebabe;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

/**
 * 功能描述 ：预览
 */
public final class Camera2Preview extends CameraDevice.StateCallback {
    public static final String TAG = Camera2Preview.class.getSimpleName();

    public boolean mFlashOn;

    public Activity mActivity;

    public CameraManager mCameraManager;

    public CameraDevice mCameraDevice;

    public CameraCaptureSession mCaptureSession;

    public CaptureRequest.Builder mPreviewRequestBuilder;

    public CaptureRequest mPreviewRequest;

    public boolean mFlashAvailable;

    public Rect mPreviewRect;

    public Rect mZoomRect;

    public boolean isPreviewing;

    /**
     * Holds one permit; closeCamera acquires it so teardown does not overlap a device callback,
     * and onOpened, onDisconnected and onError each release it.
     */
    public Semaphore mCameraOpenCloseLock = new Semaphore(1);

    public TextureView mTextureView;

    /**
     * onOpened uses x as the buffer width and y as its height; configureTransform reads them the
     * other way round for rotated screens.
     */
    public Point mPreviewSize;

    public PreviewImageListener mPreviewImageListener;

    public CameraConfigHelper mCameraConfig;

    public ImageReader mImageReader;

    public String mCameraId;

    public HandlerThread mBackgroundThread;

    public Handler mBackgroundHandler;

    public Window mWindow;

    /**
     * 功能描述 : 创建相机配置和预览图像监听器
     * @param activity Activity
     */
    public Camera2Preview(Activity activity) {
        this.mActivity = activity;
        mCameraConfig = new CameraConfigHelper(this.mActivity);
        mPreviewImageListener = new PreviewImageListener(mCameraConfig);
    }

    /**
     * 功能描述 : 根据屏幕旋转配置预览的变换矩阵
     * @param width int
     * @param height int
     */
    public void configureTransform(int width, int height) {
        if (mTextureView == null || mPreviewSize == null) {
            return;
        }
        // When WindowUtils.isPadMagicWindow returns true the rotation is taken as ROTATION_0,
        // which ends at the identity matrix below.
        int rotation = WindowUtils.isPadMagicWindow(mActivity) ? Surface.ROTATION_0 :
                mActivity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        RectF bufferRect = new RectF(0, 0, mPreviewSize.y, mPreviewSize.x);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // For 90 and 270 the view is mapped onto a buffer-sized rect with the same centre, scaled
        // by the larger ratio so the preview covers the view, then turned by 90 * (rotation - 2):
        // -90 degrees for ROTATION_90 (1), +90 for ROTATION_270 (3). With a 1080 x 1920 view and
        // mPreviewSize (1920, 1080), scale is max(1920 / 1080, 1080 / 1920), about 1.78.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) height / mPreviewSize.y, (float) width / mPreviewSize.x);
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180, centerX, centerY);
        } else {
            // ROTATION_0 also lands here, so it logs and applies the unmodified identity matrix.
            Logger2.info(true, TAG, "invalid rotation");
        }
        mTextureView.setTransform(matrix);
    }

    /**
     * 功能描述 : 关闭闪光灯
     */
    public void turnOffFlash() {
        if (mPreviewRequestBuilder == null) {
            Logger2.warn(true, TAG, "closeLight mPreviewRequestBuilder is null");
            return;
        }
        if (mCaptureSession == null) {
            Logger2.warn(true, TAG, "closeLight mCaptureSession is null");
            return;
        }
        // The flag is cleared before the request is sent, so it stays false even when
        // setRepeatingRequest throws.
        mFlashOn = false;
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        // Rebuilding and re-sending the repeating request is what carries the flash change to the
        // frames already streaming.
        mPreviewRequest = mPreviewRequestBuilder.build();
        try {
            mCaptureSession.setRepeatingRequest(mPreviewRequest, null, mBackgroundHandler);
        } catch (CameraAccessException ignored) {
            Logger2.error(true, TAG, "closeLight CameraAccessException");
        }
    }

    /**
     * 功能描述 : updatePreview
     */
    public final void startRepeatingPreview() {
        if (mPreviewRequestBuilder == null) {
            Logger2.warn(true, TAG, "setRepeatingRequest mPreviewRequestBuilder is null");
            return;
        }
        try {
            Logger2.info(true, TAG, "setRepeatingRequest start");
            // Continuous-picture autofocus is written into the shared builder, so every later
            // build, including the one in turnOffFlash, keeps it.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // 启动预览显示
            mPreviewRequest = mPreviewRequestBuilder.build();
            // Requires mCaptureSession to be set; no capture listener is passed, so per-frame
            // results are not observed.
            mCaptureSession.setRepeatingRequest(mPreviewRequest, null, mBackgroundHandler);
            Logger2.info(true, TAG, "setRepeatingRequest end");
        } catch (CameraAccessException ignored) {
            Logger2.error(true, TAG, "setRepeatingRequest CameraAccessException");
        }
    }

    /**
     * 功能描述 ：开始预览，请求重复帧
     */
    public void startPreview() {
        Logger2.info(true, TAG, "startPreview");
        // The flag is set after the call whatever it did, so repeated calls do nothing until
        // stopPreview clears it.
        if (!isPreviewing) {
            startRepeatingPreview();
            isPreviewing = true;
        }
    }

    /**
     * 功能描述 : 停止预览
     */
    public void stopPreview() {
        Logger2.info(true, TAG, "stopPreview mIsPreviewing = ", isPreviewing);
        try {
            if (mCaptureSession == null) {
                Logger2.warn(true, TAG, "stopPreview mCaptureSession");
                return;
            }
            // The flag is cleared even when mCameraDevice is null and stopRepeating is skipped; a
            // null session returns earlier and leaves the flag as it is.
            if (isPreviewing) {
                // 停止预览
                if (mCameraDevice != null) {
                    mCaptureSession.stopRepeating();
                }
                isPreviewing = false;
            }
        } catch (CameraAccessException ignored) {
            Logger2.error(true, TAG, "stopPreview CameraAccessException");
        }
    }

    /**
     * 功能描述 : 相机断开回调函数
     * @param cameraDevice CameraDevice
     */
    @Override
    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
        Logger2.warn(true, TAG, "onDisconnected");
        if (cameraDevice == null) {
            Logger2.warn(true, TAG, "onDisconnected cameraDevice is null");
            return;
        }
        // The permit is returned before closing so a closeCamera waiting in acquire can go on;
        // clearing the field makes later calls see no device.
        mCameraOpenCloseLock.release();
        cameraDevice.close();
        this.mCameraDevice = null;
    }

    /**
     * 功能描述 : 相机异常回调函数并关闭Activity
     * @param cameraDevice CameraDevice
     * @param error int
     */
    @Override
    public void onError(@NonNull CameraDevice cameraDevice, int error) {
        Logger2.warn(true, TAG, "onError");
        if (cameraDevice == null) {
            Logger2.warn(true, TAG, "onError cameraDevice is null");
            return;
        }
        mCameraOpenCloseLock.release();
        cameraDevice.close();
        this.mCameraDevice = null;
        // Unlike onDisconnected, an error also ends the hosting activity when one was given.
        if (this.mActivity != null) {
            this.mActivity.finish();
        }
    }

    /**
     * 功能描述 : 开启Preview预览模式
     * @param cameraDevice CameraDevice
     */
    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        Logger2.info(true, TAG, "onOpened");
        // Released first, so the permit is back even when the texture is missing or session
        // creation throws.
        mCameraOpenCloseLock.release();
        this.mCameraDevice = cameraDevice;
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            // Without a texture the device stays open and no session is created.
            if (texture == null) {
                Logger2.warn(true, TAG, "texture is null");
                return;
            }
            // 设置相机
            texture.setDefaultBufferSize(mPreviewSize.x, mPreviewSize.y);
            // 准备和设置预览需要的CaptureRequest.Builder
            Surface surface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.
                    createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(surface);
            // Both surfaces are targets, so each preview frame also reaches the ImageReader; the
            // session below is configured with the same two surfaces.
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());
            // surface用于预览显示
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                new PreviewSessionStateCallback(this), null);
        } catch (CameraAccessException ignored) {
            Logger2.error(true, TAG, "createCameraPreviewSession CameraAccessException");
        }
    }

    /**
     * 功能描述 : 按0.75的比例缩放后转换
     * @param value int
     * @return int转换后的值
     */
    public final int toScreenPx(int value) {
        // Scales by 0.75 before converting, so 40 becomes 30.0f passed to DpToPixelUtil.toPixel.
        return DpToPixelUtil.toPixel(value * 0.75F);
    }

    /**
     * 功能描述 : 停止预览并释放相机占用的系统资源
     */
    public void closeCamera() {
        Logger2.info(true, TAG, "closeDriver");
        // Stopping comes first because it needs the session, which is closed further down.
        stopPreview();
        if (mBackgroundThread != null) {
            // quitSafely lets messages already due run and join waits for the thread to end; if
            // interrupted, the thread and handler fields are kept.
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                Logger2.error(true, TAG, "stopBackgroundThread InterruptedException");
            }
        }
        try {
            // 获取摄像头开启/关闭的锁
            mCameraOpenCloseLock.acquire();
            if (mPreviewRequestBuilder != null) {
                mPreviewRequestBuilder = null;
            }
            if (mPreviewRequest != null) {
                mPreviewRequest = null;
            }
            // Closed in the order session, device, image reader, each field set to null so a
            // second closeCamera skips it.
            if (mCaptureSession != null) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
        } catch (InterruptedException e) {
            Logger2.error(true, TAG, "closeDriver InterruptedException");
        } finally {
            mCameraOpenCloseLock.release();
        }
    }
}
