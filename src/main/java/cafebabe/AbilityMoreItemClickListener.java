package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.activity.AbilityMoreActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;

/**
 * Taps and long presses on the abilities of the more-abilities page, whose items can be added: a tap records the ability as recently used; a
 * long press opens the ability popup (type 4).
 */
public class AbilityMoreItemClickListener implements AbilityAdapter.AbilityListener {
    public final AbilityMoreActivity activity;

    public AbilityMoreItemClickListener(AbilityMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAbilityTapped(AbilityBean abilityBean) {
        activity.addRecentAbility(abilityBean);
    }

    @Override
    public void onAbilityHighlighted(String serviceType, View view, AbilityBean abilityBean) {
        activity.dealAbilityLongClick(view, 4, abilityBean);
    }
}
