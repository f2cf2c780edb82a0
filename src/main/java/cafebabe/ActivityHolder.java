package cafebabe;

import com.huawei.smarthome.activity.HomeListActivity;
import com.huawei.smarthome.adapter.HomeListAdapter;

/**
 * No OnItemClickListener2 method is implemented here; the class only holds the activity reference.
 */
public class ActivityHolder implements HomeListAdapter.OnItemClickListener2 {
    public final HomeListActivity activity;

    public ActivityHolder(HomeListActivity activity) {
        this.activity = activity;
    }
}
