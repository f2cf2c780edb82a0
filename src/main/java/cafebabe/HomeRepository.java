package cafebabe;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.family.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Shared helpers of the home list pages, and the local records of the user's homes.
 */
public class HomeRepository {
    private static final HomeRepository INSTANCE = new HomeRepository();

    public static HomeRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The flag shown after the name of a home shared with the user ("family" role): the Chinese
     * flag for the Chinese languages, the English one otherwise, sized for setCompoundDrawables.
     *
     * @param context context of the list
     * @return the flag, or null when it cannot be loaded
     */
    public Drawable getRoleDrawable(Context context) {
        boolean isChinese = LanguageUtil.isSimplifiedChinese() || LanguageUtil.isTraditionalChinese()
            || LanguageUtil.isHongKongChinese();
        Drawable drawable = ContextCompat.getDrawable(context, isChinese ? R.drawable.share_flag : R.drawable.share_flag_en);
        if (drawable != null) {
            drawable.setBounds(0, 0, AppContextHelper.getDimensionPixelSize(R.dimen.cs_28_dp),
                AppContextHelper.getDimensionPixelSize(R.dimen.cs_16_dp));
        }
        return drawable;
    }

    /**
     * Forgets a home the cloud reported as deleted: its record of the signed-in user is removed.
     *
     * @param homeId id of the deleted home
     */
    public void removeHome(String homeId) {
        HomeDataBaseApi.deleteHomeInfo(DataBaseApi.getInternalStorage("last_id"), homeId);
    }

    /**
     * The name of a home as the home dialogs show it; "" when it has none.
     *
     * @param home the home record
     * @return its name
     */
    public String getHomeDisplayName(HomeInfoTable home) {
        String name = home == null ? null : home.getName();
        return name == null ? "" : name;
    }
}
