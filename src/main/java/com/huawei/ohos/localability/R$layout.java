package com.huawei.ohos.localability;

/**
 * Layout resource IDs, inlined into callers as constants.
 */
public final class R$layout {
    public static final int remind_update_dialog = 2131756614;
    public static final int taped_dialog = 2131756707;
}
