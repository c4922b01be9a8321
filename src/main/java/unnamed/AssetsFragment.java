/*
 * Lists the picture files of one assets folder in a four-column grid bottom sheet. Each thumbnail
 * is loaded with Glide from its asset URL, and names found in the shared selectedAssets set are
 * marked. A tap copies the asset into the app cache under the same relative path, records the
 * name, passes the copied File to itemClickListener and closes the sheet. If the copy fails, a
 * toast is shown and the sheet stays open.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnezo.comm.widget.global.databinding.CommDialogAssetsBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureItemBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * A bottom sheet of the built-in pictures, the files of one assets folder. A tapped picture is copied out of the
 * assets and handed, as a file, to {@link #itemClickListener}.
 */
public class AssetsFragment extends BottomSheetDialog {

    /** The built-in pictures picked so far (they carry a check mark). */
    public static final HashSet<String> selectedAssets = new HashSet<>();

    /**
     * The caller sets this after construction. If it is null, a tap still copies and records the
     * asset.
     */
    public PictureAdapter.OnItemClickListener itemClickListener;

    private final String folder;

    public AssetsFragment(final Context context, int height, final String folder) {
        super(context);
        this.folder = folder;
        CommDialogAssetsBinding binding = CommDialogAssetsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The sheet is at least half the given height, even when the folder has few or no
        // pictures.
        binding.getRoot().setMinimumHeight(height / 2);
        binding.closeTv.setOnClickListener(new ViewClickHandler(10, this));

        List<String> names = listPictures(context, folder);
        binding.emptyTv.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        PictureAdapter adapter = new PictureAdapter(context) {
            @Override
            public void assign(int position, BindingHolder b, Object data) {
                CommViewFeatureBgPictureItemBinding item = (CommViewFeatureBgPictureItemBinding) b;
                String name = (String) data;
                item.add.setVisibility(View.GONE);
                item.img.setVisibility(View.VISIBLE);
                Glide.with(context).load("file:///android_asset/" + folder + "/" + name).override(200).into(item.img);
                // The set is static and keyed by file name only, so the marks outlive this sheet.
                // A file with the same name in another folder also shows as picked. Picked names
                // get the tint colour and all others get 0.
                item.imgCheck.setColorFilter(selectedAssets.contains(name) ? 0xFF07B9B9 : 0);
            }
        };
        adapter.setOnBaseItemClickListener(new PictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                onAssetClick((String) item, view, position);
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.initList(names);
    }

    /** The sheet's behaviour (its peek height and state). */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        FrameLayout sheet = findViewById(R.id.design_bottom_sheet);
        return BottomSheetBehavior.from(sheet);
    }

    private void onAssetClick(String name, View view, int position) {
        // The file goes to cacheDir/comm_assets/<folder>/<name>, and a later tap copies it again
        // over the earlier file.
        File file = new File(getContext().getCacheDir(), "comm_assets/" + folder + "/" + name);
        try {
            copyAsset(folder + "/" + name, file);
        } catch (IOException e) {
            AppLog.error("cannot copy asset " + name + ": " + e);
            ToastUtils.show(R.string.handle_img_fail);
            return;
        }
        // The name is recorded only after the copy succeeds, so a failed copy leaves no mark.
        selectedAssets.add(name);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(file, view, position);
        }
        dismiss();
    }

    private void copyAsset(String path, File target) throws IOException {
        File parent = target.getParentFile();
        // If the cache folders cannot be made, an IOException is thrown, which onAssetClick turns
        // into a toast.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // Try-with-resources closes both streams even when a read or a write fails.
        try (InputStream in = getContext().getAssets().open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static List<String> listPictures(Context context, String folder) {
        List<String> names = new ArrayList<>();
        try {
            String[] all = context.getAssets().list(folder);
            if (all != null) {
                // The names are sorted so the grid order does not depend on the order the asset
                // listing returns.
                Arrays.sort(all);
                for (String name : all) {
                    // The extension check ignores case, so ".PNG" passes; files with any other
                    // extension are left out.
                    String lower = name.toLowerCase();
                    if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                            || lower.endsWith(".webp")) {
                        names.add(name);
                    }
                }
            }
        } catch (IOException e) {
            // A listing error gives an empty list, which makes the constructor show the empty
            // text.
            AppLog.error("cannot list assets " + folder + ": " + e);
        }
        return names;
    }
}
