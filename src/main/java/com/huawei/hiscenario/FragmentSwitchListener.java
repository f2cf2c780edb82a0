package com.huawei.hiscenario;

/**
 * A host that swaps one of its fragments for another, both named by tag.
 */
public interface FragmentSwitchListener {
    void onSwitchFragment(String fromTag, String toTag);
}
