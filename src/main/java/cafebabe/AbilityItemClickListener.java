package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.view.HagDragGridView;

/**
 * Item clicks of two ability screens. In the service grids of the ability detail page it keeps
 * the grid manager and the grid's index for the grid's own click handling. On the ability gallery,
 * whose items can be added, a tap records the ability as recently used and a long press opens the
 * ability popup (type 4), as on the more-abilities page.
 */
public class AbilityItemClickListener implements HagDragGridView.ItemClickListener, AbilityAdapter.AbilityListener {

    public final AbilityGridManager owner;
    public final int position;

    public final AbilityBaseActivity activity;

    public AbilityItemClickListener(AbilityGridManager owner, int position) {
        this.owner = owner;
        this.position = position;
        this.activity = null;
    }

    public AbilityItemClickListener(AbilityBaseActivity activity) {
        this.owner = null;
        this.position = -1;
        this.activity = activity;
    }

    @Override
    public void onAbilityTapped(AbilityBean abilityBean) {
        if (activity != null) {
            activity.addRecentAbility(abilityBean);
        }
    }

    @Override
    public void onAbilityHighlighted(String serviceType, View view, AbilityBean abilityBean) {
        if (activity != null) {
            activity.dealAbilityLongClick(view, 4, abilityBean);
        }
    }
}
