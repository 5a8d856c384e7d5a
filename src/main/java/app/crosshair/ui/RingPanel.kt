package app.crosshair.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.crosshair.callback.RingCallback
import app.crosshair.ui2.ColorChannelListener
import app.crosshair.ui2.ColorPickerPanel
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import z3.core.widget.crosshair.R
import z3.core.widget.crosshair.db.room.model.CustomCrosshair
import z3.core.widget.crosshair.fragment.GenerateActivity
import z3.core.widget.crosshair.ui.ManualSelectSpinner

/**
 * The Ring page of the crosshair editor, showing the bound crosshair's values. The page builder sets the views
 * under the primary..tertiary names; the listeners read them under their roles.
 */
class RingPanel(
    @JvmField val context: Context,
    @JvmField val ringCallback: RingCallback?,
    @JvmField val crosshair: CustomCrosshair?,
) {
    lateinit var layoutInflater: LayoutInflater

    /** Ring on / off. */
    @JvmField var toggleGroup: MaterialButtonToggleGroup? = null

    @JvmField var ringRadiusSlider: Slider? = null
    @JvmField var ringThicknessSlider: Slider? = null
    @JvmField var ringOpacitySlider: Slider? = null

    /** Ring above or below the lines. */
    @JvmField var ringTypeSpinner: ManualSelectSpinner? = null

    @JvmField var ringRadiusLabel: TextView? = null
    @JvmField var ringThicknessLabel: TextView? = null
    @JvmField var ringOpacityLabel: TextView? = null

    /** The ring's colour picker. */
    @JvmField var colorPicker: ColorPickerPanel? = null

    var primarySlider: Slider get() = ringRadiusSlider!!; set(v) { ringRadiusSlider = v }
    var secondarySlider: Slider get() = ringThicknessSlider!!; set(v) { ringThicknessSlider = v }
    var tertiarySlider: Slider get() = ringOpacitySlider!!; set(v) { ringOpacitySlider = v }
    var optionSpinner: ManualSelectSpinner get() = ringTypeSpinner!!; set(v) { ringTypeSpinner = v }
    var primaryLabel: TextView get() = ringRadiusLabel!!; set(v) { ringRadiusLabel = v }
    var secondaryLabel: TextView get() = ringThicknessLabel!!; set(v) { ringThicknessLabel = v }
    var tertiaryLabel: TextView get() = ringOpacityLabel!!; set(v) { ringOpacityLabel = v }

    /** Receives the ring's colour picker. */
    lateinit var contentContainer: FrameLayout

    @JvmField
    val toggleListener = ToggleGroupListener(this, 2)

    @JvmField
    val sliderListener = SliderChangeListener(this, 3)

    /** The colour picker's channels go to the preview; it first shows the stored ring colour. */
    private val colorListener = object : ColorChannelListener {
        private fun view() = (ringCallback as GenerateActivity?)?.crosshairView
        override fun applyRed(red: Int): Int = red.also { view()?.setRingRedColor(it) }
        override fun applyGreen(green: Int): Int = green.also { view()?.setRingGreenColor(it) }
        override fun applyBlue(blue: Int): Int = blue.also { view()?.setRingBlueColor(it) }
        override fun reset() {
            colorPicker?.setColor(crosshair?.ringColor ?: -1, crosshair?.ringEnabled ?: false)
        }
    }

    /** Pushes the bound crosshair's ring values into the toggle, the type spinner and the sliders, then builds the colour picker. */
    fun bindSettings() {
        val ch = crosshair
        if (ch != null) {
            toggleGroup!!.check(if (ch.ringEnabled) R.id.ring_on else R.id.ring_off)
            optionSpinner.isEnabled = ch.ringEnabled
            val types = context.resources.getStringArray(R.array.ring_types)
            optionSpinner.setSelection(maxOf(0, types.indexOf(ch.ringType)))
            primarySlider.value = ch.ringRadius.toFloat().coerceIn(primarySlider.valueFrom, primarySlider.valueTo)
            secondarySlider.value = ch.ringThickness.coerceIn(secondarySlider.valueFrom, secondarySlider.valueTo)
            tertiarySlider.value = ch.ringOpacity.toFloat().coerceIn(tertiarySlider.valueFrom, tertiarySlider.valueTo)
        }
        val panel = ColorPickerPanel(context, context.getString(R.string.ring_color), colorListener)
        colorPicker = panel
        contentContainer.removeAllViews()
        contentContainer.addView(panel.inflate(layoutInflater))
    }
}
