package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends ResourceWrapper<Drawable> {
    protected DrawableResource() {
        super(null);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) resource.getClass();
    }

    @Override
    public final int getSize() {
        int w = this.resource.getIntrinsicWidth();
        int h = this.resource.getIntrinsicHeight();
        int byteCount = w * h * 4;
        return Math.max(1, byteCount);
    }

    @Override
    public final void recycle() {
    }
}
