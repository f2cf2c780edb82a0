package cafebabe;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;

/**
 * Shows the signed-in home page's guide once its toolbar has been laid out.
 */
public class HomePageGuideRunnable implements Runnable {
    public final HomePageFragment fragment;

    public HomePageGuideRunnable(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeUserGuide guide = fragment.guideManager;
        if (guide != null) {
            guide.showGuide();
        }
    }
}
