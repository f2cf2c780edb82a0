package com.huawei.smarthome.group.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupNotificationManagerTest {
    @Test
    public void actionCarriesTitleAndIntent() {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("group.accept"),
            PendingIntent.FLAG_IMMUTABLE);
        Notification.Action action = new GroupNotificationManager(context).buildAction(intent, "Accept");
        assertEquals("Accept", action.title.toString());
        assertSame(intent, action.actionIntent);
    }
}
