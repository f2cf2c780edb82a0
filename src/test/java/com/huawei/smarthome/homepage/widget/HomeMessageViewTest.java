/*
 * Shows that a message view whose head feed has no format drops that feed. The view is marked
 * visible and holds a single blank FeedInfo. After one refresh the feed list must be empty.
 */
package com.huawei.smarthome.homepage.widget;

import static org.junit.Assert.assertTrue;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeMessageViewTest {
    @Test
    public void aHeadFeedWithoutFormatIsDroppedAndTheDisplayEnds() {
        HomeMessageView view = new HomeMessageView(RuntimeEnvironment.getApplication());
        view.messageLayoutVisiable = true;
        // A CopyOnWriteArrayList is set directly on the view, and refreshDisplay() reads the same
        // list.
        view.feedList = new CopyOnWriteArrayList<>();
        view.feedList.add(new FeedInfo());

        view.refreshDisplay();

        // Only the blank feed was held, so an empty list shows it was removed rather than shown.
        assertTrue(view.feedList.isEmpty());
    }
}
