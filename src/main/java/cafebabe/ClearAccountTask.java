/*
 * Push service task that wipes the cached push account. It clears the mipush_account preferences
 * and the in-memory cached account, and notifies the registered service callback if one exists. It
 * then stores the code, installs a fresh push state and hands the payload and topic back to the
 * service, in that order.
 */
package cafebabe;

import com.xiaomi.push.service.XMPushService;

public class ClearAccountTask extends XMPushService.i {
    public final XMPushService service;
    public final String topic;
    public final int code;
    public final byte[] payload;

    public ClearAccountTask(XMPushService xMPushService, int i, int code, byte[] payload,
                            String topic) {
        // The first argument goes only to the base task; the second is kept as code for H5Context.
        super(i);
        this.service = xMPushService;
        this.code = code;
        this.payload = payload;
        this.topic = topic;
    }

    @Override
    public String a_6() {
        return "clear account cache.";
    }

    @Override
    public void a() {
        // commit writes synchronously, so the preferences are empty before the later steps run.
        this.service.getSharedPreferences("mipush_account", 0).edit().clear().commit();
        SecureRandomProvider.cachedAccount = null;
        Object callback = SecureRandomProvider.callback;
        if (callback != null) {
            // The callback is stored as Object and must be an XMPushServiceCallback, or this cast
            // throws.
            XMPushServiceCallback serviceCallback = (XMPushServiceCallback) callback;
            serviceCallback.service.a(serviceCallback.connection, 0L);
        }
        com.xiaomi.push.service.av.a().a_11("5");
        H5Context.code = this.code;
        // A new state object from PushStateFactory replaces the old one before the payload is
        // handed back.
        this.service.a.a = PushStateFactory.create();
        this.service.a(this.payload, this.topic);
    }
}
