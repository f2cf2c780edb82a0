// Stand-in for AndroidX TransitionPropagation (not served as a jar): the base of the start-delay propagations.
package androidx.transition;

public abstract class TransitionPropagation {
}
