/*
 * Supplies a React Native host with this bridge's native modules and view managers, so JS code can
 * call native services and render native views. The shared ModuleCallJs instance is initialised
 * with the same application context before any of the modules is constructed. Both methods return
 * fixed-size lists built by Arrays.asList, in the order shown.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.huawei.smarthome.content.speaker.rnbridge.client.ReactNativeClient;
import com.huawei.smarthome.content.speaker.rnbridge.deviceinfo.DeviceInfoModule;
import com.huawei.smarthome.content.speaker.rnbridge.iap.HmsForReactNative;
import com.huawei.smarthome.content.speaker.rnbridge.log.XLogModule;
import com.huawei.smarthome.content.speaker.rnbridge.lottie.LottieAnimationViewManager;
import com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview.CustomisedBarLayoutManager;
import com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview.CustomisedCollapsingToolbarManager;
import com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview.CustomisedCoordinatorLayoutManager;
import com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview.CustomisedNestedScrollViewManager;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeBridge;
import com.huawei.smarthome.content.speaker.rnbridge.share.ShareModule;
import com.huawei.smarthome.content.speaker.rnbridge.slider.CustomisedReactSliderManager;
import com.huawei.smarthome.content.speaker.rnbridge.webview.CustomisedReactWebViewManager;

import java.util.Arrays;
import java.util.List;

public class ReactNativePackage implements ReactPackage {

    /**
     * Builds the seven native modules, all bound to the given context. JsCallModule is created
     * after ModuleCallJs has been initialised. Each call to this method runs init again with the
     * context passed in.
     */
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull final ReactApplicationContext reactApplicationContext) {
        // 注册callJS映射
        ModuleCallJs.getInstance().init(reactApplicationContext);
        return Arrays.asList(
            new ReactNativeBridge(reactApplicationContext),
            new ReactNativeClient(reactApplicationContext),
            new DeviceInfoModule(reactApplicationContext),
            new XLogModule(reactApplicationContext),
            new ShareModule(reactApplicationContext),
            new HmsForReactNative(reactApplicationContext),
            new JsCallModule(reactApplicationContext)
        );
    }

    /**
     * Builds the seven view managers without the context. The host receives them in the order they
     * are listed here.
     */
    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull final ReactApplicationContext reactApplicationContext) {
        return Arrays.asList(
            new LottieAnimationViewManager(),
            new CustomisedNestedScrollViewManager(),
            new CustomisedCoordinatorLayoutManager(),
            new CustomisedBarLayoutManager(),
            new CustomisedCollapsingToolbarManager(),
            new CustomisedReactWebViewManager(),
            new CustomisedReactSliderManager()
        );
    }
}
