package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页壁纸与主题色管理：保存壁纸列表和当前壁纸，加载背景图，并按壁纸给出文字颜色。
 */
public class ThemeManager {
    public static final String TAG = "ThemeManager";

    /**
     * Id of the wallpaper that is built into the app.
     */
    public static final String PRESET_WALLPAPER_ID = "preset0001";

    /**
     * Theme color of a light wallpaper: text on it is black.
     */
    public static final String DARK_TEXT_COLOR = "#000000";

    public static final String KEY_WALLPAPER_LIST = "home_wallpaper_list";

    public static final ThemeManager INSTANCE = new ThemeManager();

    public Context context;
    public ArrayList<WallpaperItem> wallpaperList = new ArrayList<>();
    public WallpaperItem currentWallpaper;
    public BitmapDrawable background;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reads back the saved wallpaper list and picks the wallpaper stored for the current home.
     */
    public void initTheme() {
        String json = RuleStatusStore.get(KEY_WALLPAPER_LIST);
        wallpaperList = TextUtils.isEmpty(json) ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(json, WallpaperItem.class));
        String wallpaperId = DataBaseApi.getWallpaperIdByHomeId(DataBaseApi.getCurrentHomeId());
        currentWallpaper = null;
        for (WallpaperItem item : wallpaperList) {
            if (TextUtils.equals(item.getWallpaperId(), wallpaperId)) {
                currentWallpaper = item;
            }
        }
        background = null;
    }

    public void saveWallpaperList(List<WallpaperItem> list) {
        wallpaperList = new ArrayList<>(list);
        RuleStatusStore.put(KEY_WALLPAPER_LIST, JSON.toJSONString(wallpaperList));
    }

    public ArrayList<WallpaperItem> getWallpaperList() {
        return wallpaperList;
    }

    /**
     * The built-in wallpaper, followed by the saved wallpapers whose id marks them as presets.
     */
    public ArrayList<WallpaperItem> getPresetWallpapers() {
        ArrayList<WallpaperItem> presets = new ArrayList<>();
        WallpaperItem builtIn = new WallpaperItem();
        builtIn.setWallpaperId(PRESET_WALLPAPER_ID);
        presets.add(builtIn);
        for (WallpaperItem item : wallpaperList) {
            String id = item.getWallpaperId();
            if (id != null && id.startsWith("preset") && !PRESET_WALLPAPER_ID.equals(id)) {
                presets.add(item);
            }
        }
        return presets;
    }

    public void applyWallpaper(WallpaperItem wallpaperItem) {
        currentWallpaper = wallpaperItem;
        background = null;
    }

    public void clearBackground() {
        background = null;
    }

    /**
     * Loads the current wallpaper from its cached file; the built-in wallpaper, or one whose file
     * cannot be read, gives the default image.
     */
    public void loadBackground(Context context) {
        Bitmap bitmap = null;
        if (currentWallpaper != null && !PRESET_WALLPAPER_ID.equals(currentWallpaper.getWallpaperId())) {
            String path = WallpaperCacheManager.getInstance().getCachedFilePath(currentWallpaper, false);
            if (!TextUtils.isEmpty(path)) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        }
        background = bitmap == null
            ? getDefaultWallpaperDrawable(!WindowUtils.isPadDevice(), context)
            : new BitmapDrawable(context.getResources(), bitmap);
    }

    public BitmapDrawable getBackgroundDrawable(Context context) {
        if (background == null) {
            loadBackground(context);
        }
        return background;
    }

    public BitmapDrawable getDialogBackground(Context context) {
        return getBackgroundDrawable(context);
    }

    /**
     * The bundled default wallpaper: the phone image, or the pad landscape image when isPhone is
     * false.
     */
    public BitmapDrawable getDefaultWallpaperDrawable(boolean isPhone, Context context) {
        int resId = isPhone ? R.drawable.default_wallpaper_phone : R.drawable.default_wallpaper_pad_land;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public String getThemeColorString() {
        if (currentWallpaper == null || TextUtils.isEmpty(currentWallpaper.getHomePageThemeColor())) {
            return DARK_TEXT_COLOR;
        }
        return currentWallpaper.getHomePageThemeColor();
    }

    /**
     * A wallpaper is light when its text is black.
     */
    public boolean isLightWallpaper() {
        return TextUtils.equals(getThemeColorString(), DARK_TEXT_COLOR);
    }

    /**
     * The text color that the current wallpaper asks for; a malformed color gives black.
     */
    public int getThemeColor() {
        try {
            return Color.parseColor(getThemeColorString());
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "unknown colorString");
            return Color.BLACK;
        }
    }

    public int getTextColor() {
        return getThemeColor();
    }

    public int getTitleColor() {
        return getThemeColor();
    }

    public int getStyleColor() {
        return getThemeColor();
    }
}
