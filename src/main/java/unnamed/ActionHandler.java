package unnamed;

import androidx.lifecycle.Observer;

/**
 * A consumer of one value, also usable as a LiveData observer (the account, a chosen goods row).
 */
public interface ActionHandler extends Observer<Object> {
    void onAccountInfo(Object value);

    @Override
    default void onChanged(Object value) {
        onAccountInfo(value);
    }
}
