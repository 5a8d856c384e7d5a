package app.click

import android.view.View
import app.crosshair.ui.OuterLinesPanel
import app.crosshair.ui.InnerLinesPanel
import com.google.android.material.card.MaterialCardView
import z3.core.widget.crosshair.fragment.GenerateActivity
import z3.core.widget.crosshair.R

/**
 * A tap on one of an editor page's side cards (top, left, right, bottom) turns that side off (the card is
 * checked) or back on. Kind 1: the Inner Lines page; any other kind: the Outer Lines page.
 */
class SectionClickListener(@JvmField val panel: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val card = view as MaterialCardView
        card.toggle()
        val on = !card.isChecked
        if (kind == 1) {
            val preview = ((panel as InnerLinesPanel).innerLinesCallback as GenerateActivity? ?: return).crosshairView
            when (card.id) {
                R.id.inner_top_card -> preview.setInnerLineTopEnabled(on)
                R.id.inner_left_card -> preview.setInnerLineLeftEnabled(on)
                R.id.inner_right_card -> preview.setInnerLineRightEnabled(on)
                R.id.inner_bottom_card -> preview.setInnerLineBottomEnabled(on)
            }
        } else {
            val preview = ((panel as OuterLinesPanel).outerLinesCallback as GenerateActivity? ?: return).crosshairView
            when (card.id) {
                R.id.outer_top_card -> preview.setOuterLineTopEnabled(on)
                R.id.outer_left_card -> preview.setOuterLineLeftEnabled(on)
                R.id.outer_right_card -> preview.setOuterLineRightEnabled(on)
                R.id.outer_bottom_card -> preview.setOuterLineBottomEnabled(on)
            }
        }
    }
}
