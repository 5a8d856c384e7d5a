/*
 * Stand-in for ConstraintLayout-core's SolverVariable: a variable of a type (1 = unrestricted). There
 * is no solver here, so reset() has no computed state to clear.
 */
package androidx.constraintlayout.core;

public class SolverVariable {
    public final int type;

    public SolverVariable(int type) {
        this.type = type;
    }

    public void reset() {
    }
}
