package cafebabe;

/**
 * GoerInfo回调接口实现类
 *
 */
public class GoerInfoCallback implements DeviceInfoCallback {
    public final AccessoryAddController mPresenter;

    public GoerInfoCallback(AccessoryAddController accessoryAddController) {
        this.mPresenter = accessoryAddController;
    }

    @Override
    public void onDeviceInfoResult(String str, String str2, String str3) {
        Object[] objArr = {"queryGoerInfo onDeviceInfoResult"};
        Logger.logInfo(true, "jv2", objArr);
        // Only all three values being null counts as a timeout. That closes the socket and posts
        // message 4 with no delay; partial results are passed on.
        if ((str2 == null) && (str == null) && (str3 == null)) {
            Object[] objArr2 = {"queryGoerInfo timeout"};
            Logger.logWarn(true, "jv2", objArr2);
            this.mPresenter.closeSppSocket();
            this.mPresenter.sendDelayedMessage(4, 0);
            return;
        }
        AccessoryAddController.handleQueryResult(this.mPresenter, str, str2, str3);
    }
}
