/*
 * Checks that ShadowSpan passes its ShadowParams to the paint's shadow layer, and shows which
 * argument becomes dx, dy and radius.
 */
package text.diff;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shadow.ShadowParams;
import shadow.ShadowSpan;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPiecesTest {
    @Test
    public void shadowSpanSetsTheShadowLayerOfTheTextItCovers() {
        SpannableString text = new SpannableString("Aim");
        // The span covers all three characters, so a lookup over 0 to 3 finds it.
        text.setSpan(new ShadowSpan(new ShadowParams(2f, 3f, 4f, Color.RED)), 0, 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPaint paint = new TextPaint();
        // Each character style applies itself to the paint, as text drawing would, so the paint
        // then holds the span's shadow settings.
        for (CharacterStyle style : text.getSpans(0, 3, CharacterStyle.class)) {
            style.updateDrawState(paint);
        }
        // Matched with zero tolerance: radius 4, dx 2 and dy 3 show that ShadowParams takes dx,
        // dy, radius, colour in that order.
        assertEquals(4f, paint.getShadowLayerRadius(), 0f);
        assertEquals(2f, paint.getShadowLayerDx(), 0f);
        assertEquals(3f, paint.getShadowLayerDy(), 0f);
        assertEquals(Color.RED, paint.getShadowLayerColor());
    }
}
