package app.click

import android.view.View
import app.crosshair.ui.FooterPanelViews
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
            val view = ((panel as InnerLinesPanel).innerLinesCallback as GenerateActivity? ?: return).crosshairView
            when (card.id) {
                R.id.inner_top_card -> view.setInnerLineTopEnabled(on)
                R.id.inner_left_card -> view.setInnerLineLeftEnabled(on)
                R.id.inner_right_card -> view.setInnerLineRightEnabled(on)
                R.id.inner_bottom_card -> view.setInnerLineBottomEnabled(on)
            }
        } else {
            val view = ((panel as FooterPanelViews).outerLinesCallback as GenerateActivity? ?: return).crosshairView
            when (card.id) {
                R.id.outer_top_card -> view.setOuterLineTopEnabled(on)
                R.id.outer_left_card -> view.setOuterLineLeftEnabled(on)
                R.id.outer_right_card -> view.setOuterLineRightEnabled(on)
                R.id.outer_bottom_card -> view.setOuterLineBottomEnabled(on)
            }
        }
    }
}
