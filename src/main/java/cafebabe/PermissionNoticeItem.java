package cafebabe;

/**
 * One permission of the permission notice list: its icon, its name and what it is used for, each
 * as a resource id.
 */
public class PermissionNoticeItem {
    public int iconResId;
    public int titleResId;
    public int subTitleresId;
}
