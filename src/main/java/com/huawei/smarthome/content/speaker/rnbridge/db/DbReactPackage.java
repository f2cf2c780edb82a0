/*
 * Registers a single native module, Db, with a React Native host and no view managers. The module
 * list is created with an initial capacity of MODULES_INIT_CAPACITY, though only one module is
 * added.
 */
package com.huawei.smarthome.content.speaker.rnbridge.db;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * class of reactPackage to get db database
 */
public class DbReactPackage implements ReactPackage {

    public static final int MODULES_INIT_CAPACITY = 8;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        ArrayList<NativeModule> modules = new ArrayList<>(MODULES_INIT_CAPACITY);
        modules.add(new Db(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
