package cafebabe;

import com.huawei.smarthome.mine.MineFragment;

/**
 * Lays out the mine page's personal info header again once the page has been laid out.
 */
public class MineHeadRefreshTask implements Runnable {
    public final MineFragment fragment;

    public MineHeadRefreshTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MineFragment.updatePersonInfoMargin(fragment);
    }
}
