package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache the picture widget loads its pictures with. */
public final class ImageCacheStrategy {
    /**
     * Holds only a constant and is never instantiated.
     */
    private ImageCacheStrategy() {
    }

    /** A user's picture: only the decoded, transformed result is cached (the source is a local file already). */
    public static final DiskCacheStrategy PICTURE = DiskCacheStrategy.RESOURCE;
}
