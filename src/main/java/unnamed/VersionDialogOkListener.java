package unnamed;

import android.view.View;

/**
 * OK of the "what's new" dialog: records that this version's notes were seen ({@code version_code} in VersionSp,
 * so MainActivity shows them only once) and closes the dialog.
 */
public final class VersionDialogOkListener implements View.OnClickListener {

    public final VersionUpdatedDialog versionDialog;
    public final DialogDismisser dismisser;

    public VersionDialogOkListener(VersionUpdatedDialog versionDialog, DialogDismisser dismisser) {
        this.versionDialog = versionDialog;
        this.dismisser = dismisser;
    }

    @Override
    public void onClick(View view) {
        VersionSp.mmkv.putInt(VersionSp.KEY_VERSION_CODE, VersionChecker.currentVersionCode());
        dismisser.dismiss(versionDialog.dialog);
    }
}
