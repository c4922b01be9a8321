package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class AppIconLoaderFactory implements DataModelLoader<AppIconModel, InputStream> {

    public final Context context;

    public AppIconLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DataModelLoader.LoadData<InputStream> buildLoadData(@NonNull AppIconModel model, int width, int height, @NonNull LoadOptions options) {
        final String signature = String.format("pack=%s,pkg=%s", model.iconPack, model.packageName);
        return new DataModelLoader.LoadData<>(new CacheKey(signature), new ApkIconDataFetcher(context, model));
    }

    @Override
    public boolean handles(@NonNull AppIconModel model) {
        return true;
    }
}
