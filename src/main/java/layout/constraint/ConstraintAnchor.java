package layout.constraint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import format.StringFormatter;

import solver.SolverVariable;
import solver.TypeResolver;

import dependency.DependencyHelper;
import dependency.DependencyVisitor;

/**
 * One anchor of a widget. It holds at most one target, and records in mDependents the anchors that
 * have connected to it.
 */
public final class ConstraintAnchor {
    public int margin;
    public boolean hasMargin;
    public ConstraintAnchor target;
    public SolverVariable solverVariable;
    public HashSet mDependents;
    public int finalMargin;
    public int goneMargin;
    public final ConstraintWidget owner;
    public final int type;

    public ConstraintAnchor(ConstraintWidget ownerWidget, int type) {
        this.mDependents = null;
        this.finalMargin = 0;
        // Integer.MIN_VALUE means no gone margin has been set.
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = ownerWidget;
        this.type = type;
    }

    public final void connect(ConstraintAnchor toAnchor, int margin) {
        // Never forces the connection and sets no gone margin.
        connectWithGoneMargin(toAnchor, margin, Integer.MIN_VALUE, false);
    }

    public final boolean connectWithGoneMargin(
            ConstraintAnchor toAnchor, int margin, int goneMargin, boolean forceConnection) {
        // A null target disconnects this anchor and still reports success.
        if (toAnchor == null) {
            reset();
            return true;
        }
        // forceConnection skips the type compatibility check.
        if (!forceConnection && !isValidConnection(toAnchor)) {
            return false;
        }
        this.target = toAnchor;
        // The set is created lazily. A null set means nothing depends on that anchor.
        if (toAnchor.mDependents == null) {
            toAnchor.mDependents = new HashSet();
        }
        HashSet hashSet = this.target.mDependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        // Connecting writes finalMargin only. getMargin reads the separate value set by setMargin.
        this.finalMargin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    public final void updateDependents(
            int orientation, ArrayList arrayList, DependencyVisitor visitor) {
        HashSet hashSet = this.mDependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ConstraintAnchor constraintAnchor = (ConstraintAnchor) it.next();
                DependencyHelper.update(constraintAnchor.owner, orientation, arrayList, visitor);
            }
        }
    }

    public final int getMargin() {
        if (!this.hasMargin) {
            return 0;
        }
        return this.margin;
    }

    public final int getFinalMargin() {
        // An owner at visibility 8 gets 0. If the target's owner is at 8 and a gone margin is set,
        // that margin wins. For example, finalMargin 16 and goneMargin 4 with the target at 8
        // gives 4.
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin != Integer.MIN_VALUE) {
            ConstraintAnchor constraintAnchor = this.target;
            if (constraintAnchor != null
                    && constraintAnchor.owner.visibility == 8) {
                return this.goneMargin;
            }
        }
        return this.finalMargin;
    }

    public final ConstraintAnchor getOppositeAnchor() {
        int i2 = this.type;
        // Indices 1 to 4 map to the owner's left, right, top and bottom anchors. The other known
        // indices have no opposite.
        switch (TypeResolver.toOppositeIndex(i2)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.leftAnchor;
            case 2:
                return this.owner.rightAnchor;
            case 3:
                return this.owner.topAnchor;
            case 4:
                return this.owner.bottomAnchor;
            default:
                throw new AssertionError(StringFormatter.typeName(i2));
        }
    }

    public final boolean hasDependentsVisible() {
        HashSet hashSet = this.mDependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getOppositeAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(ConstraintAnchor anchor) {
        boolean z;
        boolean z2;
        if (anchor == null) {
            return false;
        }
        int i = this.type;
        ConstraintWidget constraintWidget = anchor.owner;
        int i2 = anchor.type;
        // Anchors of the same type may connect. Type 6 additionally needs both owners to have a
        // baseline.
        if (i2 == i) {
            return i != 6 || (constraintWidget.hasBaseline && this.owner.hasBaseline);
        }
        switch (TypeResolver.toIndex(i)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                if (i2 != 2
                        && i2 != 4) {
                    z = false;
                } else {
                    z = true;
                }
                // A Guideline target also accepts type 8 here and type 9 below.
                if (!(constraintWidget instanceof Guideline)) {
                    return z;
                }
                return z || i2 == 8;
            case 2:
            case 4:
                if (i2 != 3
                        && i2 != 5) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (!(constraintWidget instanceof Guideline)) {
                    return z2;
                }
                return z2 || i2 == 9;
            case 5:
                if (i2 == 2
                        || i2 == 4) {
                    return false;
                }
                return true;
            case 6:
                if (i2 == 6
                        || i2 == 8
                        || i2 == 9) {
                    return false;
                }
                return true;
            default:
                throw new AssertionError(StringFormatter.typeName(i));
        }
    }

    /**
     * Removes this anchor from the target's dependents and drops that set once it is empty. The
     * anchor's own dependents and margins are cleared as well.
     */
    public final void reset() {
        HashSet hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null
                && (hashSet = constraintAnchor.mDependents) != null) {
            hashSet.remove(this);
            if (this.target.mDependents.size() == 0) {
                this.target.mDependents = null;
            }
        }
        this.mDependents = null;
        this.target = null;
        this.finalMargin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    public final void ensureSolverVariable() {
        // An existing variable is reset and reused instead of allocating a new one.
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner.debugName);
        sb.append(':');
        sb.append(StringFormatter.typeName(this.type));
        return sb.toString();
    }
}
