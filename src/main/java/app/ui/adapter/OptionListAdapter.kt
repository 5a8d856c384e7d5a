/*
 * Feeds the rows of an Android spinner from one of three sources, chosen once at construction by
 * an integer tag. The three public constructors fix the tag, the host object and the initial
 * items, and every adapter callback branches on that tag. Tags 0 and 1 inflate a fresh layout on
 * each call and fill it. Tag 2 builds or reuses a plain TextView. Because the host and items are
 * stored untyped, each branch casts them back, and a mismatch fails at runtime.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.colors.ColorLabels
import com.google.android.play.core.appupdate.b_2
import spinner.SpinnerOwner
import app.common.DpConverter

class OptionListAdapter : BaseAdapter {
  // 0: color strings, 1: string-array options, 2: items of a spinner owner
  val kind: Int
  /**
   * For tags 0 and 1 this is cast to Context; for tag 2 it is cast to SpinnerOwner.
   */
  val host: Any
  /**
   * Mutable, so tag-2 adapters can receive their strings after construction; it starts empty, so
   * the count stays 0 until it is reassigned.
   */
  var items: Any

  /**
   * Private so that the tag always matches the host and item types set by a public constructor.
   */
  private constructor(kind: Int, host: Any, items: Any) {
    this.kind = kind
    this.host = host
    this.items = items
  }

  constructor(context: Context) : this(1, context, context.resources.getStringArray(R.array.option_array))

  constructor(context: Context, colors: List<String>) : this(0, context, colors)

  constructor(spinnerOwner: SpinnerOwner) : this(2, spinnerOwner, emptyList<String>())

  override fun getCount(): Int = when (kind) {
    0 -> (items as List<*>).size
    1 -> (items as Array<*>).size
    else -> (items as List<*>).size
  }

  override fun getItem(position: Int): Any? = when (kind) {
    // Color.parseColor throws IllegalArgumentException for an unrecognised string; for ["#FF0000",
    // "#00FF00"], position 1 parses "#00FF00" before it is turned into a label.
    0 -> ColorLabels.colorName(Color.parseColor((items as List<*>)[position] as String), host as Context)
    1 -> (items as Array<*>)[position]
    else -> (items as List<*>)[position] as String
  }

  /**
   * Row ids are just positions, so they are not stable if the items change.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  /**
   * The tags 0 and 1 branches ignore convertView and inflate a new view on every call.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    when (kind) {
      0 -> {
        val context = host as Context
        val root = LayoutInflater.from(context).inflate(R.layout.spinner_color_item, parent, false)
        // A null result from b_2.q aborts with the resource name of the id that was requested.
        val label: TextView? = b_2.q(root, R.id.colorName)
        if (label == null) {
          throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.colorName))
        }
        label.text = ColorLabels.colorName(Color.parseColor((items as List<*>)[position] as String), context)
        return root as ConstraintLayout
      }
      1 -> {
        val context = host as Context
        val root = LayoutInflater.from(context).inflate(R.layout.spinner_option_item, parent, false)
        // Tracks which id to name in the exception, moving forward only after each earlier check
        // passes.
        var missingId = R.id.optionIcon
        val icon: ImageView? = b_2.q(root, R.id.optionIcon)
        if (icon != null) {
          missingId = R.id.colorName
          val label: TextView? = b_2.q(root, R.id.colorName)
          if (label != null) {
            // The label is read again from the string-array resource rather than from items, so it
            // matches items only while that array is unchanged.
            label.text = context.resources.getStringArray(R.array.option_array)[position]
            return root as ConstraintLayout
          }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
      }
      else -> {
        // A recycled view is cast to TextView, which holds only while this branch is the sole
        // producer of views for tag 2.
        var view: TextView? = convertView as TextView?
        if (view == null) {
          val owner = host as SpinnerOwner
          view = TextView(owner.context, null, android.R.attr.spinnerDropDownItemStyle).apply {
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            // The width fills the parent and the height is 48 dp.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpConverter.toPx(48, displayMetrics))
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
          }
        }
        view.text = (items as List<*>)[position] as String
        return view
      }
    }
  }

  /**
   * For tag 2, BaseAdapter's default delegates to getView, so drop-down rows reuse the TextView
   * built above.
   */
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
    when (kind) {
      0 -> {
        val context = host as Context
        val root = LayoutInflater.from(context).inflate(R.layout.spinner_color_dropdown_item, parent, false)
        var missingId = R.id.dropdownLabel
        val label: TextView? = b_2.q(root, R.id.dropdownLabel)
        if (label != null) {
          missingId = R.id.colorSwatch
          val colorView: View? = b_2.q(root, R.id.colorSwatch)
          if (colorView != null) {
            val colors = items as List<*>
            label.text = ColorLabels.colorName(Color.parseColor(colors[position] as String), context)
            // The same colour string both sets the swatch background and produces the label, so
            // the two always match.
            colorView.setBackgroundColor(Color.parseColor(colors[position] as String))
            return root as ConstraintLayout
          }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
      }
      1 -> {
        val context = host as Context
        val root = LayoutInflater.from(context).inflate(R.layout.spinner_option_dropdown_item, parent, false)
        val label: TextView? = b_2.q(root, R.id.dropdownLabel)
        if (label == null) {
          throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dropdownLabel))
        }
        label.text = context.resources.getStringArray(R.array.option_array)[position]
        return root as ConstraintLayout
      }
      else -> return super.getDropDownView(position, convertView, parent)
    }
  }
}
