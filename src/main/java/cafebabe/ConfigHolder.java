package cafebabe;

public class ConfigHolder {
    public ConfigHolder(PageConfig pageConfig) {
        // The router instance is created and thrown away; the page config is never used.
        new MainPageRouter();
    }
}
