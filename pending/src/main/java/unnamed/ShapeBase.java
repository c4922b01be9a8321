package unnamed;

public class ShapeBase {
    public boolean isCurveSegment() {
        return this instanceof CurveShape;
    }

    public void addPathSegment(float oppositeShapeWidth, float outwardEdge, float offset, PathBuilder pathBuilder) {
        pathBuilder.lineTo(oppositeShapeWidth, 0);
    }
}
