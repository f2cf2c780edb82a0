/*
 * Exposes HMS payment to JavaScript as the React Native module "HMSForRN". radioBookPayOrder hands
 * the JavaScript arguments and promise to the shared PayHms instance, which answers the promise
 * later. refreshAuthViewController asks the auth refresher held by ModuleCallJs to refresh.
 */
package com.huawei.smarthome.content.speaker.rnbridge.iap;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.smarthome.content.speaker.callback.AuthRefresher;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * React Native module exposing HMS payment to JavaScript.
 *
 */
public class HmsForReactNative extends ReactContextBaseJavaModule {
    /**
     * JavaScript reaches this module by this name, since getName returns it.
     */
    public static final String REACT_NATIVE_CLASS_NAME = "HMSForRN";

    public static final String TAG = HmsForReactNative.class.getSimpleName();

    /**
     * The HmsForReactNative constructor method
     *
     * @param reactContext Context
     */
    public HmsForReactNative(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_NATIVE_CLASS_NAME;
    }

    @ReactMethod
    public void radioBookPayOrder(ReadableMap response, Promise promise) {
        // getCurrentActivity can return null; getInstance then keeps the activity stored by an
        // earlier call.
        Log.info(TAG, "radioBookPayOrder");
        // The singleton takes the current activity, so the payment pages start from it.
        PayHms.getInstance(getCurrentActivity()).radioBookPayOrder(response, promise);
    }

    @ReactMethod
    public void refreshAuthViewController() {
        Log.info(TAG, "refreshAuthViewController into");
        AuthRefresher authRefresher = ModuleCallJs.getInstance().getAuthRefresher();
        // If no refresher is registered the call does nothing; JavaScript gets no reply either
        // way, as no promise is taken.
        if (null != authRefresher) {
            authRefresher.refresh();
        }
    }
}
