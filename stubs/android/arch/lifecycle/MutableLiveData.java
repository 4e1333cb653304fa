// Small stand-in for android.arch.lifecycle:livedata-core 1.1.1 (MutableLiveData),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

/**
 * A {@link LiveData} whose value anyone may set.
 *
 * @param <T> the type of the value
 */
public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
