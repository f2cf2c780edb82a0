package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.activity.MyServiceDetailActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;

/**
 * Taps and long presses on the abilities of an ability page: a tap records the ability as recently used; a
 * long press opens the page's ability popup (type 0 on the my-services page, whose items can be removed).
 */
public class AbilityActivityListener implements AbilityAdapter.AbilityListener {
    public final AbilityBaseActivity activity;

    private final int popupType;

    public AbilityActivityListener(MyServiceDetailActivity activity) {
        this(activity, 0);
    }

    protected AbilityActivityListener(AbilityBaseActivity activity, int popupType) {
        this.activity = activity;
        this.popupType = popupType;
    }

    @Override
    public void onAbilityTapped(AbilityBean abilityBean) {
        activity.addRecentAbility(abilityBean);
    }

    @Override
    public void onAbilityHighlighted(String serviceType, View view, AbilityBean abilityBean) {
        activity.dealAbilityLongClick(view, popupType, abilityBean);
    }
}
