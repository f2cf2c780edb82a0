package cafebabe;

/**
 * Answer of sending the new session keys ("hwaccount") to a speaker in DeviceAddPresenter. On
 * success the authorization shows later through the device authorize change events; a failed send
 * leaves the device unauthorized, so the presenter gets its "not authorized" message (25), as when
 * no session could be got.
 */
public class AuthorizeResultCallback implements BaseResultCallback {
    public final DeviceAddPresenter presenter;

    public AuthorizeResultCallback(DeviceAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "cw2", new Object[]{"authorizeBySmartSpeaker result ", errorCode});
        if (errorCode != 0 && presenter.handler != null) {
            presenter.handler.removeMessages(25);
            presenter.handler.sendEmptyMessage(25);
        }
    }
}
