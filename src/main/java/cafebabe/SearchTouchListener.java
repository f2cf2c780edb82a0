package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.common.ui.view.SearchCommonView;
import com.huawei.smarthome.hag.view.HandSearchAbilityView;

/**
 * A tap on the search box of the common search view or of the ability search view opens the
 * search (once); the box still gets the touch for its cursor.
 */
public class SearchTouchListener implements View.OnTouchListener {
    private final SearchCommonView commonView;

    private final HandSearchAbilityView abilityView;

    public SearchTouchListener(SearchCommonView view) {
        this.commonView = view;
        this.abilityView = null;
    }

    public SearchTouchListener(HandSearchAbilityView view) {
        this.commonView = null;
        this.abilityView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (abilityView != null) {
            HandSearchAbilityView.expandSearch(abilityView);
        } else if (!commonView.expanded) {
            commonView.expanded = true;
            commonView.startExpandAnimation();
            if (commonView.callback != null) {
                commonView.callback.onSearchExpanded();
            }
        }
        return false;
    }
}
