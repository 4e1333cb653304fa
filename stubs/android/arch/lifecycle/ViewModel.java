// Small stand-in for android.arch.lifecycle:viewmodel 1.1.1 (ViewModel),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

/**
 * Holds data that lives as long as its {@link ViewModelStore}.
 */
public abstract class ViewModel {

    /** Called once when the owning store is cleared. */
    protected void onCleared() {
    }
}
