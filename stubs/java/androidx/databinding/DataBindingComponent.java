/*
 * Stand-in for androidx.databinding.DataBindingComponent, which a data-binding build generates in
 * the app. The app's binding adapters are all static, so it has no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
