package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The "add" button of an ability's long-press popup: closes the popup and adds the ability to the
 * user's services ("all_service" of the my-service cache), stores them and reports the new list;
 * without network the report is left for the retry the gallery makes on leaving.
 */
public class AddAbilityClickListener implements View.OnClickListener {
    private static final String TAG = "AddAbilityClickListener";

    public final AbilityBaseActivity activity;

    public final AbilityBean abilityBean;

    public AddAbilityClickListener(AbilityBaseActivity activity, AbilityBean abilityBean) {
        this.activity = activity;
        this.abilityBean = abilityBean;
    }

    @Override
    public void onClick(View view) {
        activity.dismissWindowDialog();
        AbilityCache cache = AbilityCache.getInstance();
        LinkedHashMap<String, List<AbilityBean>> myServiceMap = cache.getServiceMap(AbilityCache.CACHE_TYPE_MY_SERVICE);
        List<AbilityBean> myServices = myServiceMap.get("all_service");
        if (myServices == null) {
            myServices = new ArrayList<>(10);
            myServiceMap.put("all_service", myServices);
            cache.putSubTypes(AbilityCache.CACHE_TYPE_MY_SERVICE, myServiceMap);
        }
        if (AbilityListUtils.containsAbility(myServices, abilityBean)) {
            Logger2.info(true, TAG, "ability already added");
            return;
        }
        myServices.add(abilityBean);
        AbilityListUtils.saveAllService();
        if (NetworkUtil.isNetworkAvailable(activity)) {
            cache.retryReport(myServices);
        } else {
            cache.setAbilityChanged(true);
        }
    }
}
