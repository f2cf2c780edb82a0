package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.io.Serializable;

/**
 * Handles a family invitation again once a current home may exist: with a home id the notice is
 * stored and the retry budget reset to 3; without one it waits 2 s more while the budget
 * (MainEventHandler.defaultTab) lasts.
 */
public class HomeIdRetryTask implements Runnable {
    public final MainEventHandler presenter;

    public final Serializable message;

    public HomeIdRetryTask(MainEventHandler presenter, Serializable message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        if (presenter.handler == null) {
            return;
        }
        if (!TextUtils.isEmpty(DataBaseApi.getCurrentHomeId())) {
            presenter.mMainActivityHelper.insertShareNoticeMsg(message, "invite_home_member_to_family");
            MainEventHandler.defaultTab = 3;
        } else if (MainEventHandler.defaultTab > 0) {
            MainEventHandler.defaultTab--;
            new Handler(Looper.getMainLooper()).postDelayed(new HomeIdRetryTask(presenter, message), 2000L);
        } else {
            AppLogger.debug(true, "m25", "get homeId timeout");
        }
    }
}
