package app.crosshair.ui

import android.content.Context
import app.crosshair.callback.OuterLinesCallback
import app.crosshair.ui2.ColorPickerPanel
import z3.core.widget.crosshair.db.room.model.CustomCrosshair

/** The Outer Lines page of the crosshair editor, showing the bound crosshair's values. */
class FooterPanelViews(
    @JvmField val context: Context,
    @JvmField val outerLinesCallback: OuterLinesCallback?,
    @JvmField val crosshair: CustomCrosshair?,
) {
    /** The outer-line colour picker. */
    @JvmField
    var colorPanel: ColorPickerPanel? = null
}
