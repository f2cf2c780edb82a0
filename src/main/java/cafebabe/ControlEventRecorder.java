package cafebabe;

/**
 * Writes the outcome of one device control (result type, timeout type, code, cost, channel) to the
 * log before the event is queued for upload.
 */
public final class ControlEventRecorder {
    private static final String TAG = "ControlEventRecorder";

    private ControlEventRecorder() {
    }

    /**
     * Logs the control event; the device id is masked.
     *
     * @param entity the control event
     */
    public static void record(ControlEventEntity entity) {
        if (entity == null) {
            return;
        }
        AppLogger.info(true, TAG, "control event prodId=", entity.productId,
            " devId=", SecurityHelper.fuzzy(entity.deviceId), " event=", entity.eventType,
            " result=", entity.resultType, " timeout=", entity.timeoutType, " code=", entity.resultCode,
            " cost=", entity.costTime, " channel=", entity.channelType);
    }
}
