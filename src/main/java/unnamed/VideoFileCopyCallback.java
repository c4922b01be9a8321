/*
 * Media picker callback that copies the first chosen file into a file named video_file inside the
 * target directory. It shows a failure toast when the result list is empty or the copy throws an
 * IOException.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class VideoFileCopyCallback implements OnResultCallbackListener<LocalMedia> {
	public final File targetDir;

	public VideoFileCopyCallback(File input) {
		targetDir = input;
	}

	/**
	 * Cancelling does nothing, so the target directory keeps whatever it already held.
	 */
	@Override
	public final void onCancel() {
	}

	@Override
	public final void onResult(ArrayList<LocalMedia> results) {
        if (!results.isEmpty()) {
            // Only the first selection is used, and getRealPath supplies its location on disk.
            File sourceFile = new File(results.get(0).getRealPath());
            File destFile = new File(targetDir, "video_file");
            try {
                FileAlphaUtils.copyFile(sourceFile, destFile);
            } catch (IOException e) {
                ToastUtils.show(R.string.handle_img_fail);
            }
        } else {
			ToastUtils.show(R.string.handle_img_fail);
		}
	}
}
