package cafebabe;

/**
 * Wraps a cause thrown from outside Glide code as an unchecked exception carrying a fixed message.
 */
public final class UnexpectedRuntimeException extends RuntimeException {
    public static final long serialVersionUID = -7530898992688511851L;

    /**
     * Constructs the exception with the given cause.
     *
     * @param cause The cause of the exception.
     */
    public UnexpectedRuntimeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
