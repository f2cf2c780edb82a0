package com.huawei.smarthome.content.speaker.utils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.callback.ICallback;
import com.huawei.smarthome.content.speaker.callback.IFilter;
import com.huawei.smarthome.content.speaker.callback.TwoCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Null-tolerant list helpers: a null list or callback yields an empty or sentinel result instead
 * of throwing.
 */
public class ListUtil {
    public static final String TAG = ListUtil.class.getSimpleName();

    /**
     * add item to list if not null
     *
     * @param list 列表
     * @param item 待添加元素
     * @param <T> item 的类型
     * @return true：可以添加；false：不可以添加
     */
    public static <T> boolean addIfNotNull(List<T> list, T item) {
        return addWithSet(list, item, null);
    }

    /**
     * add item to list if not null
     *
     * @param list 列表
     * @param item 待添加元素
     * @param setFunc 函数
     * @param <T> item 的类型
     * @return true：可以添加；false：不可以添加
     */
    public static <T> boolean addWithSet(List<T> list, T item, ICallback<T> setFunc) {
        // A null item is never added, so the setter callback only ever sees non-null values.
        if (list == null || item == null) {
            return false;
        }

        // The setter runs before the add, so the item is already modified when it enters the list.
        if (setFunc != null) {
            setFunc.callback(item);
        }

        return list.add(item);
    }

    /**
     * 计数
     *
     * @param list 列表
     * @param filter IFilter
     * @param <T> T 类型
     * @return 统计值
     */
    public static <T> int count(List<T> list, IFilter<T> filter) {
        // Returns -1 for a null list or filter so callers can tell bad input apart from zero
        // matches.
        if (list == null || filter == null) {
            return -1;
        }

        int count = 0;
        for (T t: list) {
            if (filter.filter(t)) {
                count++;
            }
        }

        return count;
    }

    /**
     * 每一个都满足条件返回 true
     *
     * @param list 列表
     * @param filter IFilter
     * @param <T> T 类型
     * @return 是否满足
     */
    public static <T> boolean every(List<T> list, IFilter<T> filter) {
        // An empty list returns true, but any null element makes the result false.
        if (list == null || filter == null) {
            return false;
        }

        for (T item: list) {
            if (item == null || !filter.filter(item)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 过滤元素
     *
     * @param list 列表
     * @param filter IFilter
     * @param <T> T 类型
     * @return 满足条件的元素列表
     */
    public static <T> List<T> filter(List<T> list, IFilter<T> filter) {
        List<T> result = new ArrayList<>();
        if (list == null || filter == null) {
            return result;
        }

        // On the stream branch null elements reach the filter, while the loop branch passes them
        // too; both keep list order because collect on an ordered stream preserves encounter
        // order.
        if (BaseUtil.isOverN()) {
            Stream<T> parallel = list.stream().filter(filter::filter).parallel();
            // The result is filled only when the stream reports parallel, so a false here returns
            // an empty list.
            if (parallel.isParallel()) {
                result.addAll(parallel.collect(Collectors.toList()));
            }
        } else {
            for (T item: list) {
                if (filter.filter(item)) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * find the first element which satisfy the condition
     *
     * @param list 列表
     * @param filter IFilter
     * @param <T> T 类型
     * @return 第一个满足条件的元素
     */
    @Nullable
    public static <T> T findFirst(List<T> list, IFilter<T> filter) {
        if (list == null || filter == null) {
            return null;
        }

        if (BaseUtil.isOverN()) {
            // As in the loop branch, nulls are skipped before the filter is called.
            Optional<T> first = list.stream().filter(item -> item != null && filter.filter(item)).findFirst();
            return first.isPresent() ? first.get() : null;
        } else {
            for (T item: list) {
                if (item != null && filter.filter(item)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * 返回第一个满足条件的元素的索引位置
     *
     * @param list 列表
     * @param filter IFilter
     * @param <T> T 类型
     * @return 索引
     */
    public static <T> int findIndex(List<T> list, IFilter<T> filter) {
        if (list == null || filter == null) {
            return -1;
        }

        // Null elements are skipped, so the returned index is the first non-null match.
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            if (item != null && filter.filter(item)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * foreach list item
     *
     * @param list 列表
     * @param callback ICallback
     * @param <T> T 类型
     */
    public static <T> void foreach(List<T> list, ICallback<T> callback) {
        if (list == null || callback == null) {
            return;
        }

        // The size is read once; if the list shrinks inside the callback, later get calls go out
        // of range and are logged, not thrown.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                T item = list.get(i);
                if (item != null) {
                    callback.callback(item);
                }
            } catch (IndexOutOfBoundsException exception) {
                Log.error(true, TAG, "foreach index out of range: ", i, ", size is: ", list.size());
            }
        }
    }

    /**
     * foreach with index
     *
     * @param list 列表
     * @param callback TwoCallback, the second parameter is the index
     * @param <T> T 类型
     */
    public static <T> void foreach(List<T> list, TwoCallback<T, Integer> callback) {
        if (list == null || callback == null) {
            return;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                T item = list.get(i);
                if (item != null) {
                    callback.callback(item, i);
                }
            } catch (IndexOutOfBoundsException exception) {
                Log.error(true, TAG, "foreach index out of range: ", i, ", size is: ", list.size());
            }
        }
    }

    /**
     * 列表操作
     *
     * @param list 列表
     * @param separator 分隔符
     * @param <T> T
     * @return 字符串
     */
    public static <T> String join(List<T> list, String separator) {
        // A null or empty separator falls back to a comma.
        if (ObjectUtils.isEmpty(separator)) {
            separator = ",";
        }

        StringBuilder result = new StringBuilder();
        if (list == null) {
            return result.toString();
        }

        // Null elements print as "null"; for example [a, null, b] joins to "a,null,b" with no
        // trailing separator.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            if (item != null) {
                result.append(item.toString());
            } else {
                result.append("null");
            }

            if (i != size - 1) {
                result.append(separator);
            }
        }

        return result.toString();
    }

    /**
     * 如果有1个满足条件，就返回true
     *
     * @param list 列表
     * @param filter IFilter
     * @param <T> T 类型
     * @return 是否满足
     */
    public static <T> boolean some(List<T> list, IFilter<T> filter) {
        if (list == null || filter == null) {
            return false;
        }

        // An empty list or a list of only nulls returns false.
        for (T item: list) {
            if (item != null && filter.filter(item)) {
                return true;
            }
        }

        return false;
    }
}
