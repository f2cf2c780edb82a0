package cafebabe;

import com.huawei.smarthome.activity.HomeListActivity;
import com.huawei.smarthome.adapter.HomeListAdapter;

/**
 * OnItemClickListener has no method; the class only holds the activity reference.
 */
public class ActivityHolder implements HomeListAdapter.OnItemClickListener {
    public final HomeListActivity activity;

    public ActivityHolder(HomeListActivity activity) {
        this.activity = activity;
    }
}
