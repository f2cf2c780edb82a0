package com.huawei.hiscenario;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Does one kind of work on a system capability page (see ActionType and
 * ScenarioUtils.createActionHandler); each subclass overrides the step of its kind. The page calls
 * it through executor (or processor), after naming the capability with getHandler/withProdId.
 */
public class ActionHandler {
    public static final Logger LOG = LoggerFactory.getLogger(ActionHandler.class);

    public final ActionHandler executor = this;

    public final ActionHandler processor = this;

    public String prodId;

    public ActionHandler getHandler(String prodId) {
        this.prodId = prodId;
        return this;
    }

    public ActionHandler withProdId(String prodId) {
        return getHandler(prodId);
    }

    public void simplify(JsonObject dataInfo) {
        LOG.warn("simplify is not done by {}", getClass().getSimpleName());
    }

    public void handleMoreClick(SystemCapabilityActivity activity, CapabilityPageState state) {
        LOG.warn("more click is not handled by {}", getClass().getSimpleName());
    }

    public void handleRadioClick(SystemCapabilityActivity activity, CapabilityPageState state) {
        LOG.warn("radio click is not handled by {}", getClass().getSimpleName());
    }

    public void remind(SystemCapabilityActivity activity, GenericParams params, CapabilityPageState state) {
        LOG.warn("remind is not done by {}", getClass().getSimpleName());
    }

    public String writeBack(SystemCapabilityActivity activity, GenericParams params, CapabilityPageState state) {
        LOG.warn("write back is not done by {}", getClass().getSimpleName());
        return null;
    }

    /**
     * The row last clicked: a top-level row when childPos is -1, else the child of the group row;
     * null when the positions are outside the shown list.
     */
    public static SystemCapabilityItemInfo clickedItem(CapabilityPageState state) {
        if (state.dataList == null || state.groupPos < 0 || state.groupPos >= state.dataList.size()) {
            return null;
        }
        SystemCapabilityItemInfo item = state.dataList.get(state.groupPos);
        if (state.childPos < 0) {
            return item;
        }
        if (item.getList() == null || state.childPos >= item.getList().size()) {
            return null;
        }
        return item.getList().get(state.childPos);
    }
}
