package cafebabe;

public class GroupMemberUpdateCallback extends DeviceListUtils implements RequestCallback4 {
    public ResultCallback2 callback;
    public String deviceId;
    public String groupId;

    public GroupMemberUpdateCallback(String str, String str2, ResultCallback2 resultCallback2) {
        this.groupId = str;
        this.deviceId = str2;
        this.callback = resultCallback2;
    }

    @Override
    public void onRequestFailure(int i, Object obj) {
        // Does nothing if the callback, group id or device id fails the parameter check.
        if (!RequestGuard.isParamInvalid(StringUtils2.concatPair("e54", "_onRequestFailure"), this.callback, this.groupId, this.deviceId)) {
            // A 0 failure code would look like success to the callback, so it is turned into -2.
            if (i == 0) {
                i = -2;
            }
            this.callback.onResult(i, "Error", "updateGroupMemberDevice");
        }
    }

    @Override
    public void onRequestSuccess(int i, Object obj) {
        if (!RequestGuard.isParamInvalid(StringUtils2.concatPair("e54", "_onRequestSuccess"), this.callback, this.groupId, this.deviceId)) {
            this.callback.onResult(0, "OK", obj);
        }
    }
}
