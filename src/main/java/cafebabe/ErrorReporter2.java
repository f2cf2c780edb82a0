package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.smarthome.family.util.WeixinMiniProShareManager;
import com.huawei.smarthome.homeservice.model.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat: target 1 is a chat, 2 is Moments. It keeps the page content set last and the
 * callback of the share under way, which report ends with WeChat's result code.
 */
public class ErrorReporter2 {
    private static final String TAG = "ErrorReporter2";

    private static final ErrorReporter2 INSTANCE = new ErrorReporter2();

    public Context mContext;

    public IWXAPI mWxApi;

    public String mTitle;

    public String mDescription;

    public String mUrl;

    public Bitmap mBitmap;

    public ShareResultCallback mCallback;

    public static ErrorReporter2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(context, WeixinMiniProShareManager.APP_ID, true);
            mWxApi.registerApp(WeixinMiniProShareManager.APP_ID);
        }
    }

    public void setShareContent(String title, String description, String url, Bitmap bitmap) {
        mTitle = title;
        mDescription = description;
        mUrl = url;
        mBitmap = bitmap;
    }

    /**
     * @param target 1 chat, 2 Moments
     * @param bean the picture to share when isImage holds
     * @param isImage true: the bean's picture; false: the page set by setShareContent
     * @param callback told the result; a failed send tells it at once
     */
    public void share(int target, ShareBean bean, boolean isImage, ShareResultCallback callback) {
        WXMediaMessage message;
        Bitmap thumb;
        if (isImage && bean != null) {
            WXImageObject image = new WXImageObject();
            image.imagePath = bean.getImagePath();
            message = new WXMediaMessage(image);
            thumb = bean.getThumb();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mUrl;
            message = new WXMediaMessage(webpage);
            message.title = mTitle;
            message.description = mDescription;
            thumb = mBitmap;
        }
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = target == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mCallback = callback;
        if (mWxApi == null || !mWxApi.sendReq(req)) {
            AppLogger.warn(true, TAG, "share not sent");
            report(-1);
        }
    }

    /**
     * Ends the share under way: 0 is success, any other code a failure.
     */
    public void report(int errorCode) {
        ShareResultCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (errorCode == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
