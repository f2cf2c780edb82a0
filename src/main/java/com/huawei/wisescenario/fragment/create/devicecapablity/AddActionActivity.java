/*
 * Activity for adding an action, built on the base class with a new ActionPresenter, that decides
 * how to hand back the finished action when it closes.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.content.Intent;

import com.huawei.hiscenario.SceneNavigator;
import com.huawei.hiscenario.ActionPresenter;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;

public class AddActionActivity extends AddActionActivityBase<ActionPresenter> {
    public AddActionActivity() {
        super(new ActionPresenter());
    }

    @Override
    public void finishWithResult(boolean z) {
        // Only a confirmed finish with back-fill pending passes the JSON on, either to the
        // preselected page or as result 3001; the activity finishes in every case.
        if (z && model.needsBackFill) {
            String json = GsonUtils.toJson(model.mResult);
            if (preSelected) {
                SceneNavigator.openPreselectedPage(this, json, AddModuleType.ADD_ACTION.getType(), "");
            } else {
                Intent intent = new Intent();
                intent.putExtra("module", json);
                setResult(3001, intent);
            }
        }
        finish();
    }
}
