package com.huawei.hiscenario.ui.fragment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.discovery.SceneRecommendationCards;
import com.huawei.hiscenario.ui.activity.SceneRecommendationActivity;
import com.huawei.hiscenario.ui.fragment.discovery.secondpage.DiscoverySecondPageActivity;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import cafebabe.HiScenarioInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The scene pages opened with the extras their callers build: a scene's detail page shows its
 * description, its flow and its menu (voice commands) and asks before leaving an edit, a theme page
 * adds one web card per recommendation, and the discovery second page and the recommendations open
 * on their lists (the recommendations' cards with their titles).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ScenePagesLayoutTest {
    private static final String SCENE = "{\"scenarioCard\":{\"title\":\"Evening\",\"scenarioCardId\":\"c1\","
        + "\"description\":\"lights down\",\"backgroundColor\":\"#336699\"},\"flow\":[{\"id\":\"f1\",\"trigger\":"
        + "{\"eventLogic\":\"or\",\"events\":[{\"eventType\":\"huawei.event.manual\",\"eventId\":\"e1\",\"title\":\"Tap\"}]},"
        + "\"actions\":[{\"actionId\":\"a1\",\"actionType\":\"huawei.action.notice\",\"title\":\"Notice\",\"input\":[{}]}]}]}";

    private static final String THEME = "{\"themeCard\":{\"id\":7,\"title\":\"Home\",\"hideHead\":0},"
        + "\"authorInfo\":{\"authorName\":\"Ann\",\"title\":\"Editor\"},\"scenarioRecommendList\":["
        + "{\"url\":\"https://a.invalid/1\",\"scenarioDisplay\":\"icon\",\"scenarios\":[{\"scenarioCard\":{\"title\":\"S1\"}}]},"
        + "{\"url\":\"https://a.invalid/2\",\"scenarioDisplay\":\"card\",\"scenarios\":[{\"scenarioCard\":{\"title\":\"S2\"}}]},"
        + "{\"url\":\"https://a.invalid/3\",\"scenarioCardDetail\":" + SCENE + "}]}";

    @Test
    public void scenePagesOpenOnTheirContent() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        CustCommUtil.setRegion(app, "ZH");
        HiScenarioInitializer.INSTANCE.init();

        SceneDetailActivity detail = (SceneDetailActivity) open(new Intent(app, SceneDetailActivity.class).putExtra("sceneJsonString", SCENE));
        assertEquals("lights down", ((TextView) detail.findViewById(R.id.detail_ttv_desc)).getText().toString());
        assertTrue(((ViewGroup) detail.findViewById(R.id.rcv_action)).getChildCount() > 0);
        // the title bar's more takes the touch (the toolbar lies under it) and opens its menu, whose
        // first row opens the voice commands
        GeneralTitleView titleBar = detail.findViewById(R.id.gtv_title_view);
        StartTest.Start.touch(titleBar.getRightImageButton());
        ViewGroup menu = detail.popupWindow.getContentView().findViewById(R.id.recyclerView);
        StartTest.Start.touch(menu.getChildAt(0));
        ViewGroup commands = open(shadowOf(detail).getNextStartedActivity()).findViewById(R.id.custom_area_view);
        // the add row adds a command row, whose clear icon takes it away; a row holds its own views only
        StartTest.Start.touch(commands.getChildAt(1).findViewById(R.id.bottom_button));
        assertEquals(3, commands.getChildCount());
        assertNull(commands.getChildAt(1).findViewById(R.id.bottom_button));
        assertNull(commands.getChildAt(2).findViewById(R.id.et_edit_text));
        StartTest.Start.touch(commands.getChildAt(1).findViewById(R.id.iv_clear));
        assertEquals(2, commands.getChildCount());
        // the menu's settings row opens the scene's settings, whose title starts after the back button
        StartTest.Start.touch(titleBar.getRightImageButton());
        StartTest.Start.touch(menu.getChildAt(1));
        GeneralTitleView settings = open(shadowOf(detail).getNextStartedActivity()).findViewById(R.id.baseGeneralTitleView);
        assertTrue(settings.getTitleTextView().getLeft() >= settings.getLeftImageButton().getRight());
        // back after an edit (the edit page's renamed scene) asks in words to save or discard it
        detail.onActivityResult(100, 4000, new Intent().putExtra("sceneJson", SCENE.replace("Evening", "Night")));
        StartTest.Start.touch(titleBar.getLeftImageButton());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.hiscenario_detail_back_alert), ((TextView) ShadowDialog.getLatestDialog()
            .findViewById(R.id.tv_detail_back_alert)).getText().toString());
        assertFalse(detail.isFinishing());
        detail.finish();

        Activity theme = open(new Intent(app, ThemeDetailActivity.class).putExtra("sceneJsonString", THEME)
            .putExtra("hiscenario_discovery_tab_id", "1").putExtra("from", "discovery"));
        ViewGroup cards = theme.findViewById(R.id.ll_fragment);
        assertEquals(3, cards.getChildCount());
        assertNotNull(cards.getChildAt(0).findViewById(R.id.webview));
        assertEquals("Ann", ((TextView) theme.findViewById(R.id.detail_authorName)).getText().toString());
        theme.finish();

        // a theme of one web card offers its share sheet; copying the link closes it
        ThemeDetailActivity shared = (ThemeDetailActivity) open(new Intent(app, ThemeDetailActivity.class)
            .putExtra("sceneJsonString", "{\"themeCard\":{\"id\":8,\"title\":\"Tips\",\"hideHead\":0},"
                + "\"authorInfo\":{\"authorName\":\"Ann\"},\"scenarioRecommendList\":[{\"url\":\"https://a.invalid/4\"}]}")
            .putExtra("hiscenario_discovery_tab_id", "1").putExtra("from", "discovery"));
        StartTest.Start.touch(shared.shareButton);
        ImageButton copyLink = shared.shareFragment.requireView().findViewById(R.id.copyLinkBtn);
        assertNotNull(copyLink.getDrawable());
        StartTest.Start.touch(copyLink);
        assertFalse(shared.shareFragment.isAdded());
        // the copied text ends with the link as it opens, without JSON quotes
        assertTrue(app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString()
            .endsWith("Tipshttps://a.invalid/4"));
        shared.finish();

        DiscoverySecondPageActivity second = (DiscoverySecondPageActivity) open(new Intent(app, DiscoverySecondPageActivity.class));
        assertNotNull(second.findViewById(R.id.recyclerView));
        // a cool-play card's detail (the query's answer) whose id is null opens the cool-play page
        second.mHandler.obtainMessage(10, 0, 0, "{\"templateType\":\"coolPlay\",\"id\":null,\"title\":\"Play\"}").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CoolPlayActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // the recommendations show the cards of the cloud's page with their titles
        SceneRecommendationActivity recommended = (SceneRecommendationActivity) open(new Intent(app, SceneRecommendationActivity.class));
        recommended.new RefreshCallback().onResponse(new Response<>(200, "OK", null, GsonUtils.fromJson(
            "{\"cardInfoList\":[{\"title\":\"Morning\",\"templateId\":1},{\"title\":\"Night\",\"templateId\":2}]}",
            SceneRecommendationCards.class), null));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> titled = new ArrayList<>();
        recommended.findViewById(R.id.recyclerView).findViewsWithText(titled, "Morning", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());
    }

    private static Activity open(Intent intent) {
        try {
            Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertFalse(page.isFinishing());
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
