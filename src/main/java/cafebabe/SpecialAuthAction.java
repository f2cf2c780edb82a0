package cafebabe;

/**
 * Auth action of the platforms whose sign-in needs special handling (JDEco); the third-party list
 * names it by class only.
 */
public class SpecialAuthAction {
}
