package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", speaker, false)));
        MainActivity main = (MainActivity) start.current();
        start.focus(main);
        StartTest.Start.touch(main.bottomNavigation.getChildAt(2));

        MainFragment content = MainFragment.getInstance();
        // the play bar opens with its defaults: the ring's play sign and the default title
        assertNotNull(content.mPlayButtonImage.getDrawable());
        assertEquals(main.getString(R.string.play_control_bottom_default_title), content.mPlayingTitle.getText().toString());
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
        assertEquals(1, content.mListView.getCount());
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
    }
}
