/*
 * Wraps an Android Drawable as a Glide resource and reports its runtime class and an estimated
 * byte size for cache accounting.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
    protected DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        int w = this.drawable.getIntrinsicWidth();
        int h = this.drawable.getIntrinsicHeight();
        // Assumes four bytes per pixel, so 100x50 gives 20000. If one intrinsic dimension is -1
        // and the other is positive, the product is negative, and the max below raises it to 1.
        int byteCount = w * h * 4;
        return Math.max(1, byteCount);
    }

    @Override
    public final void recycle() {
    }
}
