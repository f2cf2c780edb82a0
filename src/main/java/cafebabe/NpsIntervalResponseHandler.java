/*
 * Turns the okhttp reply of the interval query into one NpsEnableCallback call. A transport error
 * or a non-success HTTP status goes to onFailure, but an unreadable body or missing intervals is a
 * valid "no" through onResult(false). Only when intervals are present are the whole days since the
 * stored first-use time checked against each range.
 */
package cafebabe;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.perrier.ota.bean.NpsIntervalBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the NPS interval query: the survey is offered when the days since the app's first
 * NPS use fall in one of the intervals ("batch:from-to;..." as NpsCheckManager reads them).
 * A failed request goes to onFailure with its HTTP code (-1 without one).
 */
public class NpsIntervalResponseHandler implements Callback {
    /**
     * Milliseconds in one day. The division below truncates, so 3.9 days since first use counts as
     * day 3.
     */
    private static final long DAY_MILLIS = 86400000L;

    public final NpsEnableCallback callback;

    public NpsIntervalResponseHandler(NpsEnableCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        AppLogger.info(true, "H", "nps interval request failed");
        callback.onFailure(-1);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // The unread body is closed so its connection is released before the HTTP code is
        // reported.
        if (!response.isSuccessful() || body == null) {
            if (body != null) {
                body.close();
            }
            callback.onFailure(response.code());
            return;
        }
        NpsIntervalBean bean;
        try {
            bean = new Gson().fromJson(body.string(), NpsIntervalBean.class);
        } catch (JsonParseException | IOException exception) {
            bean = null;
        }
        if (bean == null || bean.getResponseData() == null
                || TextUtils.isEmpty(bean.getResponseData().getIntervals())) {
            callback.onResult(false);
            return;
        }
        long firstUsedTime = DeviceIdUtils.getNpsFirstUsedTime(AppUtils.appContext);
        long days = (System.currentTimeMillis() - firstUsedTime) / DAY_MILLIS;
        callback.onResult(isInIntervals(days, bean.getResponseData().getIntervals()));
    }

    private static boolean isInIntervals(long days, String intervals) {
        for (String entry : intervals.split(";")) {
            // The batch label before the colon is dropped, so "2:10-14" becomes "10-14"; an entry
            // without a colon is used whole.
            String range = entry.contains(":") ? entry.substring(entry.indexOf(':') + 1) : entry;
            String[] bounds = range.split("-");
            // Entries not of the form from-to, such as "5" or "1-3-7", are skipped.
            if (bounds.length != 2) {
                continue;
            }
            long from = ListUtils.parseInt(bounds[0].trim(), -1);
            long to = ListUtils.parseInt(bounds[1].trim(), -1);
            // A negative start, such as the -1 fallback passed in, never matches. For example, day
            // 12 with "1:3-7;2:10-14" fails the first range and matches the second.
            if (from >= 0 && days >= from && days <= to) {
                return true;
            }
        }
        return false;
    }
}
