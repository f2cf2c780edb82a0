/*
 * Exposes a React Native module named KuGou whose methods forward JavaScript calls to the
 * KuGouManager singleton. Most methods pass their arguments and the JavaScript Promise straight
 * through, leaving resolution or rejection to the manager. initSdkWithToken instead resolves the
 * promise itself with the manager's return value. finishKuGouBind and updateKuGouBindInfo take no
 * promise and return nothing to JavaScript.
 */
package com.huawei.smarthome.content.speaker.kugou.bridge;

import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.utils.Log;

public class KuGouModule extends ReactContextBaseJavaModule {
    public static final String TAG = KuGouModule.class.getSimpleName();

    public KuGouModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module by this name, so renaming it breaks every JavaScript
        // caller.
        return "KuGou";
    }

    // 下面是给前端用的api
    @ReactMethod
    public static void canQuickLogin(Promise promise) {
        KuGouManager.getInstance().canQuickLoginKuGou(promise);
    }

    @ReactMethod
    public static void quickLogin(Promise promise) {
        KuGouManager.getInstance().quickLogin(promise);
    }

    @ReactMethod
    public static void requestKuGouVerifyCode(String phoneNum, Promise promise) {
        KuGouManager.getInstance().requestVerifyCode(phoneNum, promise);
    }

    @ReactMethod
    public static void loginWithMobileSupportMulti(String phoneNum, String verifyCode, String projectId,
            Promise promise) {
        KuGouManager.getInstance().loginWithMobileSupportMulti(phoneNum, verifyCode, projectId, promise);
    }

    @ReactMethod
    public static void loginWithQuickLoginToken(String token, Promise promise) {
        KuGouManager.getInstance().loginWithQuickLoginToken(token, promise);
    }

    @ReactMethod
    public static void loginKuGouWithMobile(String phoneNum, String verifyCode, boolean bindDevice, Promise promise) {
        KuGouManager.getInstance().loginWithMobile(phoneNum, verifyCode, bindDevice, promise);
    }

    @ReactMethod
    public static void loginKuGouWithToken(String token, String userId, Promise promise) {
        KuGouManager.getInstance().loginWithToken(token, userId, promise);
    }

    @ReactMethod
    public static void initSdkWithToken(String token, String userId, Promise promise) {
        // With a null promise the manager is never called, so the SDK initialisation does not run
        // at all.
        if (promise == null) {
            Log.warn(TAG, "initSdkWithToken promise is null");
            return;
        }
        // The manager's return value becomes the value the JavaScript caller receives, since
        // resolve is called directly here.
        promise.resolve(KuGouManager.getInstance().initSdkWithToken(token, userId));
    }

    @ReactMethod
    public void jumpToMiniKugou(ReadableMap params, Promise promise) {
        KuGouManager.getInstance().jumpToMiniKugou(params, promise);
    }

    @ReactMethod
    public void finishKuGouBind() {
        KuGouManager.getInstance().finishKuGouBind();
    }

    @ReactMethod
    public void updateKuGouBindInfo(String scene) {
        // TextUtils.isEmpty treats null and "" alike, so either one refreshes bind info with no
        // scene; any other string is passed on as the scene.
        if (TextUtils.isEmpty(scene)) {
            KuGouManager.getInstance().getKuGouBindInfo();
        } else {
            KuGouManager.getInstance().handleKuGouBindInfo(scene);
        }
    }

    @ReactMethod
    public void getHeaderForRequest(ReadableMap params, Promise promise) {
        // The params map from JavaScript is forwarded unchanged, and the manager resolves the
        // promise.
        KuGouManager.getInstance().getHeaderForRequest(params, promise);
    }

    @ReactMethod
    public void getRegisterUuid(Promise promise) {
        KuGouManager.getInstance().getRegisterUuid(promise);
    }

    @ReactMethod
    public void canQuickWechatLogin(Promise promise) {
        KuGouManager.getInstance().canQuickWechatLogin(promise);
    }
}
