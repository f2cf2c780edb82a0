package com.huawei.smarthome.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.message.view.MessageCenterListItemViewHolder;
import com.huawei.smarthome.operation.R;

import cafebabe.AppContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message centre lists one row per message type, in the list's own row holder, and a tap on a
 * row opens that type's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MessageCenterListRowsTest {
    @Test
    public void rowsShowTheirTypeAndOpenItsMessages() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // as the Mine tab's message entry starts it
        Intent open = new Intent().setClassName(app, MessageCenterListActivity.class.getName())
            .putExtra("language_index", "0");
        MessageCenterListActivity page = Robolectric.buildActivity(MessageCenterListActivity.class, open).setup().get();

        // the list request's answer, which only the cloud gives (the stand-in answered a failure
        // first): the message types as the refresh stores them, then success
        ContentValues row = new ContentValues();
        row.put(MessageCenterListInfoTableManager.COLUMN_TYPE, "2");
        row.put(MessageCenterListInfoTableManager.COLUMN_TITLE, "Device messages");
        row.put(MessageCenterListInfoTableManager.COLUMN_BODY, "Door opened");
        row.put(MessageCenterListInfoTableManager.COLUMN_TIMESTAMP, 1700000000000L);
        AppContextHelper.databaseOperator.insert(MessageCenterListInfoTableManager.DATABASE_TABLE, null, row);
        page.new MessageListCallback().onResult(0, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.networkErrorLayout.getVisibility());

        MessageCenterListItemViewHolder holder =
            (MessageCenterListItemViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Device messages", holder.messageTypeView.getText().toString());
        assertEquals("Door opened", holder.messageTitleView.getText().toString());

        View content = holder.itemView.findViewById(R.id.message_content_layout);
        content.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageCenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("type"));

        // the title bar is one row: the title, then the more icon at its end; its back leaves
        int[] title = new int[2];
        int[] more = new int[2];
        page.appBar.getTitleTextView().getLocationInWindow(title);
        page.appBar.getRightImageView().getLocationInWindow(more);
        assertTrue(more[0] >= title[0] + page.appBar.getTitleTextView().getWidth());
        assertTrue(more[1] < title[1] + page.appBar.getTitleTextView().getHeight());
        StartTest.Start.touch(page.appBar.getLeftImage());
        assertTrue(page.isFinishing());
    }
}
