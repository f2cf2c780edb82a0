package cafebabe;

/**
 * Result of a cloud or local API call: a code (0 is success), its message and the data.
 *
 * @param <T> type of the data
 */
public class ApiResult<T> {
    public final int code;

    /**
     * The same code, under the name some callers read.
     */
    public final int errorCode;

    public final String msg;

    /**
     * The same message, under the name some callers read.
     */
    public final String message;

    public T data;

    public ApiResult(int code, String msg) {
        this(code, msg, null);
    }

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.errorCode = code;
        this.msg = msg;
        this.message = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
