/*
 * Provider that exposes a single name through getName.
 */
package cafebabe;

public interface NameProvider extends BaseProvider {
    String getName();
}
