package com.huawei.hiscenario;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.wisescenario.dialog.ManualSceneSelectDialog;

/**
 * Tap on a scenario in the manual scene pick dialog: the dialog hands it back to its host.
 */
public class OnSceneItemClickListener implements OnItemClickListener {
    public final ManualSceneSelectDialog dialog;

    public OnSceneItemClickListener(ManualSceneSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        dialog.returnResult((ScenarioBrief) adapter.getItem(position));
    }
}
