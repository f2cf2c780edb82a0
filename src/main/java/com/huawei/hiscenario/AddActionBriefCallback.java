/*
 * Reacts to the result of a scenario-brief query for an AddActionFragment. An OK response hands
 * the body to the fragment and then posts message 9527 to the fragment's UI handler. A non-OK
 * response sets the fragment's briefs to an empty list and logs the response. A transport failure
 * is only logged and leaves the briefs as they were.
 */
package com.huawei.hiscenario;

import android.os.Message;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.AddActionFragment;

import java.util.Collections;
import java.util.List;

public class AddActionBriefCallback implements ResultCallback<List<ScenarioBrief>> {
    public final AddActionFragment addActionFragment;

    @Override
    public void onFailure(Throwable throwable) {
        AddActionFragment.LOG.error("scene create add scene action query scenario brief failure");
    }

    @Override
    public void onResponse(Response<List<ScenarioBrief>> response) {
        if (response.isOK()) {
            AddActionFragment.applySceneBriefs(addActionFragment, response.getBody());
            // The message is posted only after the briefs are applied, so whatever handles 9527
            // reads the new list.
            Message tag = new Message();
            tag.what = 9527;
            AddActionFragment.getUiHandler(addActionFragment).sendMessage(tag);
        } else {
            // An empty list, not null, replaces any briefs held before, and no UI message is sent
            // in this case.
            addActionFragment.sceneBriefs = Collections.emptyList();
            StringUtils2.logResponseError(response, AddActionFragment.LOG,
                "scene create add scene action query scenario brief failed, responseCode = {}");
        }

    }

    public AddActionBriefCallback(AddActionFragment addActionFragment) {
        this.addActionFragment = addActionFragment;
    }
}
