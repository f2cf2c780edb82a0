package com.huawei.hiscenario;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.ManualSceneSelectActivity;

/**
 * Tap on a manual scenario in the pick list: it is returned to the caller and the page ends.
 */
public class ManualSceneItemClickListener implements OnItemClickListener {
    public final ManualSceneSelectActivity activity;

    public ManualSceneItemClickListener(ManualSceneSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ManualSceneSelectActivity.finishWithBrief(activity,
            ManualSceneSelectActivity.getScenarioBriefs(activity).get(position));
    }
}
