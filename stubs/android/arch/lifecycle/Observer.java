// Small stand-in for android.arch.lifecycle:livedata-core 1.1.1 (Observer),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

/**
 * Receives the values a {@link LiveData} holds.
 *
 * @param <T> the type of the value
 */
public interface Observer<T> {

    /** Called with the new value. */
    void onChanged(T t);
}
