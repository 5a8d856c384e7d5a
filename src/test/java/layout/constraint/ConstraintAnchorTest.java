/*
 * Plain JUnit tests of ConstraintAnchor on ConstraintWidget and Guideline. They cover connecting
 * with a margin and a gone margin, disconnecting, which anchor pairs may connect, and when a
 * target anchor reports visible dependents. Connecting registers the source anchor in the target's
 * mDependents, and disconnecting removes it, so both sides stay consistent.
 */
package layout.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

import org.junit.Test;

public class ConstraintAnchorTest {
    @Test
    public void connectKeepsMarginsAndResetUndoesBothSides() {
        ConstraintWidget parent = new ConstraintWidget();
        ConstraintWidget child = new ConstraintWidget();
        ConstraintAnchor left = child.leftAnchor;

        // Margin 16, gone margin 4; the final false means the connection is not forced.
        assertTrue(left.connectWithGoneMargin(parent.leftAnchor, 16, 4, false));
        assertTrue(left.isConnected());
        assertTrue(parent.leftAnchor.mDependents.contains(left));
        assertEquals(16, left.getFinalMargin());
        // Target visibility 8 switches the final margin to the gone margin 4; the anchor's own
        // widget at visibility 8 gives 0.
        parent.visibility = 8;
        assertEquals(4, left.getFinalMargin());
        child.visibility = 8;
        assertEquals(0, left.getFinalMargin());

        // A null target disconnects. The target's mDependents becomes null once its only dependent
        // leaves, and the margin resets to 0, overriding the 5 just set.
        left.setMargin(5);
        assertEquals(5, left.getMargin());
        assertTrue(left.connectWithGoneMargin(null, 0, 0, false));
        assertFalse(left.isConnected());
        assertNull(parent.leftAnchor.mDependents);
        assertEquals(0, left.getMargin());
        child.visibility = 0;
        // With no target, visibility no longer matters and the final margin stays 0.
        assertEquals(0, left.getFinalMargin());
    }

    @Test
    public void onlyCompatibleSidesConnectUnlessForced() {
        ConstraintWidget a = new ConstraintWidget();
        ConstraintWidget b = new ConstraintWidget();

        assertTrue(a.leftAnchor.isValidConnection(b.rightAnchor));
        // Left to top is refused and nothing is linked; passing true below forces the same
        // connection.
        assertFalse(a.leftAnchor.connectWithGoneMargin(b.topAnchor, 8, Integer.MIN_VALUE, false));
        assertFalse(a.leftAnchor.isConnected());
        assertTrue(a.leftAnchor.connectWithGoneMargin(b.topAnchor, 8, Integer.MIN_VALUE, true));

        // Type-6 anchors connect only when both of their widgets have hasBaseline set.
        ConstraintAnchor baselineA = new ConstraintAnchor(a, 6);
        ConstraintAnchor baselineB = new ConstraintAnchor(b, 6);
        a.hasBaseline = true;
        assertFalse(baselineA.isValidConnection(baselineB));
        b.hasBaseline = true;
        assertTrue(baselineA.isValidConnection(baselineB));

        // A type-8 anchor on a Guideline is accepted by a left anchor, while the same type on a
        // plain widget is not.
        Guideline guide = new Guideline();
        ConstraintAnchor guideCenterX = new ConstraintAnchor(guide, 8);
        assertTrue(a.leftAnchor.isValidConnection(guideCenterX));
        assertFalse(a.leftAnchor.isValidConnection(new ConstraintAnchor(b, 8)));
    }

    @Test
    public void dependentsAreVisibleOnlyThroughTheirOppositeSide() {
        ConstraintWidget parent = new ConstraintWidget();
        ConstraintWidget child = new ConstraintWidget();
        // The parent's left anchor reports true only after the child's right anchor also connects,
        // and the top anchor likewise only after the bottom anchor connects.
        child.leftAnchor.connect(parent.leftAnchor, 0);
        assertFalse(parent.leftAnchor.hasDependentsVisible());

        child.rightAnchor.connect(parent.rightAnchor, 0);
        child.topAnchor.connect(parent.topAnchor, 0);
        assertTrue(parent.leftAnchor.hasDependentsVisible());
        assertFalse(parent.topAnchor.hasDependentsVisible());
        child.bottomAnchor.connect(parent.bottomAnchor, 0);
        assertTrue(parent.topAnchor.hasDependentsVisible());
    }
}
