/*
 * Forwards each ability tap and highlight, with its arguments unchanged, to the itemListener of
 * the given AbilityMoreAdapter. When that field is null the event is dropped.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.adapter.AbilityMoreAdapter;
import com.huawei.smarthome.hag.bean.AbilityBean;

/**
 * 能力更多页面，对应Listener
 *
 */
public class AbilityMoreListener implements AbilityAdapter.AbilityListener {
    public final AbilityMoreAdapter adapter;

    public AbilityMoreListener(AbilityMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAbilityTapped(AbilityBean abilityBean) {
        // The listener is read from the adapter on every call rather than cached, so a listener
        // set on the adapter later still receives events.
        AbilityAdapter.AbilityListener itemListener = this.adapter.itemListener;
        if (itemListener != null) {
            itemListener.onAbilityTapped(abilityBean);
        }
    }

    @Override
    public void onAbilityHighlighted(String text, View view, AbilityBean abilityBean) {
        AbilityAdapter.AbilityListener itemListener = this.adapter.itemListener;
        if (itemListener != null) {
            itemListener.onAbilityHighlighted(text, view, abilityBean);
        }
    }
}
