package app.crosshair.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.crosshair.callback.OuterLinesCallback
import app.crosshair.ui2.ColorPickerPanel
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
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

    lateinit var layoutInflater: LayoutInflater

    /** Gap, thickness, length, rotation, opacity and rotation speed. */
    lateinit var firstSlider: Slider
    lateinit var secondSlider: Slider
    lateinit var thirdSlider: Slider
    lateinit var fourthSlider: Slider
    lateinit var fifthSlider: Slider
    lateinit var sixthSlider: Slider

    /** The labels of the six sliders, in the same order. */
    lateinit var firstLabel: TextView
    lateinit var secondLabel: TextView
    lateinit var thirdLabel: TextView
    lateinit var fourthLabel: TextView
    lateinit var fifthLabel: TextView
    lateinit var sixthLabel: TextView

    /** The four side cards. */
    lateinit var firstCard: MaterialCardView
    lateinit var secondCard: MaterialCardView
    lateinit var thirdCard: MaterialCardView
    lateinit var fourthCard: MaterialCardView

    /** Outer lines on / off. */
    lateinit var primaryToggleGroup: MaterialButtonToggleGroup

    /** Rotation on / off. */
    lateinit var secondaryToggleGroup: MaterialButtonToggleGroup

    /** Rotation direction. */
    lateinit var radioGroup: RadioGroup

    /** Receives the colour picker. */
    lateinit var contentContainer: FrameLayout

    /** Receives the outline settings. */
    lateinit var settingsContainer: FrameLayout

    @JvmField
    val primaryToggleListener = OuterLinesToggleListener(this, 0)

    @JvmField
    val secondaryToggleListener = OuterLinesToggleListener(this, 1)

    @JvmField
    val checkedChangeListener = RotationDirectionListener(this)

    @JvmField
    val sliderListener = SliderChangeListener(this, 2)

    /** Taps on the side cards. */
    @JvmField
    var cardClickListener: View.OnClickListener? = null

    /** Pushes the bound crosshair's outer-line values into the toggles and the sliders. */
    fun bindSettings() {
        val ch = crosshair ?: return
        // The second button of each group is "on".
        primaryToggleGroup.c(primaryToggleGroup.getChildAt(if (ch.outerLinesEnabled) 1 else 0).id, true)
        secondaryToggleGroup.c(secondaryToggleGroup.getChildAt(if (ch.isOuterLinesRotationAniEnabled) 1 else 0).id, true)
        val values = floatArrayOf(
            ch.outerLineGap.toFloat(),
            ch.outerLineThickness.toFloat(),
            ch.outerLinesLength.toFloat(),
            ch.outerLineRotation,
            ch.outerLineOpacity.toFloat(),
            ch.outerLinesRotationAniSpeed.toFloat(),
        )
        listOf(firstSlider, secondSlider, thirdSlider, fourthSlider, fifthSlider, sixthSlider).forEachIndexed { i, slider ->
            slider.value = values[i].coerceIn(slider.valueFrom, slider.valueTo)
        }
    }
}
