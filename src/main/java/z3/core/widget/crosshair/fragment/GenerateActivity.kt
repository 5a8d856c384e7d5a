package z3.core.widget.crosshair.fragment

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.binding.BackgroundBinding
import app.callbacks.DialogButtonListener
import app.callbacks.DialogColorListener
import app.callbacks.DialogResultListener
import app.callbacks.InputDialogShowListener
import app.callbacks.StatusReceiver
import app.model.ExportData
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.crosshair.callback.DotCallback
import app.crosshair.callback.InnerLinesCallback
import app.crosshair.callback.OuterLinesCallback
import app.crosshair.callback.RingCallback
import app.crosshair.ui.DotSettingsPanel
import app.crosshair.ui.OuterLinesPanel
import app.crosshair.ui.InnerLinesPanel
import app.crosshair.ui.RingPanel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import dispatch.TaskDispatchRunnable
import model.CrosshairView
import z3.core.widget.crosshair.R
import z3.core.widget.crosshair.db.room.model.CustomCrosshair

/**
 * The crosshair editor: four pages of settings (one panel each) in a pager with tabs, and a live preview. Opened
 * with no extras to make a new crosshair, or with "settings" (the crosshair) and "crosshairEditMode" to edit one.
 */
open class GenerateActivity : AppCompatActivity(), InnerLinesCallback, DotCallback, RingCallback, OuterLinesCallback {

    /** The live preview; every change made on a page is pushed into it. */
    lateinit var crosshairView: CrosshairView

    /** The crosshair being edited, as stored; null for a new one. The pages show (and reset to) its values. */
    @JvmField
    var customCrosshair: CustomCrosshair? = null

    /** The same crosshair, handed back when it is deleted. */
    @JvmField
    var settings: CustomCrosshair? = null

    lateinit var innerLinesPanel: InnerLinesPanel

    lateinit var dotSettingsPanel: DotSettingsPanel

    lateinit var settingsPanelViews: RingPanel

    lateinit var footerPanelViews: OuterLinesPanel

    lateinit var viewPager: ViewPager2

    lateinit var tabLayout: TabLayout

    /** Locks the pages while the overlay runs. */
    @JvmField
    var overlayStatusReceiver: BroadcastReceiver? = null

    /** Shown once the pages are built. */
    @JvmField
    var mainLayout: View? = null

    /** The name of the background picture the picture pager shows. */
    @JvmField
    var selectedName: String? = null

    /** True while the crosshair in customCrosshair is edited rather than a new one made. */
    @JvmField
    var editMode = false

    /** Saving over an existing crosshair: the save button is drawn as a warning. */
    @JvmField
    var useWarningColor = false

    /** The id the edited crosshair keeps when it is saved. */
    @JvmField
    var crosshairId = 0

    /** The crosshair repository a new crosshair is saved through. */
    @JvmField
    var backgroundBinding: BackgroundBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate)
        crosshairView = findViewById(R.id.editor_preview)
        viewPager = findViewById(R.id.editor_pager)
        tabLayout = findViewById(R.id.editor_tabs)
        mainLayout = findViewById(R.id.editor_main)
        editMode = intent.getBooleanExtra("crosshairEditMode", false)
        customCrosshair = intent.getParcelableExtra("settings")
        settings = customCrosshair
        useWarningColor = editMode
        // The preview draws a copy, so that a reset can go back to the stored values.
        customCrosshair?.let { stored ->
            crosshairView.crosshair = stored
            crosshairView.setCrosshair(crosshairView.createCrosshair(stored.name, crosshairId, stored.bitmap))
        }
        backgroundBinding = BackgroundBinding(this)
        overlayStatusReceiver = StatusReceiver(this, 0)
        TaskDispatchRunnable(this, 7).run()

        findViewById<Button>(R.id.btn_save_crosshair).setOnClickListener { showSaveDialog() }
        findViewById<Button>(R.id.btn_reset_crosshair).setOnClickListener {
            showConfirmDialog(R.string.editor_reset_title, R.string.reset, DialogResultListener(this, 1), 1, 2)
        }
        findViewById<Button>(R.id.btn_delete_crosshair).apply {
            visibility = if (editMode) View.VISIBLE else View.GONE
            setOnClickListener {
                showConfirmDialog(R.string.editor_delete_title, R.string.editor_delete, DialogResultListener(this@GenerateActivity, 0), 0, 1)
            }
        }
    }

    /** The name dialog: its save button (ClickHandler kind 2) checks the name and saves. */
    private fun showSaveDialog() {
        val input = TextInputEditText(this)
        input.setHint(R.string.editor_name_hint)
        customCrosshair?.let { input.setText(it.name) }
        input.isEnabled = !editMode
        val dialog = AlertDialog(this)
        dialog.setTitle(R.string.editor_save_title)
        dialog.setView(input)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.editor_save), null as DialogInterface.OnClickListener?)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.editor_cancel), DialogButtonListener(0))
        dialog.setOnShowListener(InputDialogShowListener(this, dialog, input))
        dialog.show()
    }

    private fun showConfirmDialog(title: Int, action: Int, listener: DialogResultListener, colorKind: Int, buttonKind: Int) {
        val dialog = AlertDialog(this)
        dialog.setTitle(title)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(action), listener)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.editor_cancel), DialogButtonListener(buttonKind))
        dialog.setOnShowListener(DialogColorListener(this, dialog, colorKind))
        dialog.show()
    }

    /** Closes the editor once the save has set its result. */
    fun finishWithResult(data: ExportData) {
        finish()
    }

    override fun onDestroy() {
        overlayStatusReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    companion object {
        @JvmField
        var REQUEST_CODE = 3
    }
}
