/*
 * Robolectric tests for small graphics and dependency helpers: colour conversion and mixing in
 * ColorUtils, per-side insets in InsetsCompat, the attribute id tables in AttrIds, and the
 * one-time creation in SingleInstanceProvider. Each test builds its inputs directly and checks
 * exact results, so a change in rounding, in attribute order or in provider caching fails an
 * equality check.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Insets;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.di.SingleInstanceProvider;
import ui.attrs.AttrIds;
import z3.core.widget.crosshair.R;

@RunWith(RobolectricTestRunner.class)
public class GraphicsPlatformTest {
    @Test
    public void colourMathsGivesLuminanceBlendsAndComposites() {
        // Luminance runs from 0 for black to 1 for white; white is allowed a small tolerance,
        // while black must be zero almost exactly.
        assertEquals(1.0, ColorUtils.colorToY(Color.WHITE), 1e-3);
        assertEquals(0.0, ColorUtils.colorToY(Color.BLACK), 1e-9);
        // The colour picker's check mark turns black from 0.65 on.
        assertTrue(ColorUtils.colorToY(Color.YELLOW) >= 0.65);
        assertTrue(ColorUtils.colorToY(Color.BLUE) < 0.65);
        // 95.047, 100 and 108.883 are the D65 reference white in XYZ, so they must convert to
        // opaque white.
        assertEquals(Color.WHITE, ColorUtils.xyzToColor(95.047, 100.0, 108.883));
        // Halfway between black and white comes out as 0x7F in each colour channel, not 0x80, and
        // alpha stays 0xFF.
        assertEquals(0xFF7F7F7F, ColorUtils.blendColors(0.5f, Color.BLACK, Color.WHITE));
        // Black at alpha 0x80 over opaque white gives the same grey as the half blend, and the
        // result keeps full alpha.
        assertEquals(0xFF7F7F7F, ColorUtils.compositeColors(0x80000000, Color.WHITE));
        // withAlpha replaces only the alpha byte and keeps red's RGB; 256, one past the byte
        // range, is rejected.
        assertEquals(0x80FF0000, ColorUtils.withAlpha(Color.RED, 0x80));
        assertThrows(IllegalArgumentException.class, () -> ColorUtils.withAlpha(Color.RED, 256));
    }

    @Test
    public void insetsTakeTheLargerSidesAndConvert() {
        // All-zero sides return the shared EMPTY instance rather than a new object.
        assertSame(InsetsCompat.EMPTY, InsetsCompat.of(0, 0, 0, 0));
        InsetsCompat bars = InsetsCompat.of(0, 24, 0, 48);
        // max compares each side separately: left 0 against 8 gives 8, top 24 against 0 gives 24,
        // and bottom 48 against 300 gives 300.
        InsetsCompat max = InsetsCompat.max(bars, InsetsCompat.fromInsets(Insets.of(8, 0, 8, 300)));
        assertEquals(InsetsCompat.of(8, 24, 8, 300), max);
        // The result converts back to a platform Insets with the same four sides, and toString
        // lists them in left, top, right, bottom order.
        assertEquals(Insets.of(8, 24, 8, 300), max.toInsets());
        assertEquals("Insets{left=8, top=24, right=8, bottom=300}", max.toString());
    }

    @Test
    public void attributeTablesReadTheirPinnedAttrs() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // The tables are checked by entry name at fixed positions, because the reads below use
        // indexes such as getInt(6, ...) and getString(3).
        assertEquals("keylines", res.getResourceEntryName(AttrIds.PRIMARY_ATTRS[0]));
        assertEquals("statusBarBackground", res.getResourceEntryName(AttrIds.PRIMARY_ATTRS[1]));
        assertEquals("layout_gravity", res.getResourceEntryName(AttrIds.SECONDARY_ATTRS[0]));
        assertEquals("layout_keyline", res.getResourceEntryName(AttrIds.SECONDARY_ATTRS[6]));
        // Only two attributes are set; the returned TypedArray is indexed by position in
        // SECONDARY_ATTRS, not by attribute id.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layout_keyline, "3")
                .addAttribute(R.attr.layout_behavior, "Behavior")
                .build();
        TypedArray values = context.obtainStyledAttributes(attrs, AttrIds.SECONDARY_ATTRS);
        assertEquals(3, values.getInt(6, -1));
        // Index 3 holds the layout_behavior value given above.
        assertEquals("Behavior", values.getString(3));
        values.recycle();
    }

    @Test
    public void singleInstanceProviderCallsItsDelegateOnce() {
        List<Object> made = new ArrayList<>();
        SingleInstanceProvider provider = new SingleInstanceProvider();
        // The delegate records every instance it makes, so the list shows how many times the
        // provider called it.
        provider.delegate = () -> {
            Object instance = new Object();
            made.add(instance);
            return instance;
        };
        Object first = provider.get();
        assertSame(first, provider.get());
        // Two get calls produced exactly one instance, and the second call returned that same
        // instance.
        assertEquals(List.of(first), made);

        SingleInstanceProvider cyclic = new SingleInstanceProvider();
        // This delegate calls get on its own provider before returning, after swapping in a
        // delegate that would work.
        cyclic.delegate = () -> {
            cyclic.delegate = Object::new;
            cyclic.get();
            return new Object();
        };
        // The outer get ends in IllegalStateException because the delegate reenters get before it
        // has produced a value.
        assertThrows(IllegalStateException.class, cyclic::get);
    }
}
