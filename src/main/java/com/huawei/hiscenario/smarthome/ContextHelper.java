package com.huawei.hiscenario.smarthome;

import android.content.Context;

/**
 * Hook for the host app to supply its context; BaseActivity uses attachBaseContext in place of its
 * own locale handling.
 */
public interface ContextHelper {

    /**
     * @param baseContext set goalContext
     * @return return goalContext or not return
     */
    Context attachBaseContext(Context baseContext);

    /**
     * @return get the host app ApplicationContext
     */
    Context getAppContext();
}
