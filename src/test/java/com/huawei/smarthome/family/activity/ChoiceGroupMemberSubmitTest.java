package com.huawei.smarthome.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.DeviceListHelper;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.AppRouterSelectEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adding members to a house group: on the member choice page in group mode, two members picked
 * through the account page are invited when the app bar's confirm is tapped; each invitation goes
 * to the home member cloud (here a local one that closes every connection).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ChoiceGroupMemberSubmitTest {
    @Test
    public void confirmingTwoPickedMembersInvitesEach() throws Exception {
        AtomicInteger connections = new AtomicInteger();
        // the account page and this page exchange the picked account under the app's data key,
        // which the white box hands out on a phone (its key material is not in the sources)
        AesCryptUtils.sKeys = new byte[32];
        new SecureRandom().nextBytes(AesCryptUtils.sKeys);
        try (ServerSocket cloud = new ServerSocket(0)) {
            Thread acceptor = new Thread(() -> {
                while (!cloud.isClosed()) {
                    try (Socket socket = cloud.accept()) {
                        connections.incrementAndGet();
                    } catch (IOException closed) {
                        return;
                    }
                }
            });
            acceptor.start();
            AppRouterSelectEntity route = new AppRouterSelectEntity();
            route.setSmarthomeHost("localhost");
            route.setHttpPort(cloud.getLocalPort());
            IotHostManager.getInstance().updateHostMessageWithTrs(route);

            // as the house member list's "add member" opens it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceSharedMemberActivity.class)
                .putExtra("choseHomeId", "home-1").putExtra("homeName", "Home").putExtra("from", "group");
            ChoiceSharedMemberActivity page = Robolectric.buildActivity(ChoiceSharedMemberActivity.class, intent)
                .setup().get();
            page.onWindowFocusChanged(true);
            pickByAccount(page, "Li Lei", "13800000001");
            pickByAccount(page, "Han Mei", "13800000002");
            assertEquals(2, page.mPositions.size());

            // the app bar's confirm shows its art (24dp inside its padding) and takes a touch
            ImageView confirm = page.mAppBar.getRightImageView();
            assertTrue("confirm draws in " + confirm.getWidth() + " px with its padding",
                confirm.getWidth() - confirm.getPaddingLeft() - confirm.getPaddingRight()
                    >= 24 * page.getResources().getDisplayMetrics().density);
            StartTest.Start.touch(confirm);
            // both invitations reach the cloud, which answers neither: the page says so
            for (int i = 0; i < 200 && page.mDialog == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("connections " + connections.get(), connections.get() >= 2);
            assertTrue(page.mDialog.isShowing());
        } finally {
            AesCryptUtils.sKeys = null;
        }
    }

    /**
     * Sharing two picked devices to a typed phone number: the phone member page lists both within
     * its device list (the rows are measured before their icons load), above its buttons.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhoneMemberPageShowsEachPickedDevice() {
        // as the device select page hands the picked devices on
        ArrayList<AiLifeDeviceEntity> picked = new ArrayList<>();
        for (String name : new String[] {"Desk plug", "Hall plug"}) {
            AiLifeDeviceEntity device = new AiLifeDeviceEntity();
            device.setDeviceId(name);
            device.setDeviceName(name);
            picked.add(device);
        }
        DeviceListHelper.selectedDevices = picked;
        DeviceListHelper.shareDeviceList = picked;
        // as the member page's "share to phone number" opens the account page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareSelectAccountActivity.class)
            .putExtra("key_share_entrance", "upperRightAddShare").putExtra("share_type", "personal_share")
            .putExtra("key_group_entrance", "native");
        ShareSelectAccountActivity account = Robolectric.buildActivity(ShareSelectAccountActivity.class, intent)
            .setup().get();
        account.onWindowFocusChanged(true);
        account.accountNumEdit.setText("13800000001");
        StartTest.Start.touch(account.okButton);
        SharedPhoneMemberInfoActivity page = Robolectric.buildActivity(SharedPhoneMemberInfoActivity.class,
            shadowOf(account).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = page.findViewById(R.id.share_account_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getBottom() <= list.getHeight()) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.hwlistpattern_title)).getText().toString());
            }
        }
        assertEquals(List.of("Desk plug", "Hall plug"), shown);
        int[] at = new int[2];
        page.okButton.getLocationInWindow(at);
        assertTrue(at[1] + page.okButton.getHeight() <= page.getWindow().getDecorView().getHeight());
    }

    /**
     * Taps "add by account" and answers as the account page does with the account picked there.
     */
    private static void pickByAccount(ChoiceSharedMemberActivity page, String name, String account) {
        page.findViewById(R.id.item_account_num).performClick();
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("nickName", AesCryptUtils.aesEncrypt(name))
            .putExtra("accountName", AesCryptUtils.aesEncrypt(account));
        shadowOf(page).receiveResult(request, 1001, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
