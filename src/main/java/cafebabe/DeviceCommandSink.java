/*
 * Declares a sink that takes status codes, request, response and notice handlers, key-value pairs,
 * and stat and view mode settings.
 */
package cafebabe;

public interface DeviceCommandSink {
    void notifyStatus(int code, String message);

    void handleRequest(StatViewHolder statViewHolder);

    void handleResponse(DataListener dataListener);

    void handleNotice(IndicatorListener indicatorListener);

    void putValue(String key, String value);

    void setStatMode(int mode);

    void setViewMode(String mode);
}
