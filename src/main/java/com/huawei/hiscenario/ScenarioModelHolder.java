/*
 * Holds the shared ScenarioRepository, starting with the network-backed implementation.
 * resetInstance swaps in the VirtualAppModel from ModelInstanceHolder, and isSuccessCode treats
 * only 0 as success.
 */
package com.huawei.hiscenario;

public final class ScenarioModelHolder {
    public static ScenarioRepository sInstance = new ScenarioRepositoryImpl();

    public static void resetInstance() {
        sInstance = ModelInstanceHolder.INSTANCE;
    }

    public static boolean isSuccessCode(int retCode) {
        return retCode == 0;
    }

    public static class ModelInstanceHolder {
        public static VirtualAppModel INSTANCE = new VirtualAppModel();
    }
}
