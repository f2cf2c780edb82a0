package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.fragment.create.basecapability.ExecuteMessageNoticeFragment;

/**
 * Length limit of the message notice name: at the limit the allowed range (1 to 100) is shown
 * under the field; back within it the hint goes away.
 */
public class NameFilterCallback implements LengthLimitFilter.LengthListener {
    public final ExecuteMessageNoticeFragment fragment;

    public NameFilterCallback(ExecuteMessageNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLimitReached() {
        ExecuteMessageNoticeFragment.showTextHint(fragment,
            fragment.getString(R.string.hiscenario_scene_name_input, 1, 100));
    }

    @Override
    public void onWithinLimit() {
        ExecuteMessageNoticeFragment.showTextHint(fragment, null);
    }
}
