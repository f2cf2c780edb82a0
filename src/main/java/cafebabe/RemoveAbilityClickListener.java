package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.List;

/**
 * The "remove" button of an ability's long-press popup: closes the popup and removes the ability
 * from the list it was pressed in, as AddAbilityClickListener adds it: popup type 0 (remove only)
 * is a service of the user's own list ("all_service" of the my-service cache), which is stored and
 * reported (or left for the retry without network); popup type 1 (add and remove) is an entry of
 * the recently used list, which is only stored.
 */
public class RemoveAbilityClickListener implements View.OnClickListener {
    private static final String TAG = "RemoveAbilityClickListener";

    public final AbilityBaseActivity activity;

    public final int popupType;

    public final AbilityBean abilityBean;

    public RemoveAbilityClickListener(AbilityBaseActivity activity, int popupType, AbilityBean abilityBean) {
        this.activity = activity;
        this.popupType = popupType;
        this.abilityBean = abilityBean;
    }

    @Override
    public void onClick(View view) {
        activity.dismissWindowDialog();
        AbilityCache cache = AbilityCache.getInstance();
        boolean isMyService = popupType == 0;
        String cacheType = isMyService ? AbilityCache.CACHE_TYPE_MY_SERVICE : AbilityCache.CACHE_TYPE_RECENT;
        List<AbilityBean> abilities = cache.getServiceMap(cacheType).get("all_service");
        if (abilities == null || !removeAbility(abilities)) {
            Logger2.info(true, TAG, "ability not in the list");
            return;
        }
        AbilityListUtils.saveAllService();
        if (!isMyService) {
            return;
        }
        if (NetworkUtil.isNetworkAvailable(activity)) {
            cache.retryReport(abilities);
        } else {
            cache.setAbilityChanged(true);
        }
    }

    private boolean removeAbility(List<AbilityBean> abilities) {
        String abilityId = abilityBean == null ? null : abilityBean.getAbilityId();
        for (int index = 0; index < abilities.size(); index++) {
            AbilityBean item = abilities.get(index);
            if (item != null && TextUtils.equals(item.getAbilityId(), abilityId)) {
                abilities.remove(index);
                return true;
            }
        }
        return false;
    }
}
