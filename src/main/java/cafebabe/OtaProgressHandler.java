/*
 * Listens for protocol frames during an OTA update and turns them into device data reports or a
 * periodic progress reporter. Control frames only record values: channel 1 sets this handler's
 * state, and channel 2 sets the static serviceState in AppParseDataHandleHelper. A data frame then
 * reports the first two bytes of the constructor's command together with that state, except when
 * the state is 1 and the transfer ratio is not finished, where it starts at most one progress
 * reporter on the shared scheduler. The static fields of AppParseDataHandleHelper are shared, so
 * the outcome depends on what they hold when a frame arrives.
 */
package cafebabe;

import android.os.Bundle;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OtaProgressHandler implements ProtocolListener {

    /**
     * Bytes 0 and 1 become the mode and type of each reported OtaDeviceData, so the command needs
     * at least two bytes.
     */
    public final byte[] frame;

    /**
     * Last channel-1 value, read as unsigned 0..255; starts at 0 and is sent back as the response
     * of each report.
     */
    public int state;

    public final AppParseDataHandleHelper helper;

    public OtaProgressHandler(AppParseDataHandleHelper helper, byte[] originalCommand) {
        this.helper = helper;
        this.frame = originalCommand;
        this.state = 0;
    }

    @Override
    public void onFrameReceived(int bleName, int receiveName, byte[] bytes, boolean isDataFrame) {

        if (isDataFrame) {
            OtaDeviceData stateHolder = new OtaDeviceData();
            // In state 1, ratio 100 or serviceState 0 reports like any other state, a ratio above
            // 100 drops the frame, and anything else takes the progress branch.
            if (1 == this.state) {
                if (AppParseDataHandleHelper.completeRatio == 100 || AppParseDataHandleHelper.serviceState == 0) {
                    stateHolder.mode = this.frame[0];
                    stateHolder.type = this.frame[1];
                } else if (AppParseDataHandleHelper.completeRatio >= 100) {
                    return;
                } else {
                    Event event = new Event(8210, 0);
                    AppUtils.sendEvent(event);
                    int restartTime = AppParseDataHandleHelper.serviceState;
                    int totalSize = AppParseDataHandleHelper.errorState;
                    Bundle bundle = new Bundle();
                    bundle.putInt("ratio", AppParseDataHandleHelper.completeRatio);
                    bundle.putInt("restartTime", restartTime);
                    bundle.putInt("totalSize", totalSize);
                    // The event is sent on every such frame, but only the first one with no
                    // executor starts a reporter; later frames return right after the event.
                    if (SchedulerHolder.InstanceHolder.INSTANCE.executor == null) {
                        ProtocolAPI.getInstance().cancelOtaTimeout();
                        // Replaces the pending OTA timeout with an error scheduled for 150000 with
                        // argument 1, before the reporter starts.
                        ProtocolAPI.getInstance().scheduleOtaError(150000, 1);
                        SchedulerHolder scheduler = SchedulerHolder.InstanceHolder.INSTANCE;
                        AppParseDataHandleHelper.OtaProgressHandler progressHandler = this.helper.progressHandler;
                        try {
                            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                            scheduler.executor = service;
                            if (service != null) {
                                // Runs at once and then every 2 seconds with the ratio,
                                // restartTime and totalSize values read when this frame arrived.
                                service.scheduleAtFixedRate(new ProgressReportTask(scheduler, progressHandler, 1000, bundle), 0L, 2, TimeUnit.SECONDS);
                            }
                            return;
                        } catch (Exception e) {
                            // If scheduling throws after the executor field was set, the field
                            // stays set, so later frames will not retry.
                            return;
                        }
                    }
                    return;
                }
            } else {
                stateHolder.mode = this.frame[0];
                stateHolder.type = this.frame[1];
            }
            stateHolder.success = true;
            stateHolder.response = this.state;
            ProtocolAPI.getInstance().onDeviceData(stateHolder);
        } else if (bleName == 1) {
            // & 255 turns the signed byte into 0..255, so 0xFF gives 255 rather than -1.
            this.state = bytes[0] & 255;
        } else if (bleName == 2) {
            AppParseDataHandleHelper.serviceState = bytes[0] & 255;
        }

    }

}
