package cafebabe;

/**
 * Auth action of the third-party platforms that sign in with plain OAuth (auth type 0); the
 * third-party list names it by class only, as it does SpecialAuthAction.
 */
public class OauthAuthAction {
}
