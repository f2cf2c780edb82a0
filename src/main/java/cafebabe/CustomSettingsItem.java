package cafebabe;

/**
 * One row of the custom and cloud settings lists: its title and the value shown under it.
 */
public class CustomSettingsItem {
    public String title;

    public String subTitle;
}
