/*
 * Stores an integer type and three object references, each set once in the constructor and never
 * reassigned because all four fields are final.
 */
package unnamed;

public final class DialogClickListener {
    public final int type;
    public final Object targetA;
    public final Object targetB;
    public final Object targetC;

    public DialogClickListener(int type, Object targetA, Object targetB, Object targetC) {
        this.type = type;
        this.targetA = targetA;
        this.targetB = targetB;
        this.targetC = targetC;
    }
}
