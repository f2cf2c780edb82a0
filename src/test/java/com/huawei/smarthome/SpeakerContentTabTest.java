package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import cafebabe.DeviceEntityConverter;
import cafebabe.EventBus;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;
import com.huawei.smarthome.content.speaker.ui.activity.MusicSetActivity;
import com.huawei.smarthome.content.speaker.ui.fragment.MainFragment;
import com.huawei.smarthome.content.speaker.ui.fragment.SkillFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The content tab of a speaker's owner in China: a touch on its "skill" tab opens the skills,
 * whose first category takes a touch (its page's scripts, not downloaded here, answer "loading"),
 * as does its search icon; its speaker row opens the speaker list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class SpeakerContentTabTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void theSkillTabAndASkillCategoryTakeTouches() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the user's speaker as a cloud sync stores it
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setDeviceType("00A");
        info.setManu("001");
        AiLifeDeviceEntity speaker = new AiLifeDeviceEntity();
        speaker.setDeviceId("speaker-1");
        speaker.setRole("owner");
        speaker.setDeviceName("Kitchen speaker");
        speaker.setStatus("online");
        speaker.setDeviceInfo(info);
        // and a second one, of a product that the speaker's own random play does not serve
        DeviceInfoEntity info2 = new DeviceInfoEntity();
        info2.setDeviceType("00A");
        info2.setManu("001");
        info2.setProductId("003R");
        AiLifeDeviceEntity living = new AiLifeDeviceEntity();
        living.setDeviceId("speaker-2");
        living.setRole("owner");
        living.setDeviceName("Living room speaker");
        living.setStatus("online");
        living.setDeviceInfo(info2);
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", speaker, false),
            DeviceEntityConverter.toDeviceInfoTable(user, "home-1", living, false)));
        MainActivity main = (MainActivity) start.current();
        start.focus(main);
        StartTest.Start.touch(main.bottomNavigation.getChildAt(2));

        MainFragment content = MainFragment.getInstance();
        // the play bar opens with its defaults: the ring's play sign and the default title
        assertNotNull(content.mPlayButtonImage.getDrawable());
        assertEquals(main.getString(R.string.play_control_bottom_default_title), content.mPlayingTitle.getText().toString());
        // and no spinner over it before a request
        assertTrue(!content.mPlayButtonBar.isShown());
        StartTest.Start.touch(content.mMainTabLayout.getTabAt(3).view);
        assertEquals(3, content.mViewPager.getCurrentItem());
        ShadowToast.reset();
        StartTest.Start.touch(SkillFragment.getInstance().mHorizontalRecyclerView.getChildAt(0));
        assertEquals(ReactNativeActivityUtil.LOADING, ShadowToast.getTextOfLatestToast());
        // the ranking's "recent" tab shows the recent list; its "more" link opens the whole ranking
        SkillFragment skills = SkillFragment.getInstance();
        StartTest.Start.touch(skills.mRecentTextView);
        assertEquals(R.id.tv_recent, skills.mFragmentTag);
        ShadowToast.reset();
        StartTest.Start.touch(skills.mRankMoreLayout);
        assertEquals(ReactNativeActivityUtil.LOADING, ShadowToast.getTextOfLatestToast());
        // a recent skill, taken offline, as the page's answer hands it; the user scrolls its ranked
        // row into view and touches it (an offline skill answers so); the recommend "more" link lies
        // inside the column
        RecentBean.SkillsEntity recent = new RecentBean.SkillsEntity();
        recent.setId("skill-1");
        recent.setName("Weather");
        recent.setSkillStatus("obtained");
        skills.updateRecentView(List.of(recent));
        shadowOf(Looper.getMainLooper()).idle();
        View ranked = skills.mChildFragment.mChildRecyclerView.getChildAt(0);
        ranked.requestRectangleOnScreen(new Rect(0, 0, ranked.getWidth(), ranked.getHeight()), true);
        StartTest.Start.touch(ranked);
        assertEquals(main.getString(R.string.skill_obtained), ShadowToast.getTextOfLatestToast());
        View column = (View) skills.mRecommendMoreLayout.getParent();
        assertTrue(skills.mRecommendMoreLayout.getTop() < column.getHeight());
        ShadowToast.reset();
        // the search icon shows its art (a touch on a bare spot falls to the play bar, which loads alike)
        ImageView search = content.getView().findViewById(R.id.fragment_main_image_view_search);
        assertNotNull(search.getDrawable());
        StartTest.Start.touch(search);
        assertEquals(ReactNativeActivityUtil.LOADING, ShadowToast.getTextOfLatestToast());
        // the search and settings icons stand at the end of the speaker row; settings opens its page
        View set = content.getView().findViewById(R.id.music_set_image_view);
        int[] row = new int[2], icon = new int[2], icon2 = new int[2];
        content.getView().findViewById(R.id.current_speaker).getLocationOnScreen(row);
        set.getLocationOnScreen(icon);
        search.getLocationOnScreen(icon2);
        assertEquals(row[1], icon[1]);
        assertEquals(row[1], icon2[1]);
        StartTest.Start.touch(set);
        assertEquals(MusicSetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the sync's end posts this; the speaker row then opens the list of the user's speakers
        EventBus.dispatch(new EventBus.Event2("category_list_refresh"));
        StartTest.Start.touch(content.getView().findViewById(R.id.current_speaker));
        assertTrue(content.mListView.isShown());
        assertEquals(2, content.mListView.getCount());
        // the play bar is one row: the play ring a small square, then "next song" with its art, whose
        // touch asks the speaker for the next song (a muted speaker answers so)
        assertEquals(content.mPlayButton.getHeight(), content.mPlayButton.getWidth());
        assertTrue(content.mPlayButton.getLeft() >= content.mPlayingIcon.getRight());
        assertTrue(content.mNextSong.getLeft() >= content.mPlayButton.getRight());
        assertNotNull(content.mNextSong.getDrawable());
        PlayManager.getInstance().isMute = true;
        ShadowToast.reset();
        StartTest.Start.touch(content.mNextSong);
        PlayManager.getInstance().isMute = false;
        assertEquals(main.getString(R.string.speaker_is_mute_retry_again_after_cancel),
            ShadowToast.getTextOfLatestToast());
        // the speaker list's row picks the living room speaker; a first play on it hands the app's own
        // songs to the speaker cloud, whose host the domain sync gives (it stands in here: it gives the
        // speaker's cloud id and answers nothing else)
        List<String> sent = new CopyOnWriteArrayList<>();
        DataBaseApi.setInternalStorage("speakerGrayCloudDomain", "speaker.cloud.test");
        SpeakerCloudHttp.sClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().body() != null) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.add(body.readUtf8());
            }
            if (!chain.request().url().encodedPath().endsWith("/sessions/deviceids")) {
                throw new IOException("no answer");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "{\"ioTDeviceIDs\":[{\"deviceID\":\"xin-2\"}]}")).build();
        }).build();
        try {
            StartTest.Start.touch(content.getView().findViewById(R.id.current_speaker));
            for (int i = 0; i < content.mListView.getChildCount(); i++) {
                if (StartTest.Start.texts(content.mListView.getChildAt(i), new ArrayList<>()).toString().contains("Living room speaker")) {
                    StartTest.Start.touch(content.mListView.getChildAt(i));
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals("003R", DeviceListSingleton.getInstance().getCurrentSpeaker().getProdId());
            StartTest.Start.touch(content.mPlayButton);
            for (int wait = 0; wait < 100 && sent.stream().noneMatch(b -> b.contains("Morning Light")); wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            SpeakerCloudHttp.sClient = null;
        }
        assertTrue(sent.toString(), sent.stream().anyMatch(b -> b.contains("\"title\":\"Morning Light\"")
            && b.contains("\"artistName\":\"Chen Hao\"") && b.contains("\"token\":\"1003\"")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics; the test above runs on stand-in ones
    public void thePlayBarShowsTitleAndArtistOnOneLineEach() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setDeviceType("00A");
        info.setManu("001");
        AiLifeDeviceEntity speaker = new AiLifeDeviceEntity();
        speaker.setDeviceId("speaker-1");
        speaker.setRole("owner");
        speaker.setStatus("online");
        speaker.setDeviceInfo(info);
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", speaker, false)));
        MainActivity main = (MainActivity) start.current();
        start.focus(main);
        StartTest.Start.touch(main.bottomNavigation.getChildAt(2));

        MainFragment content = MainFragment.getInstance();
        assertEquals(1, content.mPlayingTitle.getLineCount());
        assertEquals(1, content.mPlayingArtist.getLineCount());
        assertTrue(content.mPlayingArtist.getBottom() <= ((View) content.mPlayingArtist.getParent()).getHeight());
    }
}
