package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.about.PermissionNoticeActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.login.LauncherActivity;
import com.huawei.smarthome.mine.CountrySelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * The program's start: the launcher intent starts LauncherActivity, a new user agrees to the
 * agreement and the permission notice, and the app goes on to the main page. Run alone
 * (-Dtest=StartTest) it prints the screen it reached with its texts and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void theLauncherLeadsANewUserToTheMainPage() throws Exception {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, LauncherActivity.class.getName());
        // the platform creates the app's own services that the start binds to
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        // and finds no service of a plugin that is not installed
        shadowOf(app).declareActionUnbindable("com.xiaotun.plugin.remote.SecurityControlService");
        Deque<Activity> shown = new ArrayDeque<>();
        Deque<Intent> requests = new ArrayDeque<>();
        shown.push(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        requests.push(launch);
        List<String> screens = new ArrayList<>();
        screens.add(LauncherActivity.class.getSimpleName());
        for (int step = 0; step < 12 && !(shown.peek() instanceof MainActivity); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Activity top = shown.peek();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(top).getNextStartedActivity();
            }
            if (next != null) {
                Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown.push(Robolectric.buildActivity(page, next).setup().get());
                requests.push(next);
                screens.add(page.getSimpleName());
            } else if (top.isFinishing() && shown.size() > 1) {
                shown.pop();
                shadowOf(shown.peek()).receiveResult(requests.pop(), shadowOf(top).getResultCode(),
                    shadowOf(top).getResultIntent());
            } else {
                answerAsNewUser(top);
            }
        }
        Activity current = shown.peek();
        shadowOf(Looper.getMainLooper()).idle();
        View root = current.getWindow().getDecorView();
        System.out.println("start: " + String.join(" -> ", screens));
        System.out.println("texts: " + texts(root, new ArrayList<>()));
        writePicture(root, new File("target/start-screen.png"));
        assertEquals(MainActivity.class, current.getClass());
    }

    private static void answerAsNewUser(Activity page) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.positive_btn).performClick();
        } else if (page instanceof CountrySelectActivity) {
            int china = ((CountrySelectActivity) page).countryList.indexOf(new Locale("", "CN").getDisplayCountry());
            ((ListView) page.findViewById(R.id.country_list_view)).performItemClick(null, china, china);
        } else if (page instanceof AgreementActivity) {
            page.findViewById(R.id.useragreement_start).performClick();
        } else if (page instanceof PermissionNoticeActivity) {
            page.findViewById(R.id.permission_start).performClick();
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void writePicture(View root, File file) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
