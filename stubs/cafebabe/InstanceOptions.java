// Stand-in for the AGConnect SDK's instance options (the first commit folds the SDK into cafebabe;
// not served as a jar): only what this app calls.
package cafebabe;

/**
 * The options an SDK instance is built with; instances are kept by their identifier.
 */
public interface InstanceOptions {
    String getIdentifier();
}
