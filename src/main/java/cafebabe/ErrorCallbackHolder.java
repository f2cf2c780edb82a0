package cafebabe;

public class ErrorCallbackHolder {
    /**
     * Holder idiom: the instance is created when the holder class is first loaded.
     */
    public static class SingletonHolder {
        public static final ErrorCallbackHolder INSTANCE = new ErrorCallbackHolder();
    }

    /**
     * 操作回调接口
     */
    public interface ErrorCallback<T> {
        /**
         * 失败回调接口
         *
         * @param t   异常
         * @param obj 回调携带的信息
         */
        void onError(Throwable t, T obj);
    }
}
