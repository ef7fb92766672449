package androidx.databinding;

/**
 * The app's data binding component. None of the app's binding adapters are instance methods, so
 * the component carries no adapter getters.
 */
public interface DataBindingComponent {
}
