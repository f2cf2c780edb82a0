package cafebabe;

import java.util.List;

/**
 * The config of a whole-house banner as its page reads it: its items and where a tap on it leads.
 */
public class BannerConfig {
    public List<BannerConfigItem> items;
    public String linkType;
    public String linkUrl;
}
