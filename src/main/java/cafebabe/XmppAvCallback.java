/*
 * Records the first change away from the binding state: on that call it stores the new state and
 * reason and sets hasBinding, which stops later updates. Every call, including later ones, posts
 * BindStateTask(this, 4) to the push service with no delay.
 */
package cafebabe;

import com.xiaomi.push.service.XMPushService;

public class XmppAvCallback implements com.xiaomi.push.service.av.b.a_2 {

    public boolean hasBinding = false;
    public com.xiaomi.push.service.av.c currentState;
    public XMPushService pushService;
    public ConnectionListener connectionListener;
    public int bindReason;
    public com.xiaomi.push.service.av.b avManager;


    public XmppAvCallback(XMPushService context, com.xiaomi.push.service.av.b manager) {
        this.pushService = context;
        currentState = com.xiaomi.push.service.av.c.binding;
        this.avManager = manager;
    }

    @Override
    public void a(com.xiaomi.push.service.av.c previousState, com.xiaomi.push.service.av.c currentState,
                  int reason) {
        // 仅记录第一次离开binding状态时的新状态与原因
        if (!hasBinding && previousState == com.xiaomi.push.service.av.c.binding) {
            this.currentState = currentState;
            this.bindReason = reason;
            hasBinding = true;
        }
        pushService.a(new BindStateTask(this, 4), 0L);
    }

}
