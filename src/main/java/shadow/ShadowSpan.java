package shadow;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A {@link CharacterStyle} that applies a text-shadow effect when
 * used with {@link android.text.SpannableString}.
 *
 * <pre>{@code
 * SpannableString span = new SpannableString("Hello");
 * span.setSpan(
 *     new ShadowSpan(new ShadowParams(2, 2, 4, Color.DKGRAY)),
 *     0, span.length(),
 *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
 * );
 * }</pre>
 */
public final class ShadowSpan extends CharacterStyle {

    public final ShadowParams params;

    public ShadowSpan(ShadowParams params) {
        this.params = params;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // A null paint is skipped. params is not checked in the constructor, so a null one fails
        // only when the span draws.
        if (tp != null)
            tp.setShadowLayer(params.radius, params.offsetX, params.offsetY, params.color);
    }
}
