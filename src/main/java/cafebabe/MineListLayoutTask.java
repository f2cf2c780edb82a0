package cafebabe;

import com.huawei.smarthome.mine.MineFragment;

/**
 * Posted on the "mine" list when the page comes back: redraws the rows (red dots, laboratory
 * row) and lays the message centre and the account header out again for the current window.
 */
public class MineListLayoutTask implements Runnable {
    public final MineFragment fragment;

    public MineListLayoutTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.listAdapter != null) {
            fragment.listAdapter.notifyDataSetChanged();
        }
        fragment.refreshMessageCenterMargin();
        fragment.setPersonInfoMargin();
    }
}
