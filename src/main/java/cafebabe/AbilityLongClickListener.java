package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.bean.AbilityBean;

/**
 * A long press on an ability of the grid is passed to the adapter's listener, which offers to add
 * or remove it.
 */
public class AbilityLongClickListener implements View.OnLongClickListener {
    public final AbilityAdapter adapter;

    public final AbilityBean ability;

    public AbilityLongClickListener(AbilityAdapter adapter, AbilityBean ability) {
        this.adapter = adapter;
        this.ability = ability;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.clickListener == null) {
            return false;
        }
        adapter.clickListener.onAbilityHighlighted(adapter.serviceType, view, ability);
        return true;
    }
}
