package cafebabe;

/**
 * Null checks of arguments and results (the checks of code converted from Kotlin).
 */
public final class ViewArgUtils {
    private ViewArgUtils() {
    }

    /**
     * A parameter declared non-null is null: fails with a NullPointerException naming it.
     */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * An expression expected to give a value gave null: fails with an IllegalStateException.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
