package cafebabe;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.db.manager.DailySignInfoManager;
import com.huawei.smarthome.common.db.table.DailySignInfoTable;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.operation.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers of the score exchange pages: award states, the exchange button, the daily sign image and
 * the layout of the award pages and dialogs.
 */
public class ScoreExchangeUtil {
    private static final String TAG = "ScoreExchangeUtil";

    /**
     * Loaded daily sign images, keyed by "true" or "false" for a Chinese or other language.
     */
    public static final Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<>(2);

    /**
     * Uids of one Android user span this range; a uid beyond it belongs to another user than the
     * owner.
     */
    private static final int PER_USER_RANGE = 100000;

    private static final float MASK_ALPHA = 0.5f;

    private static final int SPINNER_HEIGHT_DP = 48;

    private static final float SIGN_IMAGE_SCREEN_RATIO = 0.3f;

    private static String sAwardEmptyFlag = "false";

    public static void setAwardEmptyFlag(String flag) {
        sAwardEmptyFlag = flag;
    }

    /**
     * Whether the last award query found no award at all.
     */
    public static boolean isLotteryNoAward() {
        return TextUtils.equals(sAwardEmptyFlag, "true");
    }

    public static boolean isMultiUser() {
        return Process.myUid() / PER_USER_RANGE != 0;
    }

    /**
     * Dims the activity's window while a popup is shown over it, and lights it again.
     */
    public static void showPopWindowWindowMask(boolean isShow, Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = isShow ? MASK_ALPHA : 1.0f;
        window.setAttributes(params);
    }

    /**
     * The height in px of the year spinner, by which its popup is pulled up.
     */
    public static int getSpinnerPopWindowYOffset(Context context) {
        return PadLayoutUtil.dpToPx(context, SPINNER_HEIGHT_DP);
    }

    /**
     * The width in px of the given columns of the page grid, plus extraDp.
     */
    public static int calcItemSize(View view, Context context, int extraDp, int columns, int layoutType) {
        return PadLayoutUtil.dpToPx(context, DeviceLayoutUtils.getColumnsWidth(context, columns, layoutType, extraDp));
    }

    public static void adjustViewWidth(View view, Context context, int position) {
        PadLayoutUtil.adjustViewWidth(view, context, position, 0);
    }

    public static void adjustButtonLayout(View button, Context context, int position) {
        PadLayoutUtil.adjustViewWidth(button, context, position, 0);
    }

    public static void setDialogWindowLayout(Window window, Context context) {
        DeviceLayoutUtils.setDialogWindow(window, context, 0);
    }

    /**
     * Makes the image a square of a third of the screen's short side.
     */
    public static void setDailySignImageSize(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            return;
        }
        int shortSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        params.width = (int) (shortSide * SIGN_IMAGE_SCREEN_RATIO);
        params.height = params.width;
        imageView.setLayoutParams(params);
    }

    public static Bitmap getDailySignImage() {
        return bitmapCache.get(Boolean.toString(LanguageUtil.isChinese()));
    }

    /**
     * Title string of an award category tab (the tab ids AwardListCallback.classifyAwards gives
     * the groups); the name is the one its caller uses.
     */
    public static int downloadDailySignImage(int tabId) {
        switch (tabId) {
            case 1:
                return R.string.score_exchange_product;
            case 2:
                return R.string.score_exchange_consum;
            case 3:
                return R.string.score_award_type_code;
            case 4:
                return R.string.score_exchange_wallpaper;
            case 5:
                return R.string.lottery_award_coupon;
            default:
                return R.string.score_payment_all;
        }
    }

    /**
     * The stored daily sign entry of today, or null.
     */
    public static DailySignInfoTable getDailySignInfo() {
        List<DailySignInfoTable> tables = DailySignInfoManager.getDailySignInfoTables();
        if (tables == null) {
            return null;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        for (DailySignInfoTable table : tables) {
            // The day may be stored with separators ("2020-01-31"); only its digits are compared.
            if (table != null && table.getDayTime() != null
                && table.getDayTime().replaceAll("[^0-9]", "").startsWith(today)) {
                return table;
            }
        }
        return null;
    }

    /**
     * Whether the award's end time has passed.
     */
    public static boolean isExpired(ScoreAwardTable table) {
        Date endTime = DateFormatter.parseDate(table.getAwardEndTime());
        return endTime != null && endTime.before(new Date());
    }

    /**
     * An award whose gear has a total of 0 is not offered.
     */
    public static boolean isHidden(ScoreAwardTable table) {
        return parseNum(table.getGearTotalNum()) == 0;
    }

    /**
     * 1 when the user has exchanged the award as often as allowed, else 0.
     */
    public static int getUserNumState(ScoreAwardTable table) {
        if (table == null) {
            return 0;
        }
        int maxNum = parseNum(table.getUserMaxNum());
        return maxNum > 0 && parseNum(table.getUserExchangeNum()) >= maxNum ? 1 : 0;
    }

    /**
     * Whether every piece of the gear has been exchanged; a total of -2 was never set.
     */
    static boolean isSoldOut(ScoreAwardTable table) {
        int totalNum = parseNum(table.getGearTotalNum());
        return totalNum >= 0 && parseNum(table.getGearExchangeNum()) >= totalNum;
    }

    static int parseNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            AppLogger.warn(true, TAG, "parseNum NumberFormatException");
            return -1;
        }
    }

    /**
     * Whether the new award list differs from the old one in awards, prices or exchanged counts.
     */
    public static boolean compareAwards(List<ScoreAwardTable> oldAwards, List<ScoreAwardTable> newAwards) {
        int oldSize = oldAwards == null ? 0 : oldAwards.size();
        int newSize = newAwards == null ? 0 : newAwards.size();
        boolean isChanged = oldSize != newSize;
        for (int i = 0; !isChanged && i < newSize; i++) {
            ScoreAwardTable oldAward = oldAwards.get(i);
            ScoreAwardTable newAward = newAwards.get(i);
            isChanged = oldAward == null || newAward == null
                || !TextUtils.equals(oldAward.getAwardItemId(), newAward.getAwardItemId())
                || !TextUtils.equals(oldAward.getAwardPrice(), newAward.getAwardPrice())
                || !TextUtils.equals(oldAward.getGearExchangeNum(), newAward.getGearExchangeNum())
                || !TextUtils.equals(oldAward.getUserExchangeNum(), newAward.getUserExchangeNum());
        }
        AppLogger.info(true, TAG, "compareAwards changed: ", isChanged);
        return isChanged;
    }

    public static void copyTextToClipboard(Context context, String text, String toastText) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (service instanceof ClipboardManager) {
            ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtil.showShortText(context, toastText);
        }
    }

    /**
     * Shows the price of the award with its bean, or why it can't be exchanged, and enables the
     * exchange button only when it can.
     */
    public static void bindExchangePriceView(ScoreAwardTable table, TextView priceView, View exchangeButton,
        ImageView beanView) {
        if (table == null || priceView == null) {
            return;
        }
        boolean isExchangeable = false;
        if (getUserNumState(table) == 1) {
            priceView.setText(R.string.lottery_already_exchange);
        } else if (isSoldOut(table)) {
            priceView.setText(R.string.score_no_surplus);
        } else {
            priceView.setText(table.getAwardPrice());
            isExchangeable = true;
        }
        if (beanView != null) {
            beanView.setVisibility(isExchangeable ? View.VISIBLE : View.GONE);
        }
        if (exchangeButton != null) {
            exchangeButton.setEnabled(isExchangeable);
        }
    }

    public static void bindExchangeButton(ScoreAwardTable table, TextView priceView, View exchangeButton,
        ImageView beanView) {
        bindExchangePriceView(table, priceView, exchangeButton, beanView);
    }

    /**
     * A click on the button exchanges the award for the user's score (WallpaperPresenter).
     */
    public static void bindExchangeClick(ScoreAwardTable table, Activity activity, View exchangeButton,
        boolean isFromHomeManage, String homeId) {
        if (table == null || exchangeButton == null) {
            return;
        }
        exchangeButton.setOnClickListener(new WallpaperPresenter(activity, table, isFromHomeManage, homeId));
    }
}
