package androidx.databinding;

/**
 * The data-binding component interface, generated per app; this app declares no binding adapters
 * that need a component, so it has no members.
 */
public interface DataBindingComponent {
}
