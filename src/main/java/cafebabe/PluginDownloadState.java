package cafebabe;

/**
 * The state of one plugin download as the device list shows it: the last result code (1007 in
 * progress, 1006 failed...), the progress from 0 to 1, and the plugin's download url, package and
 * id.
 */
public class PluginDownloadState {
    public int code;
    public float progress;
    public String url;
    public String packageName;
    public String pluginId;
}
