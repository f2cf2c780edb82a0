package cafebabe;

/**
 * What a device registration or bind is started with: the source type of the add ("softap", or
 * the device's own), whether the router does the add, the register info or result listener the
 * caller hands on (a {@link BaseListener} hears the registration's steps and end), and the
 * registration listener of the add page (null when the router adds the device).
 */
public class BindRequestParams {
    public final String sourceType;
    public final boolean isAddByRouter;
    public final Object registerInfo;
    public final Object registerListener;

    public BindRequestParams(String sourceType, boolean isAddByRouter, Object registerInfo, Object registerListener) {
        this.sourceType = sourceType;
        this.isAddByRouter = isAddByRouter;
        this.registerInfo = registerInfo;
        this.registerListener = registerListener;
    }
}
