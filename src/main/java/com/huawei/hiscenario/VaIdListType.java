package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;

import java.util.List;

/**
 * Type token for a list of virtual app ids.
 */
public class VaIdListType extends TypeToken<List<String>> {
    /**
     * The argument is not used; it only matches the call in MineFragment.
     */
    public VaIdListType(MineFragment owner) {
    }
}
