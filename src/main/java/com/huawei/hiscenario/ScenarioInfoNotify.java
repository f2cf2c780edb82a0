/*
 * Callback contract that delivers scenario information packed in a Bundle.
 */
package com.huawei.hiscenario;

import android.os.Bundle;

public interface ScenarioInfoNotify
{
    void onNotifyScenarioInfo(Bundle bundle);
}
