package cafebabe;

import java.util.List;

/**
 * The configuration of one whole-house banner (read from its BannerConfigTable row): its type, names,
 * place, products and the action of a tap.
 */
public class BannerInfo {
    public String type;

    public String name;

    public String nameEn;

    public String uri;

    public int position;

    public List<String> productIds;

    public List<String> firstShowList;

    public List<BannerDeviceInfo> devices;

    public String actionName;

    public String actionParam;
}
