/*
 * Runs a barcode scanner on the Camera2 API as one shared instance, guarded by instanceLock. init
 * creates it, startPreview opens the camera, and release closes the camera and stops the decode
 * thread. A semaphore permit is taken before opening and given back by whichever camera callback
 * fires. Once opened, preview and ImageReader surfaces are joined in one capture session. Frames
 * from the reader are converted to bytes, rotated a quarter turn and decoded with ZXing on the
 * decode thread, and any result goes to the registered ScanResultCallback.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.smarthome.family.qrcode.view.ViewfinderView;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class QrCameraManager {
    /**
     * Lock for creating, reading and releasing the shared instance; decodeFrame also holds it
     * while building its luminance source.
     */
    public static final Object instanceLock = new Object();
    public static volatile QrCameraManager instance;
    /**
     * One permit: startPreview takes it before opening the camera, and onOpened, onDisconnected,
     * onError or a failed openCamera call releases it.
     */
    public Semaphore cameraLock = new Semaphore(1);
    /**
     * Set when the camera opens; cleared on disconnect, error or release.
     */
    public CameraDevice cameraDevice;

    /**
     * 条码图像分析，处理器
     */
    public final MultiFormatReader reader;

    /**
     * 摄像头选择和管理，预览管理
     */
    public final CameraHelper preview;

    /**
     * Used only by getScreenHeight when the helper has no screen size.
     */
    public Window window;

    /**
     * Runs on decodeThread. It is handed to openCamera and to the preview helper, so camera
     * callbacks run off the UI thread.
     */
    public Handler decodeHandler;

    public HandlerThread decodeThread;

    public boolean cameraOpened;

    /**
     * 摄像头状态监听
     */
    public CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        // Releases the permit first, then builds a preview session only if the reader surface is
        // valid and the texture is ready.
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            AppLogger.info(true, "eg2", new Object[] {
                "onOpened !"
            });
            cameraLock.release();
            QrCameraManager.this.cameraDevice = cameraDevice;
            CameraHelper helper = preview;
            if (cameraDevice != null) {
                // The ImageReader surface receives frames for decoding; the preview surface shows
                // them on screen.
                ImageReader imageReader = helper.imageReader;
                if (imageReader != null) {
                    Surface surface = imageReader.getSurface();
                    if (surface != null && surface.isValid()) {
                        try {
                            SurfaceTexture surfaceTexture = helper.textureView.getSurfaceTexture();
                            // With no texture yet, the reader surface is released and no session
                            // is created.
                            if (surfaceTexture == null) {
                                AppLogger.warn(true, "dg2", new Object[] {
                                    "texture is null"
                                });
                                surface.release();
                            } else {
                                // The texture buffer is sized to the preview size before the
                                // Surface is wrapped around it.
                                surfaceTexture.setDefaultBufferSize(helper.previewSize.getWidth(), helper.previewSize.getHeight());
                                Surface previewSurface = new Surface(surfaceTexture);
                                helper.requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                helper.requestBuilder.addTarget(previewSurface);
                                helper.requestBuilder.addTarget(surface);
                                // Both surfaces are targets of one request, so each frame reaches
                                // the screen and the decoder. A null handler makes the session
                                // callbacks use the calling thread's looper.
                                cameraDevice.createCaptureSession(Arrays.asList(new Surface[] {previewSurface, surface}),
                                    new PreviewSessionCallback(helper), null);
                            }
                        } catch (CameraAccessException e) {
                            AppLogger.error(false, "dg2", new Object[] {
                                "createCameraPreviewSession Camera error!"
                            });
                        }
                    } else {
                        AppLogger.warn(true, "dg2", new Object[] {
                            "surface inValid"
                        });
                        if (surface != null) {
                            surface.release();
                        }
                    }
                }
            }
        }

        // Frees the permit so a new startPreview can proceed, then closes and forgets the device.
        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            AppLogger.warn(true, "eg2", new Object[] {
                "onDisconnected !"
            });
            QrCameraManager.this.cameraLock.release();
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            QrCameraManager.this.cameraDevice = null;
        }

        // Handled like a disconnect: the permit is released and the device is closed and cleared.
        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            AppLogger.warn(true, "eg2", new Object[] {
                "onError !"
            });
            QrCameraManager.this.cameraLock.release();
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            QrCameraManager.this.cameraDevice = null;
        }
    };

    /**
     * Receives candidate result points that ZXing reports during decoding.
     */
    public ViewfinderView viewfinder;

    /**
     * While true, each new frame is closed and skipped without decoding.
     */
    public boolean decodeSuccess;

    /**
     * Handles each frame delivered by the ImageReader.
     */
    public ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            if (imageReader == null) {
                return;
            }
            // acquireLatestImage drops older queued frames, so decoding always works on the newest
            // one.
            Image image = imageReader.acquireLatestImage();
            if (image == null) {
                return;
            }
            if (decodeSuccess) {
                AppLogger.warn(true, "eg2", new Object[] {
                    "already decode success!"
                });
                image.close();
                return;
            }

            // The frame bytes are decoded at the preview size; decodeFrame requires at least
            // width*height of them.
            byte[] bytes = ImageUtils.imageToBytes(image, 2);
            Size previewSize = preview.previewSize;
            decodeFrame(bytes, previewSize.getWidth(), previewSize.getHeight());
        }
    };

    /**
     * Sets up the reader and starts the decode thread; the instance is not ready to decode until
     * this returns.
     */
    public QrCameraManager(Window window, ViewfinderView viewfinder) {
        this.window = window;
        this.preview = new CameraHelper();
        this.viewfinder = viewfinder;

        // Reader limited to one-dimensional, QR and Data Matrix formats.
        reader = new MultiFormatReader();
        Vector<BarcodeFormat> decodeFormats = new Vector<>(3);
        decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
        decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
        decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        ConcurrentHashMap<DecodeHintType, Object> decodeHint = new ConcurrentHashMap<>(3);
        decodeHint.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // Candidate points are added to the viewfinder's set of possible result points.
        decodeHint.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                QrCameraManager.this.viewfinder.addPossibleResultPoint(point);
            }
        });
        // Hints are set once here; decodeWithState reuses them for every frame.
        reader.setHints(decodeHint);
        // Dedicated thread whose looper backs decodeHandler.
        decodeThread = new HandlerThread("eg2");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    /**
     * Does nothing if any argument is null. After the first successful call, later calls are
     * ignored even with different window or viewfinder.
     */
    public static void init(Context context, Window window, ViewfinderView viewfinder) {
        synchronized (instanceLock) {
            if (!(context == null || window == null || viewfinder == null)) {
                if (instance == null) {
                    instance = new QrCameraManager(window, viewfinder);
                }
            }
        }
    }

    /**
     * Closes the camera, stops the decode thread's looper and drops the instance; getInstance
     * returns null until init runs again.
     */
    public static void release() {
        synchronized (instanceLock) {
            if (instance == null) {
                return;
            }
            if (instance.cameraDevice != null) {
                instance.cameraDevice.close();
                instance.cameraDevice = null;
            }
            // Quitting the thread discards messages still queued on decodeHandler.
            instance.decodeThread.quit();
            instance = null;
        }
    }

    /**
     * Reads the shared instance under the lock; it may be null before init or after release.
     */
    public static QrCameraManager getInstance() {
        QrCameraManager qrCameraManager;
        synchronized (instanceLock) {
            qrCameraManager = instance;
        }
        return qrCameraManager;
    }

    /**
     * 启动相机预览
     *
     * @param textureView TextureView
     * @return 是否成功请求打开相机
     */
    public boolean startPreview(TextureView textureView) {
        // A true return means only that the open request was accepted; the result arrives through
        // cameraStateCallback.
        if (textureView == null) {
            AppLogger.warn(true, "eg2", new Object[] {
                "textureView is null"
            });
            return false;
        }

        // 初始化 preview
        preview.handler = this.decodeHandler;
        // The helper shares this manager's handler, texture and frame listener before opening.
        preview.textureView = textureView;
        preview.imageListener = this.imageListener;
        preview.openCamera();
        // The transform uses the view's current size, so a view not yet laid out passes zeros.
        preview.configureTransform(textureView.getWidth(), textureView.getHeight());

        // Camera manager is looked up from the application context; if it is unavailable the call
        // fails before the permit is taken.
        Object cameraService = AppContextHelper.getAppContext().getSystemService("camera");
        CameraManager cameraManager = cameraService instanceof CameraManager ? (CameraManager) cameraService : null;
        if (cameraManager == null) {
            AppLogger.error(true, "eg2", new Object[] {
                "manager is null!"
            });
            return false;
        }

        // On timeout no permit is held, so nothing needs releasing.
        try {
            // Wait up to one second for the camera lock
            if (!cameraLock.tryAcquire(1000, TimeUnit.MILLISECONDS)) {
                AppLogger.error(true, "eg2", new Object[] {
                    "Time out waiting to lock camera opening."
                });
                return false;
            }

            // Attempt to open the camera
            String cameraId = preview.cameraId;
            try {
                // Callbacks are delivered on decodeHandler.
                cameraManager.openCamera(cameraId, this.cameraStateCallback, this.decodeHandler);
            } catch (CameraAccessException e) {
                // Returns the permit before rethrowing, so a failed open does not block later
                // attempts.
                cameraLock.release();
                throw e;
            }
        } catch (CameraAccessException | InterruptedException e) {
            // Both failures return false; an interrupt during tryAcquire leaves no permit held.
            AppLogger.error(true, "eg2", new Object[] {
                "CameraAccess | Interrupted while trying to lock camera opening."
            });
            return false;
        }

        return true;
    }

    /**
     * Decodes one frame on the caller's thread. Only the first width*height bytes, the luminance
     * plane, are read.
     */
    public final void decodeFrame(byte[] data, int width, int height) {
        // Zero or negative sizes and short arrays are rejected before any indexing.
        if (data == null
            || width <= 0
            || height <= 0
            || data.length < width * height) {
            AppLogger.warn(false, "eg2", new Object[] {
                "decode parameters is error"
            });
            return;
        }

        PlanarYUVLuminanceSource planarSource;
        // Rotates a quarter turn clockwise: source pixel (x, y) goes to row x, column height-1-y
        // of an image height wide and width tall. For width 4 and height 2, index 0 (0,0) moves to
        // rot[1] and index 7 (3,1) moves to rot[6].
        byte[] rot = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rot[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // If release ran meanwhile, the frame is dropped.
        synchronized (instanceLock) {
            if (instance == null) {
                return;
            }
            // Width and height are swapped to match the rotated buffer, with the crop at origin
            // 0,0 covering the whole image.
            int[] rect = {height, width, 0, 0};
            try {
                planarSource = new PlanarYUVLuminanceSource(rot, rect[0], rect[1], rect[2], rect[3], height, width, false);
            } catch (IllegalArgumentException e) {
                AppLogger.error(true, "eg2", new Object[] {
                    "Crop rectangle does not fit within image data."
                });
                planarSource = null;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(planarSource));
        Result rawResult = null;
        try {
            // A ReaderException, thrown when no code is found, is only logged and leaves rawResult
            // null.
            rawResult = this.reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            AppLogger.error(false, "eg2", new Object[] {
                "---ReaderException---"
            });
        } finally {
            // Reset after every attempt so state from one frame does not carry into the next.
            this.reader.reset();
        }
        // A result is delivered only when a callback is registered and decoding succeeded.
        if (this.listener != null && rawResult != null) {
            this.listener.onScanResult(rawResult);
        }
    }

    /**
     * Prefers the size recorded by the camera helper and falls back to the window's default
     * display metrics.
     */
    public int getScreenHeight() {
        Point sizePoint = preview.screenSize;
        int screenHeight;
        if (sizePoint != null) {
            screenHeight = sizePoint.y;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenHeight = metrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Set by the caller; while null, decoded results are discarded.
     */
    public ScanResultCallback listener;

    /**
     * Receives each successful decode from decodeFrame.
     */
    public interface ScanResultCallback {
        void onScanResult(Result result);
    }
}
