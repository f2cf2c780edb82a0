/*
 * Builds and serves the ability gallery data. It reads the saved all-service list and each stored
 * type row into a two-level map of service type, then section name, then abilities. It orders the
 * types and publishes the map in AbilityCache.abilityMap. Other helpers parse ability JSON (order
 * lists wrap each ability in an AbilityOrderBean), persist the all-service list and the ability
 * history in internal storage, and cut lists to two grid rows plus a "more" entry. columnCount and
 * magicBase are static state shared by every caller: updateColumnCount sets the grid width that
 * truncation uses, and calcPopupLocation subtracts magicBase.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.AbilityDbManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.AbilityTable;
import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.activity.AbilityGalleryActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.bean.AbilityOrderBean;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Ability工具类
 */
public class AbilityListUtils {
    /**
     * Grid column count shared by every page: 8 on a landscape pad, otherwise 4, as set by
     * updateColumnCount. It stays 0 until that runs. Two rows, or columnCount * 2 cells, is the
     * limit the truncation helpers keep.
     */
    public static int columnCount;
    /**
     * Value subtracted from the anchor's screen x in calcPopupLocation when it is non-zero; set by
     * setMagicBase.
     */
    public static int magicBase;
    /**
     * Horizontal offset of the window on the screen (magic window), set by setMagicOffsetX.
     */
    public static int screenOffsetX;

    /**
     * Loads the stored abilities into the cache (AbilityCache.init), before the gallery page
     * builds its sections from AbilityCache.serviceTypes.
     */
    public static void initData() {
        AbilityCache.init();
    }

    /**
     * Writes the "all_service" section of the all type as JSON under the TYPE_ALL storage key,
     * which refreshAbilityMap later reads back. When the type map or that section is missing,
     * nothing is written and the stored copy stays as it was.
     */
    public static void saveAllService() {
        LinkedHashMap<String, List<AbilityBean>> gallery = AbilityCache.getInstance().getTypeMap(AbilityCache.TYPE_ALL);
        if (gallery == null) {
            return;
        }
        List<AbilityBean> abilities = gallery.get("all_service");
        if (abilities == null) {
            return;
        }
        DataBaseApi.setInternalStorage(AbilityCache.TYPE_ALL, JsonUtil3.toJsonString(abilities));
    }

    /**
     * Stored empty text, which saveAbilityHistory writes for an empty list, gives an immutable
     * empty list. Otherwise the stored JSON array is parsed into strings.
     */
    public static List<String> loadAbilityHistory() {
        List<String> list = Collections.emptyList();
        String history = DataBaseApi.getInternalStorage("ability_history");
        return TextUtils.isEmpty(history) ? list : JsonUtil3.parseArray(history, String.class);
    }

    /**
     * 保存能力历史
     *
     * @param list 能力历史列表
     */
    public static void saveAbilityHistory(List<String> list) {
        // A null or empty list clears the stored history to empty text, which loadAbilityHistory
        // reads back as an empty list.
        if (list == null || list.size() == 0) {
            DataBaseApi.setInternalStorage("ability_history", "");
            return;
        }

        DataBaseApi.setInternalStorage("ability_history", JsonUtil3.toJsonString(list));
    }

    /**
     * Rebuilds the whole type map from storage. The all type comes from the JSON saved by
     * saveAllService and each other type from an AbilityDbManager row. Every type gets an
     * "all_service" section first, then one section per non-empty subtype. Common and automation
     * are added with empty lists when no row provides them. The types are then sorted, and the
     * finished map replaces AbilityCache.abilityMap in one assignment, leaving the previous map
     * untouched.
     */
    public static void refreshAbilityMap() {
        LinkedHashMap<String, LinkedHashMap<String, List<AbilityBean>>> allServices
                = new LinkedHashMap<>(16);

        LinkedHashMap<String, List<AbilityBean>> scene = new LinkedHashMap<>(10);
        String json = DataBaseApi.getInternalStorage(AbilityCache.TYPE_ALL);
        List<AbilityBean> col = JsonUtil3.parseArray(json, AbilityBean.class);
        // A null parse result becomes an empty list, so the all type always has an "all_service"
        // section.
        scene.put("all_service", col == null ? new ArrayList<>() : col);
        allServices.put(AbilityCache.TYPE_ALL, scene);

        List<AbilityTable> tables = AbilityDbManager.query();
        if (!tables.isEmpty()) {
            for (AbilityTable table : tables) {
                if (table == null) {
                    continue;
                }

                LinkedHashMap<String, List<AbilityBean>> galleryMap
                        = new LinkedHashMap<>(16);
                // The row's own ability list, stored as order beans, becomes the type's
                // "all_service" section.
                List<AbilityBean> abilityList = parseOrderList(table.getAbilityList());

                galleryMap.put("all_service", abilityList);

                // Empty subtype text skips this block, and the type is still stored below with
                // only its "all_service" section; an array that parses to null or to no entries
                // gives the same result.
                String listJson = table.getSubTypeList();
                if (!TextUtils.isEmpty(listJson)) {
                    JSONArray array = JsonUtil3.parseJsonArray(listJson);
                    // 无子分类
                    if (array == null || array.size() == 0) {
                        allServices.put(table.getTypeName(), galleryMap);
                        continue;
                    }

                    final int size = array.size();
                    for (int index = 0; index < size; index++) {
                        JSONObject object = array.getJSONObject(index);
                        if (object == null) {
                            continue;
                        }

                        // Each subtype object adds a section keyed by its subTypeName. A repeated
                        // name replaces the earlier list but keeps the first position in the
                        // LinkedHashMap, and a subtype named "all_service" would replace the
                        // type's own list.
                        final String SUB_KEY = "subTypeName";
                        String subName = object.getString(SUB_KEY);
                        final String subAbilityListKey = "subTypeAbilityList";
                        JSONArray aList = object.getJSONArray(subAbilityListKey);
                        if (aList == null || aList.size() == 0) {
                            AppLogger.warn(true, "ji3",
                                    new Object[]{"no ability in subType: ", subName});
                            // An empty subtype is skipped; later subtypes of this table are still
                            // added.
                            continue;
                        }

                        // 有子分类
                        List<AbilityBean> beans = parseOrderList(aList.toString());
                        galleryMap.put(subName, beans);
                    }
                }

                // Rows sharing a type name overwrite each other, the last row winning, and a row
                // named like TYPE_ALL replaces the list loaded from storage above.
                allServices.put(table.getTypeName(), galleryMap);
            }
        }

        // Guarantees a common entry, so the gallery always has a common section, which
        // filterAbilities pads with placeholder cells when it is empty.
        if (!allServices.containsKey(AbilityCache.TYPE_COMMON)) {
            int defaultCount = 0;
            LinkedHashMap<String, List<AbilityBean>> map = new LinkedHashMap<>(10);
            map.put("all_service", new ArrayList<>(defaultCount));
            allServices.put(AbilityCache.TYPE_COMMON, map);
        }

        // Same guarantee for the automation type.
        if (!allServices.containsKey(AbilityCache.TYPE_AUTOMATION)) {
            LinkedHashMap<String, List<AbilityBean>> map = new LinkedHashMap<>(10);
            map.put("all_service", new ArrayList<>(0));
            allServices.put(AbilityCache.TYPE_AUTOMATION, map);
        }

        // 排序，常用、全部、自动化在前，其余一级分类保持原顺序
        sortTypeMap(allServices);
        // The map is fully built before this single assignment.
        AbilityCache.abilityMap = allServices;
    }

    /**
     * The database row of one service type of the ability gallery, from the type's JSON in the
     * cloud reply: its id, name (the service type when the JSON has none) and description, and its
     * ability and sub-type lists as JSON text (as refreshAbilityMap reads them back).
     */
    public static AbilityTable toAbilityTable(String serviceType, org.json.JSONObject typeJson) {
        AbilityTable table = new AbilityTable();
        // A null JSON yields a row with only the type name set; its ability and subtype lists stay
        // unset.
        if (typeJson == null) {
            table.setTypeName(serviceType);
            return table;
        }
        // optInt and optString fall back to 0 and "" for missing keys, so a partial JSON never
        // throws here, unlike parseAbilityTable.
        table.setTypeId(typeJson.optInt("typeId"));
        String typeName = typeJson.optString("typeName");
        table.setTypeName(TextUtils.isEmpty(typeName) ? serviceType : typeName);
        table.setDescribe(typeJson.optString("describe"));
        org.json.JSONArray abilities = typeJson.optJSONArray("abilityList");
        // Missing arrays are stored as empty text, which parseOrderList and refreshAbilityMap read
        // as no abilities and no subtypes.
        table.setAbilityList(abilities == null ? "" : abilities.toString());
        org.json.JSONArray subTypes = typeJson.optJSONArray("subTypeList");
        table.setSubTypeList(subTypes == null ? "" : subTypes.toString());
        return table;
    }

    /**
     * The abilities of one service type as the cloud sends them (with their order).
     */
    public static List<AbilityBean> parseTypeAbilities(String abilityListJson) {
        return parseOrderList(abilityListJson);
    }

    /**
     * Parses plain ability objects without the order wrapper, unlike parseTypeAbilities.
     */
    public static List<AbilityBean> parseAbilityBeans(String abilityListJson) {
        return parseAbilityList(abilityListJson);
    }

    /**
     * Delegates to the filterAbilities overload that takes the type name first and applies the
     * common-type placeholder rule.
     */
    public static List<AbilityBean> filterAbilityList(String typeName, List<AbilityBean> abilityList,
                                                      boolean isAll) {
        return filterAbilities(typeName, abilityList, isAll);
    }

    /**
     * Returns a new ArrayList, so adding or removing entries leaves the given list unchanged,
     * though the beans themselves are shared; null gives an empty list.
     */
    public static List<AbilityBean> copyList(List<AbilityBean> abilities) {
        return abilities == null ? new ArrayList<>(10) : new ArrayList<>(abilities);
    }

    /**
     * Puts the service types received in the gallery order: common, all, automation, then the
     * others.
     */
    public static void updateServiceTypes(LinkedHashMap<String, LinkedHashMap<String, List<AbilityBean>>> serviceTypes) {
        sortTypeMap(serviceTypes);
    }

    /**
     * Empty text logs a warning and returns an immutable empty list; otherwise the array is parsed
     * straight into AbilityBean objects.
     */
    public static List<AbilityBean> parseAbilityList(String abilityListJson) {
        if (TextUtils.isEmpty(abilityListJson)) {
            AppLogger.warn(true, "ji3", new Object[]{"scorePaymentInfo is empty"});
            return Collections.emptyList();
        }
        return JsonUtil3.parseArray(abilityListJson, AbilityBean.class);
    }

    public static void setMagicOffsetX(int offsetX) {
        AppLogger.info(true, "ji3", new Object[]{"setMagicOffsetX = ", offsetX});
        screenOffsetX = offsetX;
    }

    /**
     * Stores the offset calcPopupLocation subtracts from the anchor x; 0 turns that adjustment
     * off.
     */
    public static void setMagicBase(int base) {
        AppLogger.info(true, "ji3", new Object[]{"setMagicBase = ", base});
        magicBase = base;
    }

    /**
     * Common maps to 0, all to 1, and every other type, automation included, to 3; no name yields
     * 2.
     */
    public static int getTypeIndex(String typeName) {
        return TextUtils.equals(typeName, AbilityCache.TYPE_COMMON) ? 0
                : TextUtils.equals(typeName, AbilityCache.TYPE_ALL) ? 1 : 3;
    }

    /**
     * Reads an array of order beans and unwraps each to its ability, keeping array order. Null
     * order beans are skipped, but whatever getAbility returns is added as is, so
     * removeEmptyAbilities can drop null or id-less results later. Empty text or a null parse
     * result gives an immutable empty list.
     */
    public static List<AbilityBean> parseOrderList(String abilityListJson) {
        if (TextUtils.isEmpty(abilityListJson)) {
            AppLogger.warn(true, "ji3", new Object[]{"getServicesOrderList is empty"});
            return Collections.emptyList();
        }
        // 序列化Ability列表
        List<AbilityOrderBean> beanList = JsonUtil3.parseArray(abilityListJson,
                AbilityOrderBean.class);
        if (beanList == null) {
            return Collections.emptyList();
        }
        List<AbilityBean> list = new ArrayList<>();
        for (AbilityOrderBean bean : beanList) {
            if (bean == null) {
                continue;
            }

            list.add(bean.getAbility());
        }

        return list;
    }

    /**
     * Matches by abilityId only, through TextUtils.equals, so two null ids count as equal. A null
     * list or candidate gives false, and null entries are skipped.
     */
    public static boolean containsAbility(List<AbilityBean> abilities, AbilityBean change) {
        if (abilities == null || change == null) {
            return false;
        }

        for (AbilityBean bean : abilities) {
            if (bean == null) {
                continue;
            }

            if (TextUtils.equals(bean.getAbilityId(), change.getAbilityId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new list in the same order without null beans or beans whose id is empty; the
     * input list is not changed.
     */
    public static List<AbilityBean> removeEmptyAbilities(List<AbilityBean> abilities) {
        List<AbilityBean> list = new ArrayList<>(10);
        if (abilities == null) {
            return list;
        }

        for (AbilityBean bean : abilities) {
            if (isEmptyAbility(bean)) {
                continue;
            }
            list.add(bean);
        }

        return list;
    }

    public static boolean isEmptyAbility(AbilityBean bean) {
        if (bean == null) {
            return true;
        }

        return TextUtils.isEmpty(bean.getAbilityId());
    }

    /**
     * Strict counterpart of toAbilityTable. typeId, typeName and abilityList are required, and the
     * org.json getters throw JSONException when one is missing or cannot be converted. describe
     * and subTypeList are optional, and a null object yields an empty row.
     */
    public static AbilityTable parseAbilityTable(org.json.JSONObject abilityTable) throws JSONException {
        AbilityTable table = new AbilityTable();
        if (abilityTable != null) {
            final String TYPE_ID = "typeId";
            table.setTypeId(abilityTable.getInt(TYPE_ID));

            final String TYPE_NAME = "typeName";
            table.setTypeName(abilityTable.getString(TYPE_NAME));

            final String DESC = "describe";
            if (abilityTable.has(DESC)) {
                table.setDescribe(abilityTable.getString(DESC));
            }

            final String LIST_KEY = "abilityList";
            org.json.JSONArray abilityList = abilityTable.getJSONArray(LIST_KEY);
            table.setAbilityList(abilityList.toString());

            final String SUBTYPE_KEY = "subTypeList";
            if (abilityTable.has(SUBTYPE_KEY)) {
                org.json.JSONArray subTypeList = abilityTable.getJSONArray(SUBTYPE_KEY);
                table.setSubTypeList(subTypeList.toString());
            }
        }

        return table;
    }

    /**
     * Returns the popup's screen position as {x, y}, or {0, 0} when any argument is null. x starts
     * at the anchor's left edge and moves left only when the popup would pass the right screen
     * edge. y sits below the anchor, or above it when the popup would pass the bottom edge.
     */
    public static int[] calcPopupLocation(Context context, View anchor, View popupContent) {
        int x = 0;
        int y = 0;
        int[] result = new int[2];
        if (context == null || anchor == null || popupContent == null) {
            return result;
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        final int screenWidth = WindowUtils.getScreenWidth(context);

        // magicBase is subtracted only when the result stays non-negative. For example, with base
        // 1200, an anchor at x 1300 becomes 100, while one at x 1100 keeps 1100.
        if (magicBase != 0) {
            int temp = location[0] - magicBase;
            if (temp >= 0) {
                AppLogger.info(true, "ji3",
                        new Object[]{"getAbilityPopupLocation temp = ", temp});
                location[0] = temp;
            }
        }

        // X轴的偏移量
        final int anchorWidth = anchor.getWidth();
        // measure(0, 0) passes UNSPECIFIED specs, so the popup reports its natural size before it
        // is shown.
        popupContent.measure(0, 0);
        int contentWidth = popupContent.getMeasuredWidth();
        // For example, on a 1080 px wide screen, an anchor at x 900 that is 100 px wide and a 300
        // px popup give 1200 > 1080, so x = -200; the popup spans 700 to 1000 and ends at the
        // anchor's right edge.
        if ((location[0] + contentWidth) > screenWidth) {
            // 超出屏幕右边界，向左偏移，偏移量为弹窗宽度 - 锚点宽度
            x = -contentWidth + anchorWidth;
        }
        // Y轴的偏移量
        final int screenHeight = WindowUtils.getScreenHeight(context);

        int anchorHeight = anchor.getHeight();
        int contentHeight = popupContent.getMeasuredHeight();
        // The negative spacing pulls the popup 16 dp up into the anchor's height rather than
        // leaving a gap.
        final int SPACING = WindowUtils.dipToPx(-16.0f);
        int distance = anchorHeight + SPACING;
        y = distance;
        // For example, with an anchor top at 1800, a height of 120 and SPACING of -48 px, distance
        // is 72. A 400 px popup on a 2000 px screen gives 1800 + 72 + 400 > 2000, so y becomes
        // 1800 - 72 = 1728.
        if ((location[1] + distance + contentHeight) > screenHeight) {
            // 超出屏幕下边界，向上偏移，偏移量为锚点高度加间距
            y = -distance;
        }

        result[0] = location[0] + x;
        result[1] = location[1] + y;

        return result;
    }

    /**
     * A list of at most two rows is returned as the same object. A longer list is copied to its
     * first 2 * columnCount - 1 items, and a "more" bean of the given type fills the last cell.
     * For example, 4 columns and 10 abilities give 7 abilities plus "more", 8 cells in all. Null
     * gives a new empty list.
     */
    public static List<AbilityBean> truncateList(List<AbilityBean> list, String type) {
        if (list == null) {
            return new ArrayList<>();
        }
        final int addition = 2;
        if (list.size() <= (columnCount * addition)) {
            return list;
        }

        List<AbilityBean> truncate = new ArrayList<>(list.subList(0,
                columnCount * addition - 1));
        // 增加“更多”能力
        AbilityBean bean = new AbilityBean(AppContext2.getStringById(R.string.IDS_common_more),
                type);
        truncate.add(bean);
        return truncate;
    }

    /**
     * Fits the grid to the gallery page's window (updateColumnCount) before the page builds its
     * sections, which truncateList cuts to two rows of columnCount.
     */
    public static void bindActivity(AbilityGalleryActivity activity) {
        updateColumnCount(activity);
    }

    /**
     * The value is static, so the latest call sets the column count for every page.
     */
    public static void updateColumnCount(Context context) {
        if (WindowUtils.isPadLandscape(context)) {
            AppLogger.info(true, "ji3", new Object[]{" current is PadLandScape."});
            columnCount = 8;
        } else {
            columnCount = 4;
        }
    }

    /**
     * Redraws the page's ability list from the list given (the more-abilities page on return).
     */
    public static void refreshAbilityStatus(AbilityBaseActivity activity, List<AbilityBean> abilityList) {
        updateAbilityView(activity, abilityList);
    }

    /**
     * Only the gallery page gets the two-row cut; every other AbilityBaseActivity shows the list
     * unfiltered. The title view is shown only when the resulting list is empty. Nothing happens
     * without a presenter or an adapter.
     */
    public static void updateAbilityView(AbilityBaseActivity activity, List<AbilityBean> abilityList) {
        if (activity == null || activity.presenter == null) {
            return;
        }

        AbilityAdapter adapter = activity.presenter.allAbilityAdapter;
        if (adapter == null) {
            return;
        }

        boolean isAll = !(activity instanceof AbilityGalleryActivity);

        // TYPE_ALL is passed as the table type, so a "more" bean added by truncation carries the
        // all type.
        List<AbilityBean> list = filterAbilities(abilityList, AbilityCache.TYPE_ALL, isAll);
        adapter.setAbilities(list);

        TextView titleView = activity.titleTextView;
        if (list.size() == 0) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * With isAll, the given list object itself is returned, null included. Otherwise the result is
     * a new list: a copy when the list fits in two rows, or the truncateList result. A null list
     * then gives an empty list.
     */
    public static List<AbilityBean> filterAbilities(List<AbilityBean> abilityList,
                                                    String tableTypeName, boolean isAll) {
        final int maxSize = 10;

        if (isAll) {
            return abilityList;
        }

        if (abilityList == null) {
            return new ArrayList<>(0);
        }

        List<AbilityBean> list = new ArrayList<>(maxSize);

        if (abilityList.size() <= (columnCount * 2)) {
            list.addAll(abilityList);
        } else {
            List<AbilityBean> subList = truncateList(abilityList, tableTypeName);
            list.addAll(subList);
        }

        return list;
    }

    /**
     * Null always gives a new empty list, even with isAll. For the common type, an empty list
     * becomes one row of columnCount cells that all hold the same empty AbilityBean instance. When
     * isAll is false, a list longer than two rows is truncated. Other types go to the list-first
     * overload. The result is always a new list.
     */
    public static List<AbilityBean> filterAbilities(String typeName, List<AbilityBean> abilityList,
                                                    boolean isAll) {
        if (abilityList == null) {
            return new ArrayList<>(0);
        }

        List<AbilityBean> list = new ArrayList<>(10);

        if (TextUtils.equals(typeName, AbilityCache.TYPE_COMMON)) {
            if (abilityList.size() == 0) {
                // 无能力时以同一个空能力占满一行
                List<AbilityBean> defaultList = new ArrayList<>(columnCount);
                AbilityBean emptyBean = new AbilityBean();
                for (int index = 0; index < columnCount; index++) {
                    defaultList.add(emptyBean);
                }
                abilityList = defaultList;
            } else if (!isAll && abilityList.size() > (columnCount * 2)) {
                abilityList = truncateList(abilityList, AbilityCache.TYPE_COMMON);
            }

            list.addAll(abilityList);
        } else if (TextUtils.equals(typeName, AbilityCache.TYPE_ALL)
                || TextUtils.equals(typeName, AbilityCache.TYPE_AUTOMATION)) {
            list.addAll(filterAbilities(abilityList, typeName, isAll));
        } else {
            list.addAll(filterAbilities(abilityList, typeName, isAll));
        }

        return list;
    }

    /**
     * Reorders the given map in place: common, all and automation first where present, then the
     * other types in their existing order. For example, {room, all, common} becomes {common, all,
     * room}. A null map or one with a single entry is left alone.
     */
    public static void sortTypeMap(
            LinkedHashMap<String, LinkedHashMap<String, List<AbilityBean>>> allMap) {
        if (allMap != null && allMap.size() > 1) {
            LinkedHashMap<String, LinkedHashMap<String, List<AbilityBean>>> sortedMap = new LinkedHashMap<>(10);
            String[] types = {AbilityCache.TYPE_COMMON, AbilityCache.TYPE_ALL, AbilityCache.TYPE_AUTOMATION};
            // 将常用、全部、自动化依次放在最前面，剩下的一级分类按照其原顺序放在之后
            for (String typeName : types) {
                if (allMap.containsKey(typeName)) {
                    sortedMap.put(typeName, allMap.get(typeName));
                    allMap.remove(typeName);
                }
            }

            sortedMap.putAll(allMap);
            // Clearing and refilling keeps the caller's map object, which updateServiceTypes
            // relies on because it returns nothing.
            allMap.clear();
            allMap.putAll(sortedMap);
        }
    }
}
