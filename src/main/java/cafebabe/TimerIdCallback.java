/*
 * Handles the reply to adding timer-id data. A failure only logs a missing response. A success
 * logs a null response too, yet always saves the home and device ids through RuleStatusStore,
 * whatever the status code or body.
 */
package cafebabe;

public final class TimerIdCallback implements RequestCallback3 {
    public final String homeId;
    public final String deviceId;

    public TimerIdCallback(String homeId, String deviceId) {
        this.homeId = homeId;
        this.deviceId = deviceId;
    }

    @Override // cafebabe.RequestCallback3
    public void onRequestFailure(int statusCode, Object response) {
        if (response == null) {
            Logger2.error(true, "z14", new Object[]{"addTimerIdData response is null"});
        }
    }

    @Override // cafebabe.RequestCallback3
    public void onRequestSuccess(int statusCode, Object response) {
        if (response == null) {
            Logger2.error(true, "z14", new Object[]{"addTimerIdData response is null"});
        }
        RuleStatusStore.save(AppContext2.getAppContext(), this.homeId, this.deviceId);
    }
}
