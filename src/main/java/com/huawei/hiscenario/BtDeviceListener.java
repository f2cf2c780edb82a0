package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.bean.DelayTimeResultParams;

/**
 * Host of the scene dialogs (a fragment or an activity): receives what the user picked in them.
 * Hosts that open only some of the dialogs keep the other hooks as they are.
 */
public interface BtDeviceListener extends DelayTimeResultListener {
    /**
     * The params a dialog confirmed for its bubble (action, condition or device choice).
     */
    void onBubbleResult(GenericParams params);

    /**
     * Text typed into an input bubble.
     */
    default void onBubbleInputResult(GenericParams params) {
    }

    /**
     * The event picked in the add-event dialog.
     */
    default void onDeviceEventResult(GenericParams params) {
    }

    /**
     * A delay action picked for the flow.
     */
    default void onDeviceActionResult(GenericParams params) {
    }

    /**
     * The condition picked in the add-condition dialog.
     */
    default void onDeviceGlobalConditionResult(GenericParams params) {
    }

    /**
     * A delay length picked in the delay dialog.
     */
    default void onActionDelayResult(DelayTimeResultParams params) {
    }
}
