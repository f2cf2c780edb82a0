/*
 * Edits a smart-home dialog's inherited inputs list as a JSON array through a
 * JsonArrayDataHandler. In page mode the constructor unwraps a nested "dataInfo" object and keeps
 * only the "mainPage" list entries whose packages are installed. It writes the page back, stores
 * the unwrapped object in the dataInfo field and then calls initUi. initDialog loads inputs and
 * the comma-split path prefix into the handler, and the UI's load and save calls go through it.
 * onSaveDataDone rebuilds inputs from the array, in page mode may prefix the shown value with a
 * description, and then calls notifyParams.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.AppInstallChecker;
import com.huawei.hiscenario.JsonArrayDataHandler;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.PageInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InputDialog extends SmartHomeDialog {

    public static final Logger LOG = LoggerFactory.getLogger(InputDialog.class);

    /**
     * Holds the inputs array and the paths that load and save calls resolve against; initDialog
     * fills it.
     */
    public final JsonArrayDataHandler backFill = new JsonArrayDataHandler();

    /**
     * A concrete TypeToken subclass that captures List<JsonObject>, so Gson can rebuild inputs
     * from the array.
     */
    public static class InputListType extends TypeToken<List<JsonObject>> {}

    public boolean pageMode;

    /**
     * Used when the framework recreates the fragment; it sets nothing, so pageMode stays false.
     */
    public InputDialog() {
    }

    public InputDialog(JsonObject dataInfo, DialogParams params, String bubbleId, boolean pageMode) {
        super(dataInfo, params, bubbleId);
        this.pageMode = pageMode;
        if (!pageMode || dataInfo == null) {
            initUi(dataInfo, params, bubbleId);
            return;
        }
        JsonObject originalDataInfo = null;
        try {
            // Page mode expects the page data nested under "dataInfo"; without it, the constructor
            // argument is used unchanged.
            originalDataInfo = GsonUtils.getJsonObject(dataInfo, "dataInfo");
        } catch (ScenarioException e) {
            LOG.error("get json failed");
        }
        if (originalDataInfo == null) {
            initUi(dataInfo, params, bubbleId);
            return;
        }
        PageInfo pageInfo = null;
        try {
            // "mainPage" is read as a JSON string and parsed into PageInfo.
            String pageInfoString = GsonUtils.getString(originalDataInfo, "mainPage");
            pageInfo = GsonUtils.fromJson(pageInfoString, PageInfo.class);
        } catch (ScenarioException e) {
            LOG.error("parse pageInfo failed");
        }
        if (pageInfo == null) {
            initUi(dataInfo, params, bubbleId);
            return;
        }
        List<UIListMetaInfo> dataInfoList = pageInfo.getList();
        // Filters a copy, so the page's own list stays untouched if filtering is abandoned.
        List<UIListMetaInfo> listMetaInfoList = new ArrayList<>(dataInfoList);
        if (listMetaInfoList.size() > 0) {
            // Walks backwards. An entry without a package name stops filtering, and the UI is
            // built from the unchanged data.
            for (int i = listMetaInfoList.size() - 1; i >= 0; i--) {
                UIListMetaInfo listMetaInfo = listMetaInfoList.get(i);
                String packageName = listMetaInfo.getPackageName();
                if (packageName == null || packageName.length() == 0) {
                    initUi(dataInfo, params, bubbleId);
                    return;
                }
                // An entry's packageName may hold several names separated by commas, checked
                // together.
                if (!AppInstallChecker.checkInstalled(packageName.split(","), AppContext.getContext())) {
                    listMetaInfoList.remove(listMetaInfo);
                }
            }
            // Entries A, B, C with only B uninstalled leave A, C. If none is installed, the
            // original list is kept.
            if (!ScenarioUtils.isEmpty(listMetaInfoList)) {
                dataInfoList.clear();
                dataInfoList.addAll(listMetaInfoList);
            }
            try {
                GsonUtils.put(originalDataInfo, "mainPage", GsonUtils.toJsonTree(pageInfo));
                // The field gets the unwrapped object, while initUi below receives the
                // constructor's argument.
                this.dataInfo = originalDataInfo;
            } catch (JsonIOException e) {
                LOG.error("to json tree failed");
            }
        }

        initUi(dataInfo, params, bubbleId);
    }

    @Override
    public FragmentManager getFragmentManagerForChildren() {
        return getChildFragmentManager();
    }

    @Override
    public void initDialog(JsonObject dataInfo, DialogParams dialogParams, String prefix) {
        // prefix must not be null; "a,b" gives the two paths a and b.
        backFill.dataArray = GsonUtils.toJsonTree(inputs).getAsJsonArray();
        backFill.jsonPaths = prefix.split(",");
    }

    @Override
    public Object onLoadData(UIListMetaInfo metaInfo) {
        return backFill.onLoadData(metaInfo);
    }

    @Override
    public void onSaveData(UIWriteBack writeBack) {
        backFill.onSaveData(writeBack);
    }

    /**
     * In page mode, a single list entry with desc "Temp: " turns a show value of "25" into "Temp:
     * 25"; with zero or several entries the value is left unchanged.
     */
    @Override
    public void onSaveDataDone(String showValue) {
        this.showValue = showValue;
        if (pageMode) {
            PageInfo pageInfo = null;
            try {
                if (dataInfo != null) {
                    String pageInfoString = GsonUtils.getString(dataInfo, "mainPage");
                    pageInfo = GsonUtils.fromJson(pageInfoString, PageInfo.class);
                }
            } catch (ScenarioException e) {
                LOG.error("parse pageInfo failed");
            }
            if (pageInfo != null) {
                List<UIListMetaInfo> listMetaInfos = pageInfo.getList();
                if (CollectionUtil.isNotEmpty(listMetaInfos) && listMetaInfos.size() == 1) {
                    UIListMetaInfo listMetaInfo = listMetaInfos.get(0);
                    if (listMetaInfo != null && !TextUtils.isEmpty(listMetaInfo.getDesc())) {
                        showValue = listMetaInfo.getDesc() + showValue;
                    }
                }
            }
            this.showValue = showValue;
        }
        JsonArray dataArray = backFill.dataArray;
        // Without an array there is nothing to copy back, and notifyParams is not called.
        if (dataArray == null) {
            return;
        }
        try {
            // A failed parse keeps the previous inputs, but notifyParams still runs.
            inputs = GsonUtils.fromJson(dataArray, new InputListType().getType());
        } catch (ScenarioException e) {
            LOG.error("parse mBackFill.getInputs() failed");
        }
        notifyParams();
    }

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean isReset) {
        backFill.onSaveConflictData(writeBack, isReset);
    }
}
