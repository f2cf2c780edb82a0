/*
 * Keeps the drag-enabled grids of an ability screen, lets callers reach each grid's adapter and
 * items by index, and passes a dropped item to the activity's presenter. The constructor filters
 * the given grids once. getAbilityItem builds on getGridAdapter, and both return null on a bad
 * index or an unexpected adapter instead of throwing.
 */
package cafebabe;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.view.HagDragGridView;

import java.util.ArrayList;
import java.util.List;

public class AbilityGridManager {
    public HagDragGridView currentGridView;
    public List<HagDragGridView> gridViews;
    public AbilityBaseActivity activity;

    /**
     * Only HagDragGridView entries are kept, so each skipped plain GridView shifts every later
     * grid down one index. A null list gives an empty list.
     */
    public AbilityGridManager(AbilityBaseActivity abilityBaseActivity, List<GridView> gridViewList) {
        this.activity = abilityBaseActivity;
        ArrayList dragGridViews = new ArrayList(10);
        if (gridViewList != null) {
            for (GridView gridView : gridViewList) {
                if (gridView instanceof HagDragGridView) {
                    dragGridViews.add((HagDragGridView) gridView);
                } else {
                    AppLogger.debug(true, "gi3", new Object[]{"gridView not instanceof HagDragGridView"});
                }
            }
        }
        this.gridViews = dragGridViews;
    }

    /**
     * Returns null when the index is outside 0..size-1, the grid is null, or its adapter is not an
     * AbilityAdapter. For example, index 2 with two grids gives null.
     */
    public final AbilityAdapter getGridAdapter(int i) {
        ListAdapter adapter;
        GridView gridView;
        List<HagDragGridView> list = this.gridViews;
        if (list == null || i < 0 || i >= list.size() || (gridView = this.gridViews.get(i)) == null || (adapter = gridView.getAdapter()) == null || !(adapter instanceof AbilityAdapter)) {
            return null;
        }
        return (AbilityAdapter) adapter;
    }

    /**
     * i picks the grid and i2 the position inside its adapter. A missing adapter or a
     * non-AbilityBean item yields null.
     */
    public final AbilityBean getAbilityItem(int i, int i2) {
        AbilityAdapter adapter;
        Object item;
        AbilityBean abilityBean = null;
        if (!((adapter = getGridAdapter(i)) == null || (item = adapter.getItem(i2)) == null || !(item instanceof AbilityBean))) {
            abilityBean = (AbilityBean) item;
        }
        return abilityBean;
    }

    /**
     * list must not be null, because its size is logged first. Without an activity or presenter
     * the drop is ignored.
     */
    public final void addDragItemToMyAbility(List<AbilityBean> list, AbilityBean abilityBean, int i) {
        AbilityListManager abilityListManager;
        AppLogger.info(true, "gi3", new Object[]{"addDragItemToMyAbility myDatas.size = ", Integer.valueOf(list.size()), " addTargetPosition = ", Integer.valueOf(i)});
        AbilityBaseActivity abilityBaseActivity = this.activity;
        if (abilityBaseActivity != null && (abilityListManager = abilityBaseActivity.presenter) != null) {
            abilityListManager.addToMyAbilityAndUi2(list, abilityBean, i, true);
        }
    }
}
