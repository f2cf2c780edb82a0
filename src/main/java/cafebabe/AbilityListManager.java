/*
 * Manages the user's ability list on the ability pages. It either places one new ability into a
 * list or takes a list the user has reordered, then pushes that list to the user's ability
 * adapter, the shared AbilityCache and the stored ability table. Both public entry points end in
 * refreshAbilityList. That method filters the list for display, stores the whole list under
 * "all_service" in the cache map, writes each non-null item's position as JSON into the table row
 * that query(0) returns, and finally saves the list through the cache. The adapter fields are
 * public and are set from outside.
 */
package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.db.dbtable.operationtable.AbilityDbManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.AbilityTable;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.activity.AbilityGalleryActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.bean.AbilityOrderBean;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 能力广场列表管理类
 *
 */

public class AbilityListManager {
    /**
     * Activity
     */
    public AbilityBaseActivity activity;

    /**
     * The same activity as the context of its checks.
     */
    public Context context;

    /**
     * The adapter of the user's own abilities.
     */
    public AbilityAdapter myAbilityAdapter;

    /**
     * The adapter of all abilities.
     */
    public AbilityAdapter allAbilityAdapter;

    /**
     * 构造函数
     *
     * @param activity Activity上下文
     */
    public AbilityListManager(AbilityBaseActivity activity) {
        this.activity = activity;
        // The same activity object is kept twice, once typed as the activity and once as a plain
        // Context.
        this.context = activity;
    }

    /**
     * The user's abilities in the order the user dragged them into: shown, cached and saved.
     */
    public void sortAbilities(List<AbilityBean> sortedAbilities) {
        // Unlike the add path, this path runs no network or null check before refreshing.
        refreshAbilityList(sortedAbilities);
    }

    /**
     * 添加到我的能力。
     *
     * @param recommendDatas     能力列表
     * @param myDatas            待添加的能力
     * @param addTargetPositions 添加位置，-1表示添加到首位
     * @param isUseCache         是否缓存
     */
    public void addToMyAbilityAndUi2(List<AbilityBean> recommendDatas, AbilityBean myDatas, int addTargetPositions,
                              boolean isUseCache) {
        // The network is checked first, so without a connection the list stays unchanged and the
        // user only sees a toast.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            AppLogger.warn(true, "ii3", new Object[]{"addToMyAbilityAndUi() !NetworkUtil.isNetworkAvailable"});
            ToastUtil.showToast(R.string.feedback_no_network_connection_prompt);
            return;
        }

        if (recommendDatas == null || myDatas == null) {
            AppLogger.warn(true, "ii3", new Object[]{"addToMyAbilityAndUi myDatas or bean == null"});
            return;
        }

        // -1 puts the item at the head of the list; any other index must already exist in the
        // list. For a list of size 3, indexes 0 to 2 are accepted, but 3 (an append at the end) is
        // logged and nothing changes.
        if (addTargetPositions == -1) {
            recommendDatas.add(0, myDatas);
        } else if (addTargetPositions >= 0 && addTargetPositions < recommendDatas.size()) {
            recommendDatas.add(addTargetPositions, myDatas);
        } else {
            AppLogger.warn(true, "ii3",
                    new Object[]{"addToMyAbilityAndUi error addTargetPosition = ", Integer.valueOf(addTargetPositions)});
            return;
        }
        // The caller's list was changed in place, so the caller also sees the inserted item.
        refreshAbilityList(recommendDatas);
    }

    public final void refreshAbilityList(List<AbilityBean> data) {
        // The filter is told whether the host is anything other than the gallery activity; what
        // that flag changes lies inside AbilityListUtils.
        boolean content = !(this.activity instanceof AbilityGalleryActivity);
        List<AbilityBean> myAbilityList = AbilityListUtils.filterAbilities(AbilityCache.REFRESH_ALL, data,
                content);

        // While no adapter is set, the display step and the changed flag are both skipped, but the
        // cache and table are still written.
        if (this.myAbilityAdapter != null) {
            this.myAbilityAdapter.setAbilities(myAbilityList);
            AbilityCache.getInstance().setAbilityChanged(true);
        }

        // 全量缓存
        LinkedHashMap<String, List<AbilityBean>> allMap = AbilityCache.getInstance()
                .getHashMap(AbilityCache.REFRESH_ALL);
        // The map from the cache is changed and then set back, and it holds this same list object
        // under "all_service".
        allMap.put("all_service", data);
        AbilityCache.getInstance().setHashMap(AbilityCache.REFRESH_ALL, allMap);

        // The map is read back after setHashMap, so the stored order comes from what the cache now
        // holds.
        LinkedHashMap<String, List<AbilityBean>> newMap = AbilityCache.getInstance()
                .getHashMap(AbilityCache.REFRESH_ALL);
        if (newMap != null) {

            List<AbilityBean> list = newMap.get("all_service");
            if (list != null) {
                // Order numbers count only non-null entries: for [A, null, B], A gets 0 and B gets
                // 1.
                int currentOperatorIndex = 0;
                List<AbilityOrderBean> beans = new ArrayList<>(10);
                for (AbilityBean bean : list) {
                    if (bean == null) {
                        continue;
                    }
                    AbilityOrderBean abilityOrderBean = new AbilityOrderBean();
                    abilityOrderBean.setAbilityOrder(currentOperatorIndex);
                    abilityOrderBean.setAbility(bean);
                    beans.add(abilityOrderBean);
                    currentOperatorIndex++;
                }
                // Only the row returned by query(0) is updated; when it is null nothing is
                // written, but the cache save below still runs.
                AbilityTable abilityTable = AbilityDbManager.query(0);
                if (abilityTable != null) {
                    abilityTable.setAbilityList(JsonUtil3.toJson(beans));
                    AbilityDbManager.update(abilityTable);
                }
            }
        }

        AbilityCache.getInstance().saveAbilities(data);
    }
}
