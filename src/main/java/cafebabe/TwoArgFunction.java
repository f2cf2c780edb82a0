/*
 * Function interface mapping a caller and a parameter to a target result.
 */
package cafebabe;

public interface TwoArgFunction<Caller, Param, Target> {
    Target apply(Caller caller, Param param);
}
