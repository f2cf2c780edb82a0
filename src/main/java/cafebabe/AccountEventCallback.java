package cafebabe;

import com.huawei.smarthome.homepage.fragment.HomeMainFragment;

/**
 * The home main page's account and network events, handled on the main thread: the two
 * "change_to_..." events show the home or the login child page, the account and sign-in events
 * (and a home MBB refresh) choose the page again from the account state, a network change
 * refreshes the login page.
 */
public class AccountEventCallback implements EventBus.EventListener2 {
    private static final String TAG = "AccountEventCallback";

    public final HomeRouter router;

    public AccountEventCallback(HomeRouter router) {
        this.router = router;
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event == null || event.name == null) {
            return;
        }
        final String name = event.name;
        AppLogger.info(true, TAG, "account event ", name);
        router.handler.post(() -> handleEvent(name));
    }

    private void handleEvent(String name) {
        HomeMainFragment fragment = router.fragment;
        switch (name) {
            case "change_to_home_fragment":
            case "change_to_home_from_start_used":
                router.fragmentRouter.navigateTo("fragment_tag_home");
                break;
            case "change_to_login_fragment":
                router.fragmentRouter.navigateTo("fragment_tag_login");
                break;
            case "connecttion_changed":
                fragment.handleNetworkTypeChange();
                break;
            default:
                fragment.handleAccountStateChanged();
                break;
        }
    }
}
