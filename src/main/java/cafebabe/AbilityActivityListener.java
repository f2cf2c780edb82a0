package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.activity.MyServiceDetailActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;

/**
 * Taps and long presses on the abilities of the my-services page, whose items can be removed: a tap records the ability as recently used; a
 * long press opens the ability popup (type 0).
 */
public class AbilityActivityListener implements AbilityAdapter.AbilityListener {
    public final MyServiceDetailActivity activity;

    public AbilityActivityListener(MyServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAbilityTapped(AbilityBean abilityBean) {
        activity.addRecentAbility(abilityBean);
    }

    @Override
    public void onAbilityHighlighted(String serviceType, View view, AbilityBean abilityBean) {
        activity.dealAbilityLongClick(view, 0, abilityBean);
    }
}
