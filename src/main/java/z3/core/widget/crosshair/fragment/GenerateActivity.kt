package z3.core.widget.crosshair.fragment

import android.content.BroadcastReceiver
import android.view.View
import app.binding.BackgroundBinding
import app.model.ExportData
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.crosshair.callback.DotCallback
import app.crosshair.callback.InnerLinesCallback
import app.crosshair.callback.OuterLinesCallback
import app.crosshair.callback.RingCallback
import app.crosshair.ui.DotSettingsPanel
import app.crosshair.ui.FooterPanelViews
import app.crosshair.ui.InnerLinesPanel
import app.crosshair.ui.SettingsPanelViews
import com.google.android.material.tabs.TabLayout
import model.CrosshairView
import z3.core.widget.crosshair.db.room.model.CustomCrosshair

/** The crosshair editor: four pages of settings (one panel each) in a pager with tabs, and a live preview. */
open class GenerateActivity : AppCompatActivity(), InnerLinesCallback, DotCallback, RingCallback, OuterLinesCallback {

    /** The live preview; every change made on a page is pushed into it. */
    lateinit var crosshairView: CrosshairView

    /** The crosshair being edited; null for a new one. */
    @JvmField
    var customCrosshair: CustomCrosshair? = null

    lateinit var innerLinesPanel: InnerLinesPanel

    lateinit var dotSettingsPanel: DotSettingsPanel

    lateinit var settingsPanelViews: SettingsPanelViews

    lateinit var footerPanelViews: FooterPanelViews

    lateinit var viewPager: ViewPager2

    lateinit var tabLayout: TabLayout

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

    /** The id the edited crosshair keeps when it is saved. */
    @JvmField
    var crosshairId = 0

    /** The crosshair repository a new crosshair is saved through. */
    @JvmField
    var backgroundBinding: BackgroundBinding? = null

    /** Closes the editor once the save has set its result. */
    fun finishWithResult(data: ExportData) {
        finish()
    }

    companion object {
        @JvmField
        var REQUEST_CODE = 3
    }
}
