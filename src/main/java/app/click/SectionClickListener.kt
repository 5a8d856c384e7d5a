package app.click

import android.view.View
import com.google.android.material.card.MaterialCardView

/** A tap on one of an editor page's side cards (top, left, bottom, right) turns that side off or back on. */
class SectionClickListener(@JvmField val panel: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        (view as MaterialCardView).toggle()
    }
}
