package unnamed;

import androidx.lifecycle.Observer;

/** An observer of a LiveData under another name: {@link #accept} gets each value. */
public interface ValueConsumer extends Observer<Object> {
    void accept(Object data);

    @Override
    default void onChanged(Object data) {
        accept(data);
    }
}
