package unnamed;

/** A named mark put repeatedly in a list (TextUtil.putMarkers). */
public final class TextMarker {
    public final String name;

    public TextMarker(String name) {
        this.name = name;
    }
}
