// Small stand-in for android.arch.lifecycle:viewmodel 1.1.1 (ViewModelStore),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds {@link ViewModel}s by key and clears them all at once.
 */
public class ViewModelStore {

    private final Map<String, ViewModel> map = new HashMap<>();

    /** Stores a model under a key; a model it replaces is cleared. */
    final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        // Storing the same model again skips onCleared here, unlike the library.
        if (old != null && old != viewModel) {
            old.onCleared();
        }
    }

    /** Returns the model stored under a key, or null. */
    final ViewModel get(String key) {
        return map.get(key);
    }

    /** Clears every stored model and forgets them. */
    public final void clear() {
        for (ViewModel viewModel : map.values()) {
            viewModel.onCleared();
        }
        map.clear();
    }
}
