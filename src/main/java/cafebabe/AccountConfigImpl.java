package cafebabe;

/**
 * The account settings the personal page hands to the app's shared helpers (HomeAppUtils
 * .accountConfig); nothing reads any setting from it yet.
 */
public class AccountConfigImpl {
}
