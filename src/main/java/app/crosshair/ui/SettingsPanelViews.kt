package app.crosshair.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.crosshair.callback.RingCallback
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import z3.core.widget.crosshair.db.room.model.CustomCrosshair
import z3.core.widget.crosshair.ui.ManualSelectSpinner

/** The Ring page of the crosshair editor, showing the bound crosshair's values. */
class SettingsPanelViews(
    @JvmField val context: Context,
    @JvmField val ringCallback: RingCallback?,
    @JvmField val crosshair: CustomCrosshair?,
) {
    lateinit var layoutInflater: LayoutInflater

    /** Ring on / off. */
    lateinit var toggleGroup: MaterialButtonToggleGroup

    /** Radius. */
    lateinit var primarySlider: Slider

    /** Thickness. */
    lateinit var secondarySlider: Slider

    /** Opacity. */
    lateinit var tertiarySlider: Slider

    /** Ring type. */
    lateinit var optionSpinner: ManualSelectSpinner

    lateinit var primaryLabel: TextView

    lateinit var secondaryLabel: TextView

    lateinit var tertiaryLabel: TextView

    /** Receives the ring's colour picker. */
    lateinit var contentContainer: FrameLayout

    @JvmField
    val toggleListener = ToggleGroupListener(this, 2)

    @JvmField
    val sliderListener = SliderChangeListener(this, 3)

    /** Pushes the bound crosshair's ring values into the toggle, the type spinner and the sliders. */
    fun bindSettings() {
        val ch = crosshair ?: return
        // The second button of the group is "on".
        toggleGroup.c(toggleGroup.getChildAt(if (ch.ringEnabled) 1 else 0).id, true)
        optionSpinner.isEnabled = ch.ringEnabled
        val types = context.resources.getStringArray(2130903048)
        optionSpinner.setSelection(maxOf(0, types.indexOf(ch.ringType)))
        primarySlider.value = ch.ringRadius.toFloat().coerceIn(primarySlider.valueFrom, primarySlider.valueTo)
        secondarySlider.value = ch.ringThickness.coerceIn(secondarySlider.valueFrom, secondarySlider.valueTo)
        tertiarySlider.value = ch.ringOpacity.toFloat().coerceIn(tertiarySlider.valueFrom, tertiarySlider.valueTo)
    }
}
