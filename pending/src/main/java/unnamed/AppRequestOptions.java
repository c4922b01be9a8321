package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends BaseOptions {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public AppRequestOptions autoClone() {
        return ((AppRequestOptions) super.autoClone());
    }

    @Override
    public AppRequestOptions copy() {
        return ((AppRequestOptions) super.copy());
    }

    @Override
    public AppRequestOptions setResourceClass(Class resourceClass) {
        return ((AppRequestOptions) super.setResourceClass(resourceClass));
    }

    @Override
    public AppRequestOptions diskCacheStrategy(CacheStrategy diskCacheStrategy) {
        return ((AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy));
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return ((AppRequestOptions) super.downsample(downsampleStrategy));
    }

    @Override
    public AppRequestOptions lock() {
        this.locked = true;
        return this;
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return ((AppRequestOptions) super.dontAnimate());
    }

    @Override
    public AppRequestOptions dontTransform() {
        return ((AppRequestOptions) super.dontTransform());
    }

    @Override
    public AppRequestOptions onlyRetrieveFromCache() {
        return ((AppRequestOptions) super.onlyRetrieveFromCache());
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return ((AppRequestOptions) super.override(width, height));
    }

    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return ((AppRequestOptions) super.placeholder(resourceId));
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        return ((AppRequestOptions) super.placeholder(drawable));
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return ((AppRequestOptions) super.priority(priority));
    }

    @Override
    public AppRequestOptions set(OptionKey option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions transform(Transform transform) {
        return ((AppRequestOptions) super.transform(transform));
    }

    @Override
    public AppRequestOptions fitCenter() {
        return ((AppRequestOptions) super.fitCenter());
    }

    @Override
    public AppRequestOptions centerCrop() {
        return ((AppRequestOptions) super.centerCrop());
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return ((AppRequestOptions) super.skipMemoryCache(true));
    }

    @Override
    public AppRequestOptions transformSet(TransformationSet transformations) {
        return ((AppRequestOptions) applyTransform(transformations, true));
    }

    @Override
    public AppRequestOptions apply(OptionsBuilder<?> other) {
        return ((AppRequestOptions) super.apply(other));
    }
}
