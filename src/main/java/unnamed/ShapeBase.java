/*
 * Base path segment: isCurveSegment reports whether the runtime class is CurveShape, and the
 * default addPathSegment draws a straight line to the given width at height 0, ignoring
 * outwardEdge and offset.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public class ShapeBase {
    public boolean isCurveSegment() {
        return this instanceof CurveShape;
    }

    public void addPathSegment(float oppositeShapeWidth, float outwardEdge, float offset, ShapePath pathBuilder) {
        pathBuilder.lineTo(oppositeShapeWidth, 0);
    }
}
