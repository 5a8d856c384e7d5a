package text.diff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.ChainedException;
import app.prefs.ColorStoredValue;
import shadow.ShadowParams;
import shadow.ShadowSpan;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPiecesTest {
    @Test
    public void shadowSpanSetsTheShadowLayerOfTheTextItCovers() {
        SpannableString text = new SpannableString("Aim");
        text.setSpan(new ShadowSpan(new ShadowParams(2f, 3f, 4f, Color.RED)), 0, 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPaint paint = new TextPaint();
        for (CharacterStyle style : text.getSpans(0, 3, CharacterStyle.class)) {
            style.updateDrawState(paint);
        }
        assertEquals(4f, paint.getShadowLayerRadius(), 0f);
        assertEquals(2f, paint.getShadowLayerDx(), 0f);
        assertEquals(3f, paint.getShadowLayerDy(), 0f);
        assertEquals(Color.RED, paint.getShadowLayerColor());
    }

    @Test
    public void valuesCompareByContentAndPrintIt() {
        assertEquals(new TextDiff(3, 1, 0), new TextDiff(3, 1, 0));
        assertEquals(new TextDiff(3, 1, 0).hashCode(), new TextDiff(3, 1, 0).hashCode());
        assertNotEquals(new TextDiff(3, 1, 0), new TextDiff(3, 0, 1));
        assertEquals("TextDiff(start=3, added=1, removed=0)", new TextDiff(3, 1, 0).toString());
        assertEquals(new StaticChar('-'), new StaticChar('-'));
        assertEquals("Static(char=-)", new StaticChar('-').toString());
        assertEquals(new ShadowParams(Float.NaN, 0f, 1f, 2), new ShadowParams(Float.NaN, 0f, 1f, 2));
        assertNotEquals(new ShadowParams(0f, 0f, 1f, 2), new ShadowParams(-0f, 0f, 1f, 2));
        ColorStoredValue accent = new ColorStoredValue("accent", 0xFFFF0000);
        assertEquals(accent, new ColorStoredValue("accent", 0xFFFF0000));
        assertNotEquals(accent, new ColorStoredValue("accent", 0xFF00FF00));
        assertEquals("ColorStoredValue(name=accent, value=#FFFF0000)", accent.toString());
    }

    @Test
    public void chainedExceptionDropsWhatItsFlagsSay() {
        Exception cause = new IllegalStateException();
        ChainedException kept = new ChainedException(0, "bad value", cause);
        assertEquals("bad value", kept.getMessage());
        assertSame(cause, kept.getCause());
        ChainedException noMessage = new ChainedException(1, "bad value", cause);
        assertNull(noMessage.getMessage());
        assertSame(cause, noMessage.getCause());
        ChainedException noCause = new ChainedException(2, "bad value", cause);
        assertEquals("bad value", noCause.getMessage());
        assertNull(noCause.getCause());
    }
}
