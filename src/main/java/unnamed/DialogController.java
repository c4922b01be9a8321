/*
 * Declares dismiss, hide, visibility and DialogHelper access for a dialog, restricted to the
 * library group.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DialogController {

    void dismiss();

    void hide();

    boolean isShowing();

    DialogHelper getDialogHelper();
}
