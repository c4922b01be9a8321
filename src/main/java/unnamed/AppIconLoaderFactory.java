/*
 * Glide ModelLoader that maps every AppIconModel to an ApkIconDataFetcher, with a cache key built
 * from icon pack and package.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class AppIconLoaderFactory implements ModelLoader<AppIconModel, InputStream> {

    public final Context context;

    public AppIconLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull AppIconModel model, int width, int height, @NonNull Options options) {
        // The same package under a different pack gets its own cache entry, and width and height
        // don't affect the key. With no pack the key reads pack=null,pkg=com.x.
        final String signature = String.format("pack=%s,pkg=%s", model.iconPack, model.packageName);
        return new ModelLoader.LoadData<>(new ObjectKey(signature), new ApkIconDataFetcher(context, model));
    }

    @Override
    public boolean handles(@NonNull AppIconModel model) {
        return true;
    }
}
