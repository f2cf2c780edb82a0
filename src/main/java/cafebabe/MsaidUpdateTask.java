/*
 * A scheduled extra job that compares the stored MSAID value with the device's current ids. Only
 * when the current value is non-empty and differs does it store the new value and send a
 * client-info update, carrying the ids, to the push service.
 */
package cafebabe;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;

/**
 * Reports the MSA ids to the push service when they differ from the stored value.
 *
 */
public final class MsaidUpdateTask extends ClientExtras.ExtraJob {

    public final XMPushService xmPushService;
    public final PushClientConfig clientConfig;

    public MsaidUpdateTask(String key, long timeMillis, XMPushService service, PushClientConfig clientConfig) {
        super(key, timeMillis);
        this.xmPushService = service;
        this.clientConfig = clientConfig;
    }

    @Override
    public void execute(ClientExtras extras) {
        final DeviceInfoProvider infoProvider = DeviceInfoProvider.getInstance(xmPushService);
        String queryMsaid = extras.getValue("MSAID", "msaid");
        // The local value is the four ids joined in a fixed order, so a change in any one of them
        // changes the value.
        String localMsaId =
                infoProvider.getOaid() + infoProvider.getVaid() + infoProvider.getUdid() + infoProvider.getAaid();
        if (TextUtils.isEmpty(localMsaId) || TextUtils.equals(queryMsaid, localMsaId)) {
            return;
        }
        // The new value is stored before the message is sent, so a later run with unchanged ids
        // returns early.
        extras.putValue("MSAID", "msaid", localMsaId);
        final com.xiaomi.push.ie regMsg = new com.xiaomi.push.ie();
        regMsg.b(clientConfig.appId);
        regMsg.c(com.xiaomi.push.hp.ClientInfoUpdate.a_6);
        regMsg.a(IdGenerator.nextId());
        regMsg.a(new HashMap<>());
        infoProvider.appendIdsTo(regMsg.a_7());
        byte[] requestB = PayloadCodec.encode(
                SecureRandomProvider.buildContainer(this.xmPushService.getPackageName(),
                        this.clientConfig.appId, regMsg, com.xiaomi.push.hf.Notification));
        this.xmPushService.a(xmPushService.getPackageName(), requestB, true);
    }
}
