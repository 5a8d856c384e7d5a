package app.crosshair.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.bridge.TaggedHolder
import app.click.SectionClickListener
import app.crosshair.callback.OuterLinesCallback
import app.crosshair.ui2.ColorPickerPanel
import app.crosshair.ui2.OutlineSettingsPanel
import app.crosshair.ui2.SpinnerSelectionListener
import app.common.BillingPurchaseCallback
import android.widget.ArrayAdapter
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import z3.core.widget.crosshair.CrosshairSettings
import z3.core.widget.crosshair.R
import z3.core.widget.crosshair.db.room.model.CustomCrosshair

/**
 * The Outer Lines page of the crosshair editor, showing the bound crosshair's values. The page builder sets the
 * views under the first..sixth / primary / secondary names; the listeners read them under their roles.
 */
class OuterLinesPanel(
    @JvmField val context: Context,
    @JvmField val outerLinesCallback: OuterLinesCallback?,
    @JvmField val crosshair: CustomCrosshair?,
) {
    /** The outer-line colour picker. */
    @JvmField
    var colorPanel: ColorPickerPanel? = null

    /** The outer-line outline sub-panel. */
    @JvmField
    var outlinePanel: OutlineSettingsPanel? = null

    /** The rotation animation is a premium feature. */
    @JvmField
    val settings: CrosshairSettings = CrosshairSettings.getInstance()

    lateinit var layoutInflater: LayoutInflater

    @JvmField var outerGapSlider: Slider? = null
    @JvmField var outerThicknessSlider: Slider? = null
    @JvmField var outerLengthSlider: Slider? = null
    @JvmField var outerOpacitySlider: Slider? = null

    /** The fixed rotation: usable while the rotation animation is off. */
    @JvmField var fixedRotationControl: View? = null

    /** The animation speed (the sixth slider): usable while the rotation animation runs. */
    @JvmField var animSpeedControl: View? = null
    @JvmField var outerAnimSpeedSlider: Slider? = null

    @JvmField var outerGapLabel: TextView? = null
    @JvmField var outerThicknessLabel: TextView? = null
    @JvmField var outerLengthLabel: TextView? = null
    @JvmField var outerRotationLabel: TextView? = null
    @JvmField var outerOpacityLabel: TextView? = null
    @JvmField var outerAnimSpeedLabel: TextView? = null

    /** Outer lines on / off. */
    @JvmField var toggleGroup: MaterialButtonToggleGroup? = null

    /** Rotation animation on / off: enabled with the outer lines. */
    @JvmField var rotationToggleGroup: MaterialButtonToggleGroup? = null
    @JvmField var rotationToggleControls: ViewGroup? = null

    /** The rotation direction: enabled while the animation runs. */
    @JvmField var directionControls: ViewGroup? = null

    var firstSlider: Slider get() = outerGapSlider!!; set(v) { outerGapSlider = v }
    var secondSlider: Slider get() = outerThicknessSlider!!; set(v) { outerThicknessSlider = v }
    var thirdSlider: Slider get() = outerLengthSlider!!; set(v) { outerLengthSlider = v }
    var fourthSlider: Slider get() = fixedRotationControl as Slider; set(v) { fixedRotationControl = v }
    var fifthSlider: Slider get() = outerOpacitySlider!!; set(v) { outerOpacitySlider = v }
    var sixthSlider: Slider get() = outerAnimSpeedSlider!!; set(v) { outerAnimSpeedSlider = v; animSpeedControl = v }
    var firstLabel: TextView get() = outerGapLabel!!; set(v) { outerGapLabel = v }
    var secondLabel: TextView get() = outerThicknessLabel!!; set(v) { outerThicknessLabel = v }
    var thirdLabel: TextView get() = outerLengthLabel!!; set(v) { outerLengthLabel = v }
    var fourthLabel: TextView get() = outerRotationLabel!!; set(v) { outerRotationLabel = v }
    var fifthLabel: TextView get() = outerOpacityLabel!!; set(v) { outerOpacityLabel = v }
    var sixthLabel: TextView get() = outerAnimSpeedLabel!!; set(v) { outerAnimSpeedLabel = v }
    var primaryToggleGroup: MaterialButtonToggleGroup get() = toggleGroup!!; set(v) { toggleGroup = v }
    var secondaryToggleGroup: MaterialButtonToggleGroup
        get() = rotationToggleGroup!!
        set(v) { rotationToggleGroup = v; rotationToggleControls = v }
    var radioGroup: RadioGroup get() = directionControls as RadioGroup; set(v) { directionControls = v }

    /** The four side cards (top, left, right, bottom). */
    lateinit var firstCard: MaterialCardView
    lateinit var secondCard: MaterialCardView
    lateinit var thirdCard: MaterialCardView
    lateinit var fourthCard: MaterialCardView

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

    /** Taps on the side cards turn that outer line off or back on. */
    @JvmField
    var cardClickListener: View.OnClickListener? = SectionClickListener(this, 2)

    /** The sliders and cards follow the outer lines' on/off; the rotation ones also the animation's state. */
    fun setLineControlsEnabled(enabled: Boolean) {
        listOf(outerGapSlider, outerThicknessSlider, outerLengthSlider, outerOpacitySlider, firstCard, secondCard,
            thirdCard, fourthCard).forEach { it?.isEnabled = enabled }
        val animating = rotationToggleGroup?.checkedButtonId == R.id.outer_lines_rotation_on
        fixedRotationControl?.isEnabled = enabled && !animating
        animSpeedControl?.isEnabled = enabled && animating
        directionControls?.let { group -> (0 until group.childCount).forEach { group.getChildAt(it).isEnabled = enabled && animating } }
    }

    /** Every control of the page follows the overlay lock; the sliders and cards also the page's own on/off (on until off is checked). */
    fun setControlsEnabled(enabled: Boolean) {
        toggleGroup?.let { it.getChildAt(0).isEnabled = enabled; it.getChildAt(1).isEnabled = enabled }
        setLineControlsEnabled(enabled && toggleGroup?.checkedButtonId != R.id.outer_lines_off)
        colorPanel?.setControlsEnabled(enabled)
        outlinePanel?.setControlsEnabled(enabled)
    }

    /** Pushes the bound crosshair's outer-line values into the page, then builds its colour and outline panels. */
    fun bindSettings() {
        val ch = crosshair
        if (ch != null) {
            primaryToggleGroup.check(if (ch.outerLinesEnabled) R.id.outer_lines_on else R.id.outer_lines_off)
            secondaryToggleGroup.check(
                if (ch.isOuterLinesRotationAniEnabled) R.id.outer_lines_rotation_on else R.id.outer_lines_rotation_off)
            radioGroup.check(
                if (ch.outerLinesRotationAniDirection == "RIGHT_SIDE") R.id.radio_direction_right_side else R.id.radio_direction_left_side)
            val sides = booleanArrayOf(ch.outerLineTopEnabled, ch.outerLineLeftEnabled, ch.outerLineRightEnabled, ch.outerLineBottomEnabled)
            listOf(firstCard, secondCard, thirdCard, fourthCard).forEachIndexed { i, card ->
                // A checked card is a side turned off.
                if (card.isChecked == sides[i]) card.performClick()
            }
            val values = floatArrayOf(ch.outerLineGap.toFloat(), ch.outerLineThickness.toFloat(), ch.outerLinesLength.toFloat(),
                ch.outerLineRotation, ch.outerLineOpacity.toFloat(), ch.outerLinesRotationAniSpeed.toFloat())
            listOf(firstSlider, secondSlider, thirdSlider, fourthSlider, fifthSlider, sixthSlider).forEachIndexed { i, slider ->
                slider.value = values[i].coerceIn(slider.valueFrom, slider.valueTo)
            }
        }
        val panel = ColorPickerPanel(context, context.getString(R.string.outer_line_color), TaggedHolder(this, 12))
        colorPanel = panel
        contentContainer.removeAllViews()
        contentContainer.addView(panel.inflate(layoutInflater))
        bindOutline()
        setLineControlsEnabled(ch?.outerLinesEnabled ?: true)
    }

    /** The outline sub-panel (mode 1), wired as the inner lines' one is. */
    private fun bindOutline() {
        val listener = LineOutlineListener(this, 1)
        val outline = OutlineSettingsPanel(context, listener)
        outlinePanel = outline
        val root = layoutInflater.inflate(R.layout.outline_settings, null, false)
        outline.inflater = layoutInflater
        outline.container = root.findViewById(R.id.outline_color_container)
        outline.widthLabel = root.findViewById(R.id.outline_width_value)
        outline.gapWidthLabel = root.findViewById(R.id.outline_gap_width_value)
        outline.opacityLabel = root.findViewById(R.id.outline_opacity_value)
        outline.toggleGroup = root.findViewById(R.id.outline_toggle_group)
        outline.typeSpinner = root.findViewById(R.id.outline_type_spinner)
        outline.widthSlider = root.findViewById(R.id.outline_width_slider)
        outline.gapWidthSlider = root.findViewById(R.id.outline_gap_width_slider)
        outline.opacitySlider = root.findViewById(R.id.outline_opacity_slider)
        outline.toggleGroup.addOnButtonCheckedListener(outline.toggleListener)
        listOf(outline.gapWidthSlider, outline.widthSlider, outline.opacitySlider).forEach { it.addOnChangeListener(outline.sliderListener) }
        outline.gapWidthSlider.isEnabled = false
        outline.typeSpinner.adapter = ArrayAdapter(context, R.layout.spinner_item, context.resources.getStringArray(R.array.outline_types))
        outline.typeSpinner.onItemSelectedListener = SpinnerSelectionListener(1, outline, BillingPurchaseCallback(root, outline.container, outline.gapWidthSlider, outline.gapWidthLabel,
            outline.widthSlider, outline.widthLabel, outline.toggleGroup, outline.typeSpinner, outline.opacitySlider, outline.opacityLabel))
        listener.reset()
        settingsContainer.removeAllViews()
        settingsContainer.addView(root)
    }
}
