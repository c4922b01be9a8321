/*
 * When the attached dialog is dismissed, finishes the fragment's host activity and removes its
 * task, so the fragment must still be attached when that happens.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final TargetDetailFragment fragment;

    public FinishOnDismissListener(TargetDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.getActivity().finishAndRemoveTask();
    }
}
