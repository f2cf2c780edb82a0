/*
 * Single-method callback that receives an integer code and an arbitrary object payload.
 */
package cafebabe;

public interface DataCallback2 {
    void onEvent(int i, Object obj);
}
