// Stand-in for AndroidX ChangeTransform (not served as a jar): animates a view's scale, rotation and translation.
package androidx.transition;

public class ChangeTransform extends Transition {
}
