/*
 * Feeds a banner success message and a content success message straight into a presenter that has
 * no view attached, and passes as long as neither dispatch throws. The static AarApp.sIsAttach
 * flag is set true for the run and restored in finally, so later tests in the same process see its
 * earlier value.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AudioAndChildPresenterImplTest {
    @Test
    public void resultsArrivingWithoutAViewAreDropped() {
        boolean attached = AarApp.sIsAttach;
        AarApp.sIsAttach = true;
        try {
            AudioAndChildPresenterImpl presenter = new AudioAndChildPresenterImpl();
            AudioAndChildBean content = new AudioAndChildBean();
            // The content bean gets an empty list rather than no list.
            content.setDataInfo(new ArrayList<>());
            presenter.dispatchMessage(Message.obtain(null,
                AudioAndChildPresenterImpl.MESSAGE_GET_BANNER_SUCCESS, new BannerBean()));
            presenter.dispatchMessage(Message.obtain(null,
                AudioAndChildPresenterImpl.MESSAGE_GET_CONTENT_SUCCESS, content));
        } finally {
            AarApp.sIsAttach = attached;
        }
    }
}
