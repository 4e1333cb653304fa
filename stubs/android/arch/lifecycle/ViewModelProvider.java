// Small stand-in for android.arch.lifecycle:viewmodel 1.1.1 (ViewModelProvider),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

/**
 * Gets a {@link ViewModel} from a store, creating it with a factory when missing.
 */
public class ViewModelProvider {

    private static final String KEY_PREFIX = "android.arch.lifecycle.ViewModelProvider.DefaultKey:";

    /** Creates models. */
    public interface Factory {

        /** Creates a new model of the given class. */
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    /** Makes a provider over a store and a factory. */
    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /** Returns the stored model of this class, creating and storing it first if needed. */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = KEY_PREFIX + name;
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            return modelClass.cast(viewModel);
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
