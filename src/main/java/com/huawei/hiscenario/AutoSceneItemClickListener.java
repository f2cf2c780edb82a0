package com.huawei.hiscenario;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huawei.wisescenario.dialog.SceneEnableDialog;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.AutoSceneSelectActivity;

/**
 * Tap on an automatic scenario in the pick list: it becomes the picked one and the dialog asks
 * whether it is to be enabled or disabled, which ends the page.
 */
public class AutoSceneItemClickListener implements OnItemClickListener {
    public final AutoSceneSelectActivity activity;

    public AutoSceneItemClickListener(AutoSceneSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AutoSceneSelectActivity.setSelectedBrief(activity,
            AutoSceneSelectActivity.getScenarioBriefs(activity).get(position));
        new SceneEnableDialog().show(activity.getSupportFragmentManager(), "SceneEnableDialog");
    }
}
