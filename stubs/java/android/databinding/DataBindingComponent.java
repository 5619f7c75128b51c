package android.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (not served): the holder of
 * binding adapters that bindings are made with. This program's layouts use none, so it is empty
 * and the default component is null.
 */
public interface DataBindingComponent {
}
