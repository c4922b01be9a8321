package unnamed;

/** The helper a DialogController hands out (no member of it is called). */
public class DialogHelper {
}
