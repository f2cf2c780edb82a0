/*
 * PushCallback that stores the push service and its XMPushService.i connection, both fixed at
 * construction.
 */
package cafebabe;

import com.xiaomi.push.service.XMPushService;

public class XMPushServiceCallback implements PushCallback {

    public final XMPushService service;

    public final XMPushService.i connection;

    public XMPushServiceCallback(XMPushService xMPushService, XMPushService.i connection) {
        this.service = xMPushService;
        this.connection = connection;
    }
}
