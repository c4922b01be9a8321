package unnamed;

import android.content.Context;

/**
 * The loading dialog shown while a request runs.
 */
public final class LoadingHelper extends LoadingDialog {
    public LoadingHelper(Context context, CharSequence message) {
        super(context, message);
    }
}
