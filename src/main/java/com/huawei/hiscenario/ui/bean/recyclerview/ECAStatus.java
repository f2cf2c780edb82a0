/*
 * Lists the support states a scenario item can be in, each pairing a supported flag with a
 * user-facing reason string; only NORMAL is supported, and its reason is empty.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;

public enum ECAStatus {
    NORMAL(true, ""),

    /**
     * Reason strings are read from app resources once, when the enum class first loads, so
     * AppContext must already have a context then, and later language changes are not picked up.
     */
    HARDWARE_PROBLEM(false, AppContext.getContext().getString(R.string.hiscenario_hard_ware_not_support)),

    SOFTWARE_PROBLEM(false, AppContext.getContext().getString(R.string.hiscenario_soft_ware_not_support)),

    GROUP_PROBLEM(false, AppContext.getContext().getString(R.string.hiscenario_soft_ware_not_support)),

    BIND_CONDITION_PROBLEM(false, AppContext.getContext().getString(R.string.hiscenario_soft_ware_not_support)),

    CONDITION_PROBLEM(false, AppContext.getContext().getString(R.string.hiscenario_soft_ware_not_support)),


    ACTION_TYPE_PROBLEM(false, AppContext.getContext().getString(R.string.hiscenario_soft_ware_not_support));

    public String description;

    public boolean isSupport;

    ECAStatus(boolean isSupport, String description) {
        this.description = description;
        this.isSupport = isSupport;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isSupport() {
        return this.isSupport;
    }

    @Override
    public String toString() {
        return "ShowDataStatus{" + "description='" + this.description + '\'' + '}';
    }
}
