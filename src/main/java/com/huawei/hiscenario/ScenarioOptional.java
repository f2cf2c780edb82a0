package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.FindBugs;

import java.util.Locale;
import java.util.Objects;

/**
 * Port of some methods in java.util.Optional.
 *
 */
public final class ScenarioOptional<T> {
    /**
     * One shared empty instance. empty() casts it to any T, which is sound because it holds no
     * value.
     */
    public static final ScenarioOptional<?> EMPTY = new ScenarioOptional<>();
    public final T value;

    /**
     * Returns an {@code ScenarioOptional} describing the specified value, if non-null,
     * otherwise returns an empty {@code ScenarioOptional}.
     *
     * @param value the possibly-null value to describe
     * @param <T> the type of the value
     * @return an {@code ScenarioOptional} with a present value if the specified value
     *         is non-null, otherwise an empty {@code ScenarioOptional}
     */
    public static <T> ScenarioOptional<T> ofNullable(T value) {
        return value == null ? empty() : new ScenarioOptional<>(value);
    }

    /**
     * Common instance for {@code empty()}.
     */
    public ScenarioOptional() {
        this.value = null;
    }

    public ScenarioOptional(T value) {
        // Throws NullPointerException on null. Use ofNullable for values that may be null.
        this.value = Objects.requireNonNull(value);
    }

    /**
     * Returns an empty {@code ScenarioOptional} instance.  No value is present for this
     * ScenarioOptional.
     *
     * @param <T> Type of the non-existent value
     * @return an empty {@code ScenarioOptional}
     */
    public static <T> ScenarioOptional<T> empty() {
        return FindBugs.nonNullCast(EMPTY);
    }

    /**
     * If a value is present, performs the given action with the value, otherwise does nothing.
     *
     * @param action the action to be performed, if a value is present
     * @throws NullPointerException if value is present and the given action is {@code null}
     */
    public void ifPresent(ValueConsumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * If a value is present and matches the given predicate, returns this {@code ScenarioOptional},
     * otherwise returns an empty {@code ScenarioOptional}.
     *
     * @param predicate a predicate to apply to the value, if present
     * @return an {@code ScenarioOptional} describing the value of this {@code ScenarioOptional} if a value is
     * present and the value matches the given predicate, otherwise an empty {@code ScenarioOptional}
     * @throws NullPointerException if the predicate is null
     */
    public ScenarioOptional<T> filter(ValuePredicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        if (value == null) {
            // Empty stays empty without calling the predicate, but a null predicate still throws.
            return this;
        }
        return predicate.test(value) ? this : empty();
    }

    /**
     * A mapper that returns null gives an empty result, not a present null.
     */
    public <U> ScenarioOptional<U> map(ValueFunction<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);
        if (value == null) {
            return empty();
        }
        return ofNullable(mapper.apply(value));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScenarioOptional)) {
            return false;
        }
        ScenarioOptional<?> other = (ScenarioOptional<?>)obj;
        // Two empty optionals are equal, and so are two holding equal values.
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    /**
     * Returns the value if present, otherwise {@code other}.
     *
     * @param other the value to be returned, if no value is present
     * @return the value, if present, otherwise {@code other}
     */
    public T orElse(T other) {
        return value != null ? value : other;
    }

    /**
     * Returns a non-empty string representation of this {@code ScenarioOptional} suitable
     * for debugging.
     *
     * @return the string representation of this instance
     */
    @Override
    public String toString() {
        return value != null ? String.format(Locale.ROOT, "Optional[%s]", value) : "Optional.empty";
    }
}
