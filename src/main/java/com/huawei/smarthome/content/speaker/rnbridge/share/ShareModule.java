/*
 * Exposes a React Native module named "HWShareModule" that publishes three error-code constants to
 * JavaScript and passes each call on to a helper. Image color lookup goes to ImageUtils with the
 * caller's promise. Poster sharing turns the React map into JSON and opens a dialog on the current
 * activity. Unregistering goes to the RegisterAppToWeChat instance for that activity. The module
 * keeps no state of its own, so each method acts on whatever activity is current when JavaScript
 * calls it.
 */
package com.huawei.smarthome.content.speaker.rnbridge.share;

import androidx.annotation.Nullable;

import cafebabe.StringUtils2;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.smarthome.content.speaker.ui.dialog.DialogFactory;
import com.huawei.smarthome.content.speaker.utils.FastClick;
import com.huawei.smarthome.content.speaker.utils.ImageUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;
import com.huawei.smarthome.content.speaker.utils.share.RegisterAppToWeChat;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ShareModule
 *
 */
public class ShareModule extends ReactContextBaseJavaModule {
    public static final String TAG = ShareModule.class.getSimpleName();

    public static final String MODULE_NAME = "HWShareModule";

    public static final String ERROR_CODE_URL_IS_EMPTY = "001";

    public static final String ERROR_CODE_BITMAP_IS_NULL = "002";

    public static final String ERROR_CODE_GET_FAILED = "003";

    /**
     * These names are the keys JavaScript sees, and each maps to one of the short codes above; for
     * example ERROR_CODE_NAME_GET_FAILED maps to "003".
     */
    public static final String ERROR_CODE_NAME_URL_IS_EMPTY = "ERROR_CODE_URL_IS_EMPTY";

    public static final String ERROR_CODE_NAME_BITMAP_IS_NULL = "ERROR_CODE_BITMAP_IS_NULL";

    public static final String ERROR_CODE_NAME_GET_FAILED = "ERROR_CODE_GET_FAILED";

    public static final int INITIAL_CAPACITY = 3;

    /**
     * Default constructor.
     *
     * @param reactContext react context
     */
    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // The map is created with the first two name/code pairs and a capacity of three, and the
        // third pair is added afterwards, so the returned map must accept put.
        final Map<String, Object> map =
            StringUtils2.newSizedMapPair(INITIAL_CAPACITY, ERROR_CODE_NAME_URL_IS_EMPTY, ERROR_CODE_URL_IS_EMPTY,
                ERROR_CODE_NAME_BITMAP_IS_NULL, ERROR_CODE_BITMAP_IS_NULL);
        map.put(ERROR_CODE_NAME_GET_FAILED, ERROR_CODE_GET_FAILED);
        return map;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Get image color.
     *
     * @param url URL that contains the image
     * @param promise Promise that returns color
     */
    @ReactMethod
    public void getImageColor(final String url, Promise promise) {
        // The promise is handed over unchanged, so resolving or rejecting it is left entirely to
        // ImageUtils.
        ImageUtils.getImageColor(url, promise);
    }

    /**
     * sharePlacard
     *
     * @param detail detail
     */
    @ReactMethod
    public void sharePlacard(final ReadableMap detail) {
        // A call that arrives while FastClick reports a fast click is dropped: no dialog opens and
        // nothing is reported back to JavaScript.
        if (FastClick.isFastClick()) {
            return;
        }
        if (detail != null) {
            try {
                // A conversion failure is only logged, and a null detail is ignored without any
                // message, so JavaScript gets no feedback in either case.
                final JSONObject data = JsonConvert.reactToJson(detail);
                DialogFactory.sharePlacardDialog(getCurrentActivity(), data);
            } catch (JSONException e) {
                Log.error(TAG, "sharePlacard json error");
            }
        }
    }

    /**
     * unRegister wechat share
     */
    @ReactMethod
    public void unRegisterShare() {
        // Uses the activity that is current when JavaScript makes this call.
        RegisterAppToWeChat.getInstance(getCurrentActivity()).unRegisterApp();
    }
}
