// Small stand-in for android.arch.lifecycle:viewmodel 1.1.1 (ViewModelStoreOwner),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

/**
 * Something that owns a {@link ViewModelStore}.
 */
public interface ViewModelStoreOwner {

    /** Returns the store of this owner. */
    ViewModelStore getViewModelStore();
}
