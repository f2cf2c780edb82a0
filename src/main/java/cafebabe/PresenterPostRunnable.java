package cafebabe;

/**
 * A device's new-version check has answered: the upgrade page shows the presenter's lists again.
 */
public class PresenterPostRunnable implements Runnable {
    public final DeviceUpgradePresenter presenter;

    public PresenterPostRunnable(DeviceUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.mActivity != null) {
            presenter.mActivity.refreshRecyclerView2();
        }
    }
}
