/*
 * Forwards taps and long presses on abilities from a HandSearchAbilityView's list to its hosting
 * activity, but only when that activity is an AbilityBaseActivity; otherwise both events are
 * dropped. A tap also records the ability's name in the view's history and shows the title row
 * again if it was gone.
 */
package cafebabe;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.view.HandSearchAbilityView;

public class AbilityViewListener implements AbilityAdapter.AbilityListener {
    public final HandSearchAbilityView view;

    public AbilityViewListener(HandSearchAbilityView handSearchAbilityView) {
        this.view = handSearchAbilityView;
    }

    @Override
    public void onAbilityTapped(AbilityBean abilityBean) {
        // A null bean is logged and dropped before any view state is touched.
        if (abilityBean == null) {
            AppLogger.warn(true, HandSearchAbilityView.TAG, "onServiceViewClick abilityBean is null");
            return;
        }
        Activity activity = this.view.activity;
        if (activity instanceof AbilityBaseActivity) {
            this.view.historyLayout.addHistory(abilityBean.getName());
            LinearLayout linearLayout = this.view.titleLayout;
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the title row reappears once
            // history exists; a null title layout is simply skipped.
            if (linearLayout != null && linearLayout.getVisibility() == 8) {
                this.view.titleLayout.setVisibility(0);
            }
            ((AbilityBaseActivity) this.view.activity).addRecentAbility(abilityBean);
        }
    }

    @Override
    public void onAbilityHighlighted(String str, View view2, AbilityBean abilityBean) {
        Activity activity = this.view.activity;
        if (activity instanceof AbilityBaseActivity) {
            ((AbilityBaseActivity) activity).dealAbilityLongClick(view2, 4, abilityBean);
        }
    }
}
