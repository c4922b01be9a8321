package unnamed;

import android.view.View;

/**
 * A button of the privacy-consent screen; the same clicks as {@link ViewClickHandler} (kind 1: "disagree",
 * MainActivity closes and the app with it).
 */
public final class PrivacyClickListener implements View.OnClickListener {

    private final ViewClickHandler handler;

    public PrivacyClickListener(int kind, Object target) {
        handler = new ViewClickHandler(kind, target);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
