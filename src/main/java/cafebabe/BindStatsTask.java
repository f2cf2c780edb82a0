/*
 * Runs bind statistics as an XMPushService.i task: it first tells the AV manager that the bind
 * finished, then, for bindings other than reason 11, builds one event from StatsHelper and submits
 * it. The a_8 value of the event depends on the state and the bind reason. The device-token flag,
 * channel id, b_4 and payload version are filled in the same way for every event that is
 * submitted.
 */
package cafebabe;

import com.xiaomi.push.ew;
import com.xiaomi.push.ex;
import com.xiaomi.push.service.XMPushService;

public class BindStatsTask extends XMPushService.i {
    public final BindStateChange statsTask;

    @Override
    public String a_6() {
        return "Handling bind stats";
    }

    public BindStatsTask(BindStateChange bindStateChange, int i) {
        super(i);
        this.statsTask = bindStateChange;
    }

    @Override
    public void a() {
        // onBindFinished runs before any check, so it is called even when no event is sent.
        BindStateChange stateChange = this.statsTask;
        stateChange.avManager.onBindFinished(stateChange);
        if (stateChange.hasBinding && stateChange.bindReason != 11) {
            ex event = StatsHelper.Holder.instance.createEvent();

            // Only the states that map to cases 1 and 3 set a_8; any other state still submits the
            // event with a_8 as createEvent left it.
            switch (AvStateSwitchMap.$SwitchMap$com$xiaomi$push$service$av$c[stateChange.state.ordinal()]) {
                case 1:
                    // Reasons 17 and 21 get fixed constants; every other reason takes the type and
                    // data of the payload stored under the configured payloadKey.
                    if (stateChange.bindReason == 17) {
                        event.a_8 = ew.BIND_TCP_READ_TIMEOUT.a();
                    } else if (stateChange.bindReason == 21) {
                        event.a_8 = ew.BIND_TIMEOUT.a();
                    } else {
                        try {
                            PayloadCodec.Payload payload = PayloadCodec.getPayload(StatsHelper.getConfig().payloadKey);
                            event.a_8 = payload.type.a();
                            event.c(payload.data);
                        } catch (NullPointerException e) {
                            event = null;
                        }
                    }
                    break;
                case 3:
                    event.a_8 = ew.BIND_SUCCESS.a();
                    break;
                default:
                    break;
            }
            if (event != null) {
                event.b(((BaseSubmitProcessor) stateChange.factory).hasDeviceToken);
                event.d(stateChange.avManager.channelId);
                event.b_4 = 1;
                try {
                    // The parsed version is narrowed to a byte, so "200" is sent as -56; a
                    // non-numeric version leaves this field unset, and the event is still
                    // submitted.
                    event.a((byte) Integer.parseInt(stateChange.avManager.payloadVersion));
                } catch (NumberFormatException e2) {
                }
                StatsHelper.Holder.instance.submit(event);
            }
        }
    }
}
