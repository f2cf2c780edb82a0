package cafebabe;

/**
 * A row of the sub-device list of the security hub page: the title row (isTitle, its text in
 * subTitle) or a device row (title, icon, device id); only rows with a listener open the device's
 * setting page.
 */
public class TrustCircleParams {
    public final int layoutRes;
    public final int iconRes;
    public String title;
    public String subTitle;
    public String devId;
    public String iconUri;
    public boolean hasListener;
    public boolean isTitle;

    public TrustCircleParams(int layoutRes, int iconRes, String title, String subTitle) {
        this.layoutRes = layoutRes;
        this.iconRes = iconRes;
        this.title = title;
        this.subTitle = subTitle;
    }
}
