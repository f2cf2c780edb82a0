package cafebabe;

/**
 * The phone settings the personal page hands to the app's shared helpers (HomeAppUtils
 * .phoneConfig); nothing reads any setting from it yet.
 */
public class PhoneConfigImpl {
}
