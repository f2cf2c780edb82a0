package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.db.table.DailySignInfoTable;

import java.util.Date;
import java.util.List;

/**
 * Parses the score server's answers and the state of an award; the award and layout helpers are
 * those of ScoreExchangeUtil.
 */
public class ScoreResponseParser extends ScoreExchangeUtil {
    private static final String TAG = "ScoreResponseParser";

    private static final String KEY_CONFIG_VERSION = "score_config_version";

    private static final long MILLIS_PER_SECOND = 1000L;

    /**
     * Seconds from the second date to the first; 0 when either is missing.
     */
    public static long getSecondsBetween(Date end, Date start) {
        if (end == null || start == null) {
            return 0L;
        }
        return (end.getTime() - start.getTime()) / MILLIS_PER_SECOND;
    }

    /**
     * The daily sign entries of the answer, a JSON array of entries, or null.
     */
    public static List<DailySignInfoTable> parseDailySignInfo(String json) {
        try {
            return JSON.parseArray(json, DailySignInfoTable.class);
        } catch (JSONException e) {
            AppLogger.warn(true, TAG, "parseDailySignInfo JSONException");
            return null;
        }
    }

    /**
     * Keeps the score configuration version of the answer; a new version loads the daily sign
     * entries again.
     */
    public static void handleConfigVersion(String json) {
        String version;
        try {
            JSONObject object = JSON.parseObject(json);
            version = object == null ? null : object.getString("version");
        } catch (JSONException e) {
            AppLogger.warn(true, TAG, "handleConfigVersion JSONException");
            return;
        }
        if (TextUtils.isEmpty(version) || TextUtils.equals(version, DataBaseApi.getInternalStorage(KEY_CONFIG_VERSION))) {
            return;
        }
        DataBaseApi.setInternalStorage(KEY_CONFIG_VERSION, version);
        ScoreDataLoader.getInstance().loadData();
    }

    /**
     * The display state of an award in the gift list: left the countdown state (0 not started,
     * 1 running, 2 ended), top the button style (0 exchangeable, 1 grey, 2 already exchanged,
     * 3 not started), bottom the click behaviour (0 exchange, 1 wallpaper, 2 unavailable,
     * 3 not started), right the stock state (0 none exchanged, 1 under half, 2 half or more,
     * 3 sold out, 4 ended) and scale the exchanged percentage.
     */
    public static LayoutBounds parseAwardState(ScoreAwardTable award) {
        LayoutBounds state = new LayoutBounds();
        Date now = new Date();
        Date start = DateFormatter.parseDate(award.getAwardStartTime());
        boolean isEnded = isExpired(award);
        boolean isStarted = start == null || !start.after(now);
        state.left = isEnded ? 2 : isStarted ? 1 : 0;

        int total = parseNum(award.getGearTotalNum());
        int exchanged = Math.max(parseNum(award.getGearExchangeNum()), 0);
        state.scale = total > 0 ? Math.min(exchanged * 100.0d / total, 100.0d) : 0.0d;
        boolean isSoldOut = isSoldOut(award);
        if (isEnded) {
            state.right = 4;
        } else if (isSoldOut) {
            state.right = 3;
        } else if (exchanged == 0) {
            state.right = 0;
        } else {
            state.right = state.scale < 50.0d ? 1 : 2;
        }

        boolean isWallpaper = TextUtils.equals(award.getSubAwardType(), "SmartHomeWallpaper");
        if (getUserNumState(award) == 1) {
            state.top = 2;
            state.bottom = isWallpaper ? 1 : 2;
        } else if (isEnded || isSoldOut) {
            state.top = 1;
            state.bottom = 2;
        } else if (!isStarted) {
            state.top = 3;
            state.bottom = 3;
        } else {
            state.top = 0;
            state.bottom = isWallpaper ? 1 : 0;
        }
        return state;
    }
}
