package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

/**
 * Starts the family care preload of the home page off the main thread; the page counts as
 * preloading from here until the preload answer (PreloadCallback) arrives.
 */
public class HomePageInitTask implements Runnable {
    public final FamilyCareHomePageActivity activity;

    public HomePageInitTask(FamilyCareHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isPreloading = true;
        FamilyCareHomePageActivity.doPreload(activity);
    }
}
