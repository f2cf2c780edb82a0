// Stand-in for another third-party React Native package that the first commit folds into cafebabe
// (its native modules are not in the tree; not served as a jar): like ReactPackageA, it registers
// no modules.
package cafebabe;

public class ReactPackageF extends ReactPackageA {
}
