// Stand-in for AndroidX ChangeBounds (not served as a jar): animates a view's layout bounds.
package androidx.transition;

public class ChangeBounds extends Transition {
}
