package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;

/**
 * A page that holds the scenario the user picked last.
 */
public interface SelectedBriefProvider {
    ScenarioBrief getSelectedBrief();
}
