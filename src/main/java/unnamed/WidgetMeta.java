package unnamed;

/**
 * The size of a widget class in home-screen cells.
 */
public final class WidgetMeta {
    public final int cellWidth;
    public final int cellHeight;

    public WidgetMeta(int cellWidth, int cellHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }
}
