/*
 * Checks how UnbindRequest builds its task list for each side from one OperationParams. The client
 * side (true) queues an StsTask, then a RemoveAuthInfoTask aimed at its own id and type, then an
 * UnbindTask; the server side (false) gets two tasks and waits. It also checks the service id
 * built from the caller package and the service type. Both timers are cancelled right after
 * construction so neither fires during or after the test.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.huawei.iotplatform.security.common.util.HashUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RemoveTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.RemoveAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.StsTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.UnbindTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class UnbindRequestTest {
    @Test
    public void theClientQueuesStsRemoveOwnIdAndUnbindWhileTheServerOnlyAnswers() {
        ConfiguredVersionInfo.init();
        OperationParams params = new OperationParams("s");
        // The self id and type become the client remove task's target, checked below as {7, 7} and
        // 3.
        params.setSelfId(new byte[] {7, 7});
        params.setSelfType(3);
        params.setServiceType("svc");
        Handler handler = new Handler(Looper.getMainLooper());

        // Both requests use the same params object; only the boolean picks the side.
        UnbindRequest client = new UnbindRequest(params, "pkg", handler, true);
        UnbindRequest server = new UnbindRequest(params, "pkg", handler, false);
        client.mTimer.cancel();
        server.mTimer.cancel();

        List<TaskBase> clientTasks = client.mTaskList;
        assertEquals(3, clientTasks.size());
        assertTrue(clientTasks.get(0) instanceof StsTask);
        RemoveAuthInfoTask clientRemove = (RemoveAuthInfoTask) clientTasks.get(1);
        assertEquals(3, clientRemove.mRemoveInfo.getRemoveType());
        assertArrayEquals(new byte[] {7, 7}, clientRemove.mRemoveInfo.getRemoveId());
        assertTrue(clientTasks.get(2) instanceof UnbindTask);
        assertTrue(client.getRequestStatus().isClient());

        List<TaskBase> serverTasks = server.mTaskList;
        assertEquals(2, serverTasks.size());
        assertTrue(serverTasks.get(0) instanceof StsTask);
        // The server's second task starts in the wait-for-command state instead of sending
        // anything.
        assertTrue(serverTasks.get(1).mTaskStatus.isTaskStatusMatch(RemoveTaskStatus.REMOVE_AUTH_INFO_WAIT_CMD));
        // the service id binds the caller package to the service type
        assertArrayEquals(HashUtils.sha256("pkgsvc"), server.mServiceId);
    }
}
