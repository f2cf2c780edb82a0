package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.bean.AbilityBean;

/**
 * A tap on an ability of the grid opens it.
 */
public class AbilityClickListener implements View.OnClickListener {
    public final AbilityAdapter adapter;

    public final AbilityBean ability;

    public AbilityClickListener(AbilityAdapter adapter, AbilityBean ability) {
        this.adapter = adapter;
        this.ability = ability;
    }

    @Override
    public void onClick(View view) {
        adapter.onAbilityClicked(ability);
    }
}
