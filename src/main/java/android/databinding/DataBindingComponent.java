package android.databinding;

/**
 * Written by hand, as the data binding compiler would: this app's layouts use no binding adapters,
 * so the component has no members.
 */
public interface DataBindingComponent {
}
