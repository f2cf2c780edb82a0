/*
 * Implements the concrete capability picker: it reads the capability JSON and the ability type
 * from the launch intent, then passes radio clicks, "more" clicks and bubble results to executors
 * chosen by ActionType and prodId. Back walks the page stack one page at a time instead of closing
 * at once. A bubble result is written back as JSON and returned with abilityType as the result
 * code. A page with title style "map" skips list selection and runs the more-click handler on the
 * first group right away.
 */
package com.huawei.wisescenario.fragment.create.systemcapability;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cafebabe.SharedHelpers;

import com.google.gson.JsonSyntaxException;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.bean.SystemMainPage;
import com.huawei.wisescenario.fragment.create.systemcapability.eca.factory.ActionType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemCapabilityActivity extends SystemBaseCapabilityActivity implements BtDeviceListener {
    public static final Logger LOG = LoggerFactory.getLogger(SystemCapabilityActivity.class);

    /**
     * Holds the last page passed to showPage, including pages that are not pushed on the stack.
     */
    public SystemMainPage currentPage;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
    }

    public void showBubbleDialogByAbility(
            List<SystemCapabilityItemInfo> dataList, int groupPosition, int childPosition) {
        // The ability type read from the intent decides whether a condition, event or action
        // dialog is shown.
        showBubbleDialog(dataList, groupPosition, childPosition, pageState.abilityType);
    }

    /**
     * Returns true only if the item's next key resolves to a page whose show style is "page". A
     * missing key, a null value or a failed parse yields false without reporting a load failure.
     */
    public boolean isSubPageItem(SystemCapabilityItemInfo item) {
        if (!pageState.dataInfo.has(item.getNext())) {
            return false;
        }
        if (pageState.dataInfo.get(item.getNext()) == null) {
            return false;
        }
        SystemMainPage page = null;
        try {
            page = GsonUtils.fromJson(pageState.dataInfo.get(item.getNext()), SystemMainPage.class);
        } catch (ScenarioException e) {
            LOG.error("parse systemMainPage failed");
        }
        if (page == null) {
            return false;
        }
        return "page".equals(page.getShowUIStyle());
    }

    @Override
    public void parseIntentData() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        String content = safeIntent.getStringExtra("systemCapabilityInfo");
        // abilityType defaults to 3, which means an action. It is also used as the result code in
        // onBubbleResult.
        pageState.abilityType = safeIntent.getIntExtra("abilityType", 3);
        // With empty content, or when parsing throws, setCapabilityInfo is never called, so no
        // title is set and no data load starts.
        if (!TextUtils.isEmpty(content)) {
            try {
                SystemCapabilityInfo capabilityInfo = GsonUtils.fromJson(content, SystemCapabilityInfo.class);
                setCapabilityInfo(capabilityInfo);
                return;
            } catch (ScenarioException e) {
                LOG.info("The information is not illegal");
                return;
            } catch (JsonSyntaxException e) {
                LOG.info("Data type mismatch");
                return;
            }
        }
    }

    @Override
    public void onMoreClick(int groupPosition, int childPosition) {
        // Positions are stored in pageState first because the executor reads the selection from
        // there, not from the arguments.
        pageState.groupPos = groupPosition;
        pageState.childPos = childPosition;
        ScenarioUtils.createActionHandler(ActionType.MORE_CLICK).getHandler(pageState.prodId).
            executor.handleMoreClick(this, pageState);
    }

    @Override
    public void onRadioClick(int groupPosition, int childPosition) {
        pageState.groupPos = groupPosition;
        pageState.childPos = childPosition;
        ScenarioUtils.createActionHandler(ActionType.RADIO_CLICK).getHandler(pageState.prodId)
            .executor.handleRadioClick(this, pageState);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default behaviour: each back press pops one page, and the activity finishes
        // only when the stack becomes empty.
        popStack();
    }

    public final void finishSelf() {
        finish();
    }

    @Override
    public void showNetworkError() {
        AppContext.getContext();
        ToastUtils.showToast(AppContext.getContext().getString(R.string.hiscenario_network_not_ready));
    }

    @Override
    public void showPage(SystemMainPage systemMainPage) {
        currentPage = systemMainPage;
        if (systemMainPage != null && systemMainPage.getList().size() > 0) {
            // For a "map" page, the selection is reset to group 0 with no child (-1), and the
            // more-click handler runs as though that group had been tapped.
            if ("map".equals(systemMainPage.getTitleUIStyle())) {
                pageState.childPos = -1;
                pageState.groupPos = 0;
                ScenarioUtils.createActionHandler(ActionType.MORE_CLICK)
                        .getHandler(pageState.prodId).executor.handleMoreClick(this, pageState);
                setOnFinishListener(this::finishSelf);
            }
        }
        // Whatever page is shown, prodId "6" keeps the next button hidden.
        if ("6".equals(pageState.prodId)) {
            this.nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBubbleResult(GenericParams genericParams) {
        String result = ScenarioUtils.createActionHandler(ActionType.WRITE_BACK).getHandler(pageState.prodId)
            .executor.writeBack(this, genericParams, pageState);
        Intent intent = SharedHelpers.extraIntent("MessageNoticeContent", result);
        // The result code is abilityType itself, for example 3 when the intent gave no type.
        setResult(pageState.abilityType, intent);
        finish();
    }

    @Override
    public void onBubbleInputResult(GenericParams genericParams) {

    }

    @Override
    public void onDelayTimeResult(DelayTimeResultParams delayTimeResultParams) {

    }

    @Override
    public void onDeviceEventResult(GenericParams params) {

    }

    @Override
    public void onDeviceActionResult(GenericParams params) {

    }
}
