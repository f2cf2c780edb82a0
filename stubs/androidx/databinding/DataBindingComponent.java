// Stand-in for the AndroidX data-binding DataBindingComponent (generated per app; this app's has no adapter instances).
package androidx.databinding;

public interface DataBindingComponent {
}
