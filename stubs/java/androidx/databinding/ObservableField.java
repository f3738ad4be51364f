/*
 * Stand-in for androidx.databinding:databinding-runtime's ObservableField (not served): a value
 * holder that notifies its callbacks when the value changes.
 */
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        // This stub compares values with equals, so a new but equal instance notifies no one,
        // while the runtime's ObservableField compares references.
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            notifyChange();
        }
    }
}
