/*
 * Parses the cloud's reply to the function action query into a SystemCapabilityDetailInfo. When it
 * holds at least one action, the info is stored on the fragment and the shark item layout is made
 * visible. Every failed step returns early and leaves the fragment untouched: a non-OK code, an
 * empty body, a parse error, no instance or no actions. Only the first three of these are logged.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.fragment.create.basecapability.ExecuteFunctionFragment;

/**
 * The vibration action template of the function page: once it has an action, the fragment keeps
 * it and shows the vibration item.
 */
public class QueryAbilityCallback implements ResultCallback<String> {
    public final ExecuteFunctionFragment fragment;

    public QueryAbilityCallback(ExecuteFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK() || TextUtils.isEmpty(response.getBody())) {
            ExecuteFunctionFragment.LOG.error("query function action failed, code={}", response.getCode());
            return;
        }
        SystemCapabilityDetailInfo detailInfo;
        try {
            detailInfo = GsonUtils.fromJson(response.getBody(), SystemCapabilityDetailInfo.class);
        } catch (ScenarioException e) {
            ExecuteFunctionFragment.LOG.error("parse function action failed");
            return;
        }
        if (detailInfo == null || detailInfo.getInstance() == null
            || ScenarioUtils.isEmpty(detailInfo.getInstance().getActions())) {
            return;
        }
        // The detail is stored before the item is made visible. Only the view change goes through
        // runOnUiThread, which runs it at once when already on the UI thread and otherwise posts
        // it.
        ExecuteFunctionFragment.setDetailInfo(fragment, detailInfo);
        fragment.requireActivity().runOnUiThread(
            () -> ExecuteFunctionFragment.getSharkItemLayout(fragment).setVisibility(View.VISIBLE));
    }

    @Override
    public void onFailure(Throwable throwable) {
        ExecuteFunctionFragment.LOG.error("query function action failed");
    }
}
