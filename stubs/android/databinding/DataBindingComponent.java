// Stand-in for android.databinding.DataBindingComponent of the Android data-binding runtime (not served
// here). The app passes it through only; no adapter instances are looked up on it.
package android.databinding;

public interface DataBindingComponent {
}
