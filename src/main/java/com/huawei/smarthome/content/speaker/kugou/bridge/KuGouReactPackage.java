/*
 * Registers the KuGou bridge with React Native. createNativeModules builds one new KuGouModule on
 * the given context for each call. createViewManagers contributes no views.
 */
package com.huawei.smarthome.content.speaker.kugou.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KuGouReactPackage implements ReactPackage {
    public static final int DEFAULT_CAPACITY = 1;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The capacity of one matches the single module added below.
        List<NativeModule> modules = new ArrayList<>(DEFAULT_CAPACITY);
        modules.add(new KuGouModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
