package cafebabe;

import com.huawei.smarthome.view.MyHomeViewPager;

/**
 * When a login ends without a signed-in user, closes the user guide of the main page if it is
 * still showing.
 */
public class LoginEndDismissTask implements Runnable {
    public final HomeNoticeController helper;

    public final MyHomeViewPager viewPager;

    public final MainGuide guide;

    public LoginEndDismissTask(HomeNoticeController helper, MyHomeViewPager viewPager, MainGuide guide) {
        this.helper = helper;
        this.viewPager = viewPager;
        this.guide = guide;
    }

    @Override
    public void run() {
        if (guide != null && guide.isShowing) {
            guide.dismissGuide();
        }
    }
}
