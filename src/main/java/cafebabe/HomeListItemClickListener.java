package cafebabe;

import com.huawei.smarthome.activity.HomeListActivity;

/**
 * Row clicks of the home list page; the adapter opens the home through the page it holds.
 */
public class HomeListItemClickListener extends ActivityHolder {
    public HomeListItemClickListener(HomeListActivity activity) {
        super(activity);
    }
}
