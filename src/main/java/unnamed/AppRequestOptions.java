/*
 * Subclass of Glide's RequestOptions that overrides each chaining setter only to narrow its return
 * type, so a chain of calls keeps the AppRequestOptions type. Every override calls the superclass
 * method and casts the result back. The casts hold because Glide's setters return either this
 * object or, once autoClone is in effect, a clone, and cloning keeps the runtime class. No
 * override adds state or logic of its own, so behaviour is exactly Glide's.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public AppRequestOptions clone() {
        // Goes through copy, which calls super.clone; copy must never call clone in turn, or the
        // two methods would recurse without end.
        return copy();
    }

    @Override
    public AppRequestOptions autoClone() {
        // After lock, this makes Glide apply later setters to a fresh clone instead of throwing,
        // so a shared locked instance stays unchanged.
        return ((AppRequestOptions) super.autoClone());
    }

    public AppRequestOptions copy() {
        return ((AppRequestOptions) super.clone());
    }

    @Override
    public AppRequestOptions decode(Class resourceClass) {
        return ((AppRequestOptions) super.decode(resourceClass));
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return ((AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy));
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return ((AppRequestOptions) super.downsample(downsampleStrategy));
    }

    @Override
    public AppRequestOptions lock() {
        // Once locked, Glide rejects further changes to this instance unless autoClone has been
        // set.
        return ((AppRequestOptions) super.lock());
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
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        return ((AppRequestOptions) super.onlyRetrieveFromCache(flag));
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

    /**
     * The generic value type must match the option's type; the cast back is unchecked.
     */
    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transform) {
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
        return ((AppRequestOptions) super.skipMemoryCache(skip));
    }

    @Override
    public AppRequestOptions transforms(Transformation<Bitmap>... transformations) {
        // Glide applies the varargs transformations in the given order as one combined
        // transformation.
        return ((AppRequestOptions) super.transforms(transformations));
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        // Copies the settings explicitly set on other onto this object, overwriting matching ones.
        return ((AppRequestOptions) super.apply(other));
    }
}
