package cafebabe;

import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;
import com.huawei.smarthome.lottery.fragment.MyAwardFragment;

/**
 * The award list's action listener of an award tab; it holds the tab the award rows belong to.
 */
public class MyAwardActionListener implements MyAwardAdapter.AwardActionListener {
    public final MyAwardFragment fragment;

    public MyAwardActionListener(MyAwardFragment fragment) {
        this.fragment = fragment;
    }
}
