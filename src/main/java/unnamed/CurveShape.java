package unnamed;

/** An edge shape drawn as a curve ({@link ShapeBase#isCurveSegment()}). */
public class CurveShape extends ShapeBase {
}
