package cafebabe;

import android.content.Context;
import android.view.WindowManager;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Holds a value that may be absent, so that a chain of look-ups can run without a null check at
 * each step: every step on an absent value gives an absent value and runs nothing.
 *
 * @param <T> type of the value
 */
public class ListOps<T> {
    /**
     * The absent value.
     */
    public static final ListOps EMPTY = new ListOps<>(null);

    /**
     * The value, or null when absent.
     */
    public final T value;

    private ListOps(T value) {
        this.value = value;
    }

    public static <T> ListOps<T> of(T value) {
        return value == null ? EMPTY : new ListOps<>(value);
    }

    public static <T> ListOps<T> ofNullable(T value) {
        return of(value);
    }

    /**
     * The value as the given class, or absent when it is not of that class.
     */
    public static <T> ListOps<T> ofType(Object value, Class<T> clazz) {
        return of(ObjectConvertUtil.convertToGenerics(value, clazz));
    }

    public static <T> ListOps<T> castTo(Object value, Class<T> clazz) {
        return ofType(value, clazz);
    }

    public static <T> ListOps<T> convert(Object value, Class<T> clazz) {
        return ofType(value, clazz);
    }

    /**
     * The array element at the index, or absent for a null array or an index outside it.
     */
    public static <T> ListOps<T> ofElement(T[] array, int index) {
        if (array == null || index < 0 || index >= array.length) {
            return EMPTY;
        }
        return of(array[index]);
    }

    /**
     * The first element that matches, or absent.
     */
    public static <T> ListOps<T> find(Collection<T> items, Predicate<? super T> predicate) {
        if (items == null || predicate == null) {
            return EMPTY;
        }
        for (T item : items) {
            if (predicate.test(item)) {
                return of(item);
            }
        }
        return EMPTY;
    }

    public static <T> ListOps<T> findFirst(Collection<T> items, Predicate<? super T> predicate) {
        return find(items, predicate);
    }

    /**
     * The window manager of the context, for adding and removing floating views.
     */
    public static ListOps<WindowManager> getInstance(Context context) {
        if (context == null) {
            return EMPTY;
        }
        Object service = context.getSystemService(Context.WINDOW_SERVICE);
        return ofType(service, WindowManager.class);
    }

    public <R> ListOps<R> map(Function<? super T, ? extends R> function) {
        if (value == null || function == null) {
            return EMPTY;
        }
        return of(function.apply(value));
    }

    /**
     * Applies a function with one extra argument, e.g. ViewGroup::getChildAt with an index.
     */
    public <A, R> ListOps<R> map(TwoArgFunction<? super T, A, ? extends R> function, A argument) {
        if (value == null || function == null) {
            return EMPTY;
        }
        return of(function.apply(value, argument));
    }

    public <A, R> ListOps<R> mapWith(TwoArgFunction<? super T, A, ? extends R> function, A argument) {
        return map(function, argument);
    }

    /**
     * Applies a function that itself gives a ListOps, with a class argument, e.g. ListOps::ofType
     * with the class the value should have.
     */
    public <R> ListOps<R> flatMap(TwoArgFunction<? super T, ? super Class<R>, ? extends ListOps> function,
        Class<R> clazz) {
        if (value == null || function == null) {
            return EMPTY;
        }
        ListOps<R> result = function.apply(value, clazz);
        return result == null ? EMPTY : result;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null && consumer != null) {
            consumer.accept(value);
        }
    }

    public <A> void ifPresent(BiConsumer<? super T, A> consumer, A argument) {
        if (value != null && consumer != null) {
            consumer.accept(value, argument);
        }
    }

    /**
     * Calls a method of the value with one argument, e.g. View::setVisibility with GONE.
     */
    public <A> void call(BiConsumer<? super T, A> consumer, A argument) {
        ifPresent(consumer, argument);
    }

    public <A> void ifPresentWith(BiConsumer<? super T, A> consumer, A argument) {
        ifPresent(consumer, argument);
    }

    public void withWindowManager(Consumer<? super T> consumer) {
        ifPresent(consumer);
    }

    public T orElse(T other) {
        return value == null ? other : value;
    }

    /**
     * The value as an int, or the default when it is missing or not a number.
     */
    public int getIntOrDefault(int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
