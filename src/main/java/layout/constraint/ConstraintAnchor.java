/*
 * Models one connection point of a layout widget: an anchor of a given type owned by a
 * ConstraintWidget, optionally linked to a target anchor on another widget. Connecting records the
 * target and adds this anchor to the target's mDependents set, and reset undoes both so the two
 * sides stay in step. Margins come in two forms: margin and hasMargin set through setMargin, and
 * finalMargin and goneMargin set on connect. getFinalMargin picks goneMargin when the target's
 * owner has visibility 8. Anchor type codes go through TypeResolver indexes to decide valid
 * pairings and opposite anchors.
 */
package layout.constraint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import format.StringFormatter;

import solver.TypeResolver;

public final class ConstraintAnchor {
    public int margin;
    public boolean hasMargin;
    public ConstraintAnchor target;
    public SolverVariable solverVariable;
    /**
     * Holds the anchors connected to this one. It is null rather than empty when there are none,
     * so every reader checks for null.
     */
    public HashSet mDependents;
    public int finalMargin;
    /**
     * Integer.MIN_VALUE means no gone margin is set.
     */
    public int goneMargin;
    public final ConstraintWidget owner;
    public final int type;

    public ConstraintAnchor(ConstraintWidget ownerWidget, int type) {
        this.mDependents = null;
        this.finalMargin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = ownerWidget;
        this.type = type;
    }

    /**
     * Validates the pairing and passes MIN_VALUE as the gone margin, so a gone target falls back
     * to finalMargin. A rejected connection is dropped silently because the boolean result is
     * ignored.
     */
    public final void connect(ConstraintAnchor toAnchor, int margin) {
        connectWithGoneMargin(toAnchor, margin, Integer.MIN_VALUE, false);
    }

    public final boolean connectWithGoneMargin(
            ConstraintAnchor toAnchor, int margin, int goneMargin, boolean forceConnection) {
        // A null target is treated as a disconnect and always reports success.
        if (toAnchor == null) {
            reset();
            return true;
        }
        // forceConnection skips the type compatibility check entirely.
        if (!forceConnection && !isValidConnection(toAnchor)) {
            return false;
        }
        this.target = toAnchor;
        if (toAnchor.mDependents == null) {
            toAnchor.mDependents = new HashSet();
        }
        HashSet dependents = this.target.mDependents;
        if (dependents != null) {
            dependents.add(this);
        }
        // The margin given here becomes finalMargin; margin and hasMargin are left unchanged.
        this.finalMargin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Hands each dependent anchor's owner widget to Grouping.findDependents with the same
     * orientation, widget list and group.
     */
    public final void updateDependents(
            int orientation, ArrayList widgets, WidgetGroup visitor) {
        HashSet dependents = this.mDependents;
        if (dependents != null) {
            Iterator it = dependents.iterator();
            while (it.hasNext()) {
                ConstraintAnchor dependent = (ConstraintAnchor) it.next();
                Grouping.findDependents(dependent.owner, orientation, widgets, visitor);
            }
        }
    }

    /**
     * Returns 0 until setMargin has been called, whatever margin holds; reset clears both fields.
     */
    public final int getMargin() {
        if (!this.hasMargin) {
            return 0;
        }
        return this.margin;
    }

    /**
     * Example: with finalMargin 16 and goneMargin 4, this returns 0 if its own widget is gone, 4
     * if the target's widget is gone, and 16 otherwise. With goneMargin left at MIN_VALUE, the
     * target's visibility is not checked.
     */
    public final int getFinalMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin != Integer.MIN_VALUE) {
            ConstraintAnchor target = this.target;
            if (target != null
                    && target.owner.visibility == 8) {
                return this.goneMargin;
            }
        }
        return this.finalMargin;
    }

    public final ConstraintAnchor getOppositeAnchor() {
        // Indexes 1 to 4 return the owner's left, right, top or bottom anchor. Indexes 0 and 5 to
        // 8 have no opposite and give null, and any other index throws AssertionError.
        switch (TypeResolver.toOppositeIndex(this.type)) {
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
                throw new AssertionError(StringFormatter.typeName(this.type));
        }
    }

    /**
     * True as soon as any dependent's opposite anchor has a target.
     */
    public final boolean hasDependentsVisible() {
        HashSet dependents = this.mDependents;
        if (dependents == null) {
            return false;
        }
        Iterator it = dependents.iterator();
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

    /**
     * Equal types pair freely, except type 6, which needs both owners to have a baseline.
     * Otherwise the case labels are indexes of the own type, while the comparisons use raw target
     * type codes. Indexes 0, 7 and 8 reject. Indexes 1 and 3 accept types 2 or 4, plus 8 when the
     * target owner is a Guideline. Indexes 2 and 4 accept 3 or 5, plus 9 for a Guideline. Index 5
     * accepts anything but 2 and 4, and index 6 rejects 6, 8 and 9.
     */
    public final boolean isValidConnection(ConstraintAnchor anchor) {
        boolean compatible;
        if (anchor == null) {
            return false;
        }
        int ownType = this.type;
        ConstraintWidget targetOwner = anchor.owner;
        int targetType = anchor.type;
        if (targetType == ownType) {
            return ownType != 6 || (targetOwner.hasBaseline && this.owner.hasBaseline);
        }
        switch (TypeResolver.toIndex(ownType)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                compatible = targetType == 2 || targetType == 4;
                if (!(targetOwner instanceof Guideline)) {
                    return compatible;
                }
                return compatible || targetType == 8;
            case 2:
            case 4:
                compatible = targetType == 3 || targetType == 5;
                if (!(targetOwner instanceof Guideline)) {
                    return compatible;
                }
                return compatible || targetType == 9;
            case 5:
                return targetType != 2 && targetType != 4;
            case 6:
                return targetType != 6 && targetType != 8 && targetType != 9;
            default:
                throw new AssertionError(StringFormatter.typeName(ownType));
        }
    }

    /**
     * Removes this anchor from its target's dependents and sets that set to null once it is empty,
     * keeping null as the meaning of none. It then drops this anchor's own dependents set without
     * disconnecting the anchors in it, and clears the target and all margin state.
     */
    public final void reset() {
        HashSet dependents;
        ConstraintAnchor target = this.target;
        if (target != null
                && (dependents = target.mDependents) != null) {
            dependents.remove(this);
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

    /**
     * Creates the SolverVariable only the first time; after that it resets the existing one
     * instead of allocating a new one.
     */
    public final void ensureSolverVariable() {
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
        // Produces the owner's debugName and the anchor's type name joined by a colon.
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner.debugName);
        sb.append(':');
        sb.append(StringFormatter.typeName(this.type));
        return sb.toString();
    }
}
