/*
 * Keeps listeners grouped under string keys: registeredKeys holds the order of the keys and
 * listenersByKey holds each key's entries. register goes through getOrCreateListeners, which
 * appends a key to the order and creates its list the first time the key is used; reorderKeys can
 * change that order later. Both lookup methods walk the keys in that order and each key's entries
 * in registration order, and they keep the entries whose request and response types match by
 * assignability. Every method of EventRegistry itself synchronizes on the instance.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 注册数据类
 *
 */
public class EventRegistry {
    /**
     * Order in which the lookups visit keys; getOrCreateListeners adds a key here only if it is
     * absent.
     */
    public final List<String> registeredKeys = new ArrayList();
    /**
     * Entries per key, in registration order. reorderKeys can put a key in registeredKeys that has
     * no list here, and the lookups skip such keys through their null check.
     */
    public final Map<String, List<ListenerEntry<?, ?>>> listenersByKey = new HashMap();

    /**
     * 重新编排首选项列表中的键顺序。
     * <p>
     * 调整 {@link EventRegistry#registeredKeys} 列表中键的顺序，使其与给定的键列表中的顺序一致。
     * 任何不在给定列表中的键都将附加在调整后的顺序的末尾，保留相对于另一个键的原始顺序。
     * </p>
     *
     * @param list 对键值列表进行排序以便处理
     */
    public synchronized void reorderKeys(@NonNull List<String> list) {
        // The old order is copied before clearing, so the keys that are not named in the list can
        // be appended afterwards. Example: with registered keys [a, b, c] and list [c, x], the
        // result is [c, x, a, b], and x is now in the order even though no listener was registered
        // under it.
        List<String> listTmp = new ArrayList(this.registeredKeys);
        this.registeredKeys.clear();
        this.registeredKeys.addAll(list);
        for (String key : listTmp) {
            if (!list.contains(key)) {
                // 保留相对顺序，除了列表中没有的键之外
                this.registeredKeys.add(key);
            }
        }
    }

    /**
     * 获取所有特定键和类型的侦听器类
     *
     * @param request 请求数据类
     * @param response 响应数据类
     * @return 所有特定键和类型的监听器列表
     */
    @NonNull
    public synchronized <T, R> List<Class<R>> getListenerClasses(
        @NonNull Class<T> request, @NonNull Class<R> response) {
        ArrayList<Class<R>> list = new ArrayList<>();
        for (String key : this.registeredKeys) {
            List<ListenerEntry<?, ?>> entries = this.listenersByKey.get(key);
            if (entries != null) {
                // 获取每个匹配条目中不重复的目标类
                for (ListenerEntry<?, ?> listenerEntry : entries) {
                    // Duplicates are removed by target class across all keys, so a class
                    // registered under two keys is returned once, at the position where it first
                    // appears.
                    if (listenerEntry.matches(request, response) && !list.contains(listenerEntry.targetType)) {
                        list.add((Class<R>) listenerEntry.targetType);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取特定类型的所有侦听器，按键顺序及注册顺序排序
     *
     * @param request 请求数据类
     * @param response 响应数据类
     * @return 所有特定键的特定类型的监听器列表
     */
    @NonNull
    public synchronized <T, R> List<ResultListener<T, R>> getListeners(
        @NonNull Class<T> request, @NonNull Class<R> response) {
        // Unlike getListenerClasses, this does not remove duplicates: the same callback registered
        // twice is returned twice.
        ArrayList<ResultListener<T, R>> list = new ArrayList<>();
        for (String key : this.registeredKeys) {
            List<ListenerEntry<?, ?>> entries = this.listenersByKey.get(key);
            if (entries != null) {
                Iterator<ListenerEntry<?, ?>> it = entries.iterator();
                while (it.hasNext()) {
                    ListenerEntry<T, R> listenerEntry = (ListenerEntry) it.next();
                    if (listenerEntry.matches(request, response)) {
                        list.add(listenerEntry.callback);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 使用给定的首选项键为给定参数化类型的侦听器创建注册记录
     *
     * @param key            给定的键
     * @param callback         给定的回调
     * @param request 请求数据类
     * @param response  响应数据类
     */
    public synchronized <T, R> void register(@NonNull String key,
                                             @NonNull ResultListener<T, R> callback, @NonNull Class<T> request, @NonNull Class<R> response) {
        // Registering the first listener for a key also appends that key to the end of the key
        // order.
        List<ListenerEntry<?, ?>> list = getOrCreateListeners(key);
        list.add(new ListenerEntry<>(request, response, callback));
    }

    /**
     * Returns the list stored in the map itself, so anything a caller adds to it changes the
     * registry. A key seen for the first time is added both to the order and to the map.
     */
    @NonNull
    public final synchronized List<ListenerEntry<?, ?>> getOrCreateListeners(@NonNull String key) {
        List<ListenerEntry<?, ?>> list;
        if (!this.registeredKeys.contains(key)) {
            this.registeredKeys.add(key);
        }
        list = this.listenersByKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            this.listenersByKey.put(key, list);
        }
        return list;
    }

    /**
     * 表示特定参数化类型侦听器的侦听器条目
     *
     */
    public static class ListenerEntry<T, R> {
        /**
         * A request type matches only if it is assignable to this type.
         */
        public final Class<T> sourceType;
        /**
         * getListenerClasses returns this type, and it must be assignable to the requested
         * response type for a match.
         */
        public final Class<R> targetType;
        public final ResultListener<T, R> callback;

        public ListenerEntry(@NonNull Class<T> request, @NonNull Class<R> response,
                      ResultListener<T, R> callback) {
            this.sourceType = request;
            this.targetType = response;
            this.callback = callback;
        }

        /**
         * 检查该条目是否与给定的源类型和目标类型匹配，传递考虑继承
         *
         * @param request  请求数据类
         * @param response 响应数据类
         * @return 给定请求类型可赋值给条目的源类型、且条目的目标类型可赋值给给定响应类型时返回 {@code true}
         */
        public boolean matches(@NonNull Class<?> request, @NonNull Class<?> response) {
            // Example: an entry with source Object and target Integer matches request String with
            // response Number, because String is an Object and Integer is a Number. It does not
            // match response String.
            return this.sourceType.isAssignableFrom(request) && response.isAssignableFrom(this.targetType);
        }
    }
}
