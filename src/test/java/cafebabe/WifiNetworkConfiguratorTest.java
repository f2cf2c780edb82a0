/*
 * Drives WifiNetworkConfigurator.retryWriteVerifyCode with a prepared RegisterSession and a
 * callback that puts each event it hears into a queue. The configurator's addDeviceInfo and
 * registerCallback fields are set directly before the call. The outcome is read by polling the
 * queue, as it can arrive after the call returns.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The Wi-Fi device registration's verify-code write: the device that is not here gives no answer,
 * and the write, retried while attempts are left, ends in the failure 500001 that the add flow
 * reports, in each session mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WifiNetworkConfiguratorTest {
    @Test
    public void aVerifyCodeWriteThatGetsNoAnswerFailsOnceItsAttemptsAreSpent() throws InterruptedException {
        // Session modes 1 and 2 each get a fresh queue and configurator, so nothing heard in one
        // round carries into the next.
        for (int mode : new int[] {1, 2}) {
            BlockingQueue<String> heard = new LinkedBlockingQueue<>();
            WifiNetworkConfigurator configurator = new WifiNetworkConfigurator(RuntimeEnvironment.getApplication());
            configurator.addDeviceInfo = new AddDeviceInfo();
            configurator.addDeviceInfo.setSourceType("softap");
            configurator.registerCallback = new WifiNetworkConfigurator.DeviceRegisterCallback() {
                @Override
                public void onCreateSessionSuccess(RegisterSession session) {
                    heard.add("session");
                }

                @Override
                public void onVerifyCodeCreated(GetVerifyCodeEntity entity) {
                    heard.add("code");
                }

                @Override
                public void onVerifyCodeWritten(BaseEntityModel entityModel, String one, String two) {
                    heard.add("written");
                }

                @Override
                public void onFailure(int errorCode) {
                    heard.add("failure " + errorCode);
                }
            };
            RegisterSession session = new RegisterSession();
            session.deviceId = "dev-1";
            session.verifyCode = "code-1";
            session.psk = "psk-1";
            session.modeResp = mode;
            // the session answered to the app: the write goes out as a broadcast
            session.isBroadcast = true;

            // The second argument is 2; whatever retries that allows, the first event heard must
            // be the failure.
            configurator.retryWriteVerifyCode(session, 2);

            // Waits up to five seconds for the first event; a written, code or session event
            // arriving first fails the check.
            assertEquals("mode " + mode, "failure 500001", heard.poll(5, TimeUnit.SECONDS));
            // Any second event within 200 ms would mean the failure, or some other callback, was
            // reported after it.
            assertEquals("mode " + mode, null, heard.poll(200, TimeUnit.MILLISECONDS));
        }
    }
}
