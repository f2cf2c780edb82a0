/*
 * Passes a network request result on to a BaseResultCallback, but only when
 * RequestGuard.isParamInvalid returns false for the callback, group id and device id. Success goes
 * on as code 0 with "OK" and the raw result. Failure goes on as its error code with "Error" and
 * the label "updateGroupMemberDevice".
 */
package cafebabe;

public class GroupMemberUpdateCallback extends DeviceListUtils implements NetworkRequestCallback {
    public BaseResultCallback callback;
    public String deviceId;
    public String groupId;

    public GroupMemberUpdateCallback(String groupId, String deviceId, BaseResultCallback callback) {
        this.groupId = groupId;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onRequestFailure(int errorCode, Object result) {
        if (!RequestGuard.isParamInvalid(StringUtils2.concatPair("e54", "_onRequestFailure"), this.callback, this.groupId, this.deviceId)) {
            // A failure that arrives with code 0 is turned into -2, so the callback never sees the
            // success code on the failure path.
            if (errorCode == 0) {
                errorCode = -2;
            }
            this.callback.onResult(errorCode, "Error", "updateGroupMemberDevice");
        }
    }

    @Override
    public void onRequestSuccess(int statusCode, Object result) {
        if (!RequestGuard.isParamInvalid(StringUtils2.concatPair("e54", "_onRequestSuccess"), this.callback, this.groupId, this.deviceId)) {
            this.callback.onResult(0, "OK", result);
        }
    }
}
