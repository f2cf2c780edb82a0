/*
 * A dialog button handler that sends the user back to the app's main page and finishes the page
 * the dialog was shown on.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

/**
 * 返回主页，释放本页面
 */
public class HomePageNavigator implements PromptDialogParams.ButtonClickListener {
    public final PageNavigationHelper page;

    public HomePageNavigator(PageNavigationHelper page) {
        this.page = page;
    }

    @Override
    public void onButtonClick(View view) {
        AppLogger.info(true, "au2", new Object[] {"startHomePageActivity begin"});
        Intent intent = new Intent();
        intent.addFlags(603979776);
        intent.setClassName(this.page.activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        this.page.activity.startActivity(intent);
        // The current page is finished right after the main page is started, so Back does not
        // return to it.
        this.page.activity.finish();
        AppLogger.info(true, "au2", new Object[] {"startHomePageActivity end"});
    }
}
