/*
 * Shows a bottom sheet that does not dim the screen behind it. Both pages are built in full in
 * onCreateView from the fields the caller filled in, and each page's widgets are stored on a model
 * object (crosshairPanel, backlitPanel). Premium status and the "AMBIENT_LEVEL" unlock from
 * CrosshairSettings decide which controls start enabled and which click listeners are attached.
 * onResume reads the same flags again and updates the stored widgets, so a change to those flags
 * takes effect when the fragment resumes. onAttach and onCreate fill activity only if the caller
 * left it null, onDestroy drops the held references, and onDismiss re-expands appBar when one was
 * set.
 */
package app.appselect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.b_2;

import java.util.ArrayList;
import java.util.Objects;

import app.bridge.TaggedHolder;
import app.callbacks.TabSelectedListener;
import app.crosshair.colors.BacklitColorAdapter;
import app.crosshair.colors.CrosshairColorAdapter;
import app.crosshair.colors.ViewListAdapter;
import app.crosshair.ui.ToggleGroupListener;
import app.libversion.ControlsHolder;
import app.common.BillingPurchaseCallback;
import app.common.CarouselBinding;
import app.ui.AppController;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import z3.core.widget.crosshair.tsnackbar.TSnackBar;
import app.tabs.TabTitleProvider;
import app.ui.pager.ViewPagerTransformer;
import app.ui.widget.ClickDispatcher;
import com.google.android.material.tabs.TabLayoutMediator;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;

/**
 * Bottom-sheet picker with two pages, crosshair colour and backlit glow, both inflated here and
 * shown in a ViewPager2. Callers set activity, previewBitmap, listener and ambientLevel before
 * onCreateView, which copies them into the page holders.
 */
public class CrosshairPickerFragment extends BottomSheetDialogFragment {

    /**
     * Host activity. A value set by the caller is kept; otherwise it comes from the attaching
     * context or from getActivity(), and both page models read it to inflate their layouts.
     */
    public MainActivity activity;
    public Bitmap previewBitmap;
    /**
     * Only read in onDismiss, where it is re-expanded, and cleared in onDestroy; nothing in this
     * class assigns it.
     */
    public AppBarLayout appBar;
    public TaggedHolder listener;
    /**
     * Copied into the colour page model in onCreateView, so changing this field after the view
     * exists does not reach the slider.
     */
    public float ambientLevel;
    /**
     * Set in onCreateView and nulled in onDestroy; onResume skips its refresh of the colour page
     * while this is null.
     */
    public CrosshairColorModel crosshairPanel;
    public BacklitColorModel backlitPanel;

    public CrosshairPickerFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The caller's activity takes priority; the context is used only when it is a MainActivity
        // and no activity was set beforehand.
        if (context instanceof MainActivity) {
            if (activity == null) {
                activity = (MainActivity) context;
            }
        }
        CrosshairSettings.getInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback for when onAttach did not set activity. The cast throws ClassCastException if
        // the hosting activity is not a MainActivity.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires super.onCreateDialog to return a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // getWindow can return null, hence the check before clearing FLAG_DIM_BEHIND.
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnShowListener(new DialogShowListener(this, 0));
        return dialog;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view looked up below is required: a missing ID throws NullPointerException naming
        // the resource, so a layout without one of them fails during view creation.
        View root = inflater.inflate(R.layout.crosshair_picker_fragment, container, false);
        TextView actionDone = b_2.q(root, R.id.action_done);
        if (actionDone == null) {
            throw missingView(root, R.id.action_done);
        }
        if (b_2.q(root, R.id.sheet_handle) == null) {
            throw missingView(root, R.id.sheet_handle);
        }
        TabLayout tabLayout = b_2.q(root, R.id.picker_tabs);
        if (tabLayout == null) {
            throw missingView(root, R.id.picker_tabs);
        }
        ViewPager2 viewPager = b_2.q(root, R.id.picker_pager);
        if (viewPager == null) {
            throw missingView(root, R.id.picker_pager);
        }
        // The inflated root must be a LinearLayout, otherwise this cast throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;

        actionDone.setOnClickListener(new ClickDispatcher(this, 4));
        viewPager.setPageTransformer(new ViewPagerTransformer(24));
        // Holds the two page roots in tab order: the colour page first, then the backlit page.
        ArrayList<View> viewList = new ArrayList<>();

        // Holder fields are filled before the page is inflated, because the setup below reads
        // activity, bitmap, ambientLevel and settings from the holder.
        CrosshairColorModel panel = new CrosshairColorModel();
        panel.activity = activity;
        panel.bitmap = previewBitmap;
        panel.ambientLevel = ambientLevel;
        panel.listener = listener;
        panel.settings = CrosshairSettings.getInstance();
        crosshairPanel = panel;

        BacklitColorModel backlit = new BacklitColorModel();
        backlit.activity = activity;
        backlit.listener = listener;
        backlit.settings = CrosshairSettings.getInstance();
        backlitPanel = backlit;

        // Crosshair color page
        AppCompatActivity panelActivity = panel.activity;
        // Inflated with a null parent and attachToRoot false, so the layout_ attributes on the
        // page's root element are not applied at inflation time.
        View panelRoot = LayoutInflater.from(panelActivity).inflate(R.layout.crosshair_panel_fragment, null, false);
        MaterialButton defaultPaletteButton = b_2.q(panelRoot, R.id.btn_palette_default);
        if (defaultPaletteButton == null) {
            throw missingView(panelRoot, R.id.btn_palette_default);
        }
        MaterialButton customPaletteButton = b_2.q(panelRoot, R.id.btn_palette_custom);
        if (customPaletteButton == null) {
            throw missingView(panelRoot, R.id.btn_palette_custom);
        }
        if (b_2.q(panelRoot, R.id.slider_header) == null) {
            throw missingView(panelRoot, R.id.slider_header);
        }
        Slider colorSlider = b_2.q(panelRoot, R.id.slider_ambient);
        if (colorSlider == null) {
            throw missingView(panelRoot, R.id.slider_ambient);
        }
        TextView colorValueText = b_2.q(panelRoot, R.id.slider_value);
        if (colorValueText == null) {
            throw missingView(panelRoot, R.id.slider_value);
        }
        LinearLayout colorsLayout = b_2.q(panelRoot, R.id.layout_colors);
        if (colorsLayout == null) {
            throw missingView(panelRoot, R.id.layout_colors);
        }
        RecyclerView colorList = b_2.q(panelRoot, R.id.recycler_colors);
        if (colorList == null) {
            throw missingView(panelRoot, R.id.recycler_colors);
        }
        MaterialButtonToggleGroup paletteToggle = b_2.q(panelRoot, R.id.toggle_palette);
        if (paletteToggle == null) {
            throw missingView(panelRoot, R.id.toggle_palette);
        }
        MaterialButton resetButton = b_2.q(panelRoot, R.id.btn_unlock);
        if (resetButton == null) {
            throw missingView(panelRoot, R.id.btn_unlock);
        }
        LinearLayout panelLayout = (LinearLayout) panelRoot;
        // Bundles the colour page's views; here it is only handed to the SliderChangeListener
        // registered below.
        TaggedHolder panelBinding = new TaggedHolder(panelLayout, defaultPaletteButton, customPaletteButton,
                colorSlider, colorValueText, colorsLayout, colorList, paletteToggle, resetButton);
        panel.slider = colorSlider;
        panel.colorsLayout = colorsLayout;
        panel.paletteToggle = paletteToggle;
        panel.defaultPaletteButton = defaultPaletteButton;
        panel.customPaletteButton = customPaletteButton;
        panel.resetButton = resetButton;
        colorList.setHasFixedSize(true);

        CrosshairSettings crosshairSettings = panel.settings;
        // Without premium, taps on the colours area go to PanelClickListener mode 0. The reset
        // button is shown with mode 1 only when "AMBIENT_LEVEL" is not unlocked either. With
        // premium the button is hidden. With the unlock but no premium, the button keeps the
        // visibility set in the layout.
        if (!crosshairSettings.isPremiumEnabled()) {
            panel.colorsLayout.setOnClickListener(new PanelClickListener(panel, 0));
            if (!crosshairSettings.getUnlockedFeatures().contains("AMBIENT_LEVEL")) {
                panel.resetButton.setVisibility(View.VISIBLE);
                panel.resetButton.setOnClickListener(new PanelClickListener(panel, 1));
            }
        } else {
            panel.resetButton.setVisibility(View.GONE);
        }

        // The same picker_colors array feeds both the colour adapter and panel.paletteColors.
        String[] colors = panelActivity.getResources().getStringArray(R.array.picker_colors);
        Bitmap panelBitmap = panel.bitmap;
        CrosshairColorAdapter colorAdapter = new CrosshairColorAdapter(panelActivity, panelBitmap, colors);
        panel.adapter = colorAdapter;
        panel.paletteColors = colors;
        colorAdapter.colorCallback = new ControlsHolder(panel);
        // The adapter is always stored on the panel, but it is attached only when a preview bitmap
        // was supplied; with a null previewBitmap the colour list stays empty.
        if (panelBitmap != null) {
            colorList.setAdapter(colorAdapter);
        }
        // Registered before setValue, so the value set on the next lines also passes through this
        // listener.
        panel.slider.addOnChangeListener(new SliderChangeListener(1, panel, panelBinding));
        // Material Slider throws if the value lies outside valueFrom..valueTo or off its step, so
        // ambientLevel must fit this slider.
        panel.slider.setValue(panel.ambientLevel);
        // The listener is registered before check for the same reason. A stored colorPaletteType
        // of 21, or no stored value (the default is 21), checks the default palette button; any
        // other value checks the custom one.
        panel.paletteToggle.addOnButtonCheckedListener(new ToggleGroupListener(panel, 4));
        panel.paletteToggle.check((crosshairSettings.preferences.getInt("colorPaletteType", 21) == 21
                ? panel.defaultPaletteButton : panel.customPaletteButton).getId());
        viewList.add(panelLayout);

        // Backlit page
        AppCompatActivity backlitActivity = backlit.activity;
        // The backlit layout's root must be a CoordinatorLayout; the cast on the next line throws
        // otherwise.
        View backlitRoot = LayoutInflater.from(backlitActivity).inflate(R.layout.fragment_backlit_crossheir, null, false);
        CoordinatorLayout backlitLayout = (CoordinatorLayout) backlitRoot;
        if (b_2.q(backlitRoot, R.id.slider_header) == null) {
            throw missingView(backlitRoot, R.id.slider_header);
        }
        TextView sizeValueText = b_2.q(backlitRoot, R.id.slider_value);
        if (sizeValueText == null) {
            throw missingView(backlitRoot, R.id.slider_value);
        }
        if (b_2.q(backlitRoot, R.id.second_header) == null) {
            throw missingView(backlitRoot, R.id.second_header);
        }
        Slider sizeSlider = b_2.q(backlitRoot, R.id.slider_size);
        if (sizeSlider == null) {
            throw missingView(backlitRoot, R.id.slider_size);
        }
        TextView secondaryValueText = b_2.q(backlitRoot, R.id.second_value);
        if (secondaryValueText == null) {
            throw missingView(backlitRoot, R.id.second_value);
        }
        Slider secondarySlider = b_2.q(backlitRoot, R.id.slider_second);
        if (secondarySlider == null) {
            throw missingView(backlitRoot, R.id.slider_second);
        }
        LinearLayout backlitColorsLayout = b_2.q(backlitRoot, R.id.layout_colors);
        if (backlitColorsLayout == null) {
            throw missingView(backlitRoot, R.id.layout_colors);
        }
        if (b_2.q(backlitRoot, R.id.colors_header) == null) {
            throw missingView(backlitRoot, R.id.colors_header);
        }
        RecyclerView backlitColorList = b_2.q(backlitRoot, R.id.recycler_colors);
        if (backlitColorList == null) {
            throw missingView(backlitRoot, R.id.recycler_colors);
        }
        // Bundles the backlit page's views for the size slider's SliderChangeListener.
        BillingPurchaseCallback backlitBinding = new BillingPurchaseCallback(backlitLayout, backlitLayout,
                sizeValueText, sizeSlider, secondaryValueText, secondarySlider, backlitColorsLayout, backlitColorList);
        backlit.secondarySlider = secondarySlider;
        backlit.sizeSlider = sizeSlider;

        CrosshairSettings backlitSettings = backlit.settings;
        // Stored as a float but truncated to an int, e.g. 12.7 becomes 12; a missing key gives 0.
        backlit.backlitRadius = (int) backlitSettings.preferences.getFloat("crossHairBacklitRadiusSize", 0.0F);
        SharedPreferences preferences = backlitSettings.preferences;
        // Falls back to -1 when no backlit colour is stored.
        backlit.backlitColor = preferences.getInt("crossHairBacklitColor", -1);
        backlitColorList.setHasFixedSize(true);
        // Without premium, taps on the backlit colours area go to ClickDispatcher mode 5. With
        // premium, no click listener is set here.
        if (!backlitSettings.isPremiumEnabled()) {
            backlitColorsLayout.setOnClickListener(new ClickDispatcher(backlit, 5));
        }

        String[] backlitColors = backlitActivity.getResources().getStringArray(R.array.picker_colors);
        BacklitColorAdapter backlitAdapter = new BacklitColorAdapter(backlitActivity, backlitColors);
        backlit.adapter = backlitAdapter;
        backlitAdapter.colorCallback = new TaggedHolder(backlit, 16);
        backlitColorList.setAdapter(backlitAdapter);
        backlit.sizeSlider.addOnChangeListener(new SliderChangeListener(0, backlit, backlitBinding));
        // The size slider is usable only with premium. Otherwise an AppController is created for
        // this layout, and onResume later uses it either to dismiss its snackbar or to show one
        // again.
        backlit.sizeSlider.setEnabled(backlitSettings.isPremiumEnabled());
        if (!backlit.sizeSlider.isEnabled()) {
            backlit.controller = new AppController(backlitActivity, backlitLayout, new CarouselBinding(backlit, 20));
        }

        // Clamp the stored radius to the slider's range
        if (backlit.backlitRadius >= backlit.sizeSlider.getValueTo()) {
            // A stored radius at or above valueTo lowers both the field and the slider to valueTo,
            // e.g. 80 with valueTo 50 gives 50 for both.
            int radius = backlit.backlitRadius = (int) backlit.sizeSlider.getValueTo();
            backlit.sizeSlider.setValue(radius);
        } else if (backlit.backlitRadius <= backlit.sizeSlider.getValueFrom()) {
            // At or below valueFrom, only the slider is moved to valueFrom; backlitRadius keeps
            // the stored value.
            backlit.sizeSlider.setValue((int) backlit.sizeSlider.getValueFrom());
        } else {
            // In range, the slider gets the stored float truncated to an int, the same number as
            // backlitRadius.
            backlit.sizeSlider.setValue((int) preferences.getFloat("crossHairBacklitRadiusSize", 0.0F));
        }
        // The glow preview takes backlitRadius as it stands after the branch above.
        backlit.adapter.updateGlowLevel(backlit.backlitRadius);
        viewList.add(backlitLayout);

        // Both pages are already built, so the pager only displays them. With swiping off, pages
        // change only through the tabs, and an offscreen limit of 2 keeps both pages attached.
        viewPager.setAdapter(new ViewListAdapter(viewList));
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(2);

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(viewPager, 1));

        // attach needs the pager adapter set above, otherwise TabLayoutMediator throws. It creates
        // one tab per page, titled by TabTitleProvider.
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleProvider(20)).attach();

        return rootLayout;
    }

    private static NullPointerException missingView(View root, int id) {
        // The exception is returned rather than thrown, so callers write "throw missingView(...)".
        // getResourceName yields the package:type/name form of the ID.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dropping these references keeps the destroyed fragment from holding the activity, the
        // app bar and the page models with their views.
        appBar = null;
        listener = null;
        activity = null;
        crosshairPanel = null;
        backlitPanel = null;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // appBar is only re-expanded when a caller assigned one.
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (Objects.nonNull(crosshairPanel)) {
            CrosshairSettings settings = crosshairPanel.settings;
            // Enabled with premium or with the "AMBIENT_LEVEL" unlock. This one flag picks the
            // thumb drawable and enables or disables the colour slider.
            boolean isEnabled = settings.isPremiumEnabled() || settings.getUnlockedFeatures().contains("AMBIENT_LEVEL");
            crosshairPanel.slider.setCustomThumbDrawable(isEnabled ? R.drawable.ic_hide : R.drawable.ic_slider_thumb);
            crosshairPanel.slider.setEnabled(isEnabled);

            if (isEnabled) {
                // The click handlers and reset button set up for the locked state in onCreateView
                // are removed.
                crosshairPanel.colorsLayout.setOnClickListener(null);
                crosshairPanel.resetButton.setVisibility(View.GONE);
                crosshairPanel.resetButton.setOnClickListener(null);
            } else {
                CrosshairColorAdapter adapter = crosshairPanel.adapter;

                if (Objects.nonNull(adapter)) {
                    // In the locked state, the border width is zeroed. Then a change with payload
                    // 1 is posted for at most the first 50 colours, so bound rows get a partial
                    // rebind; e.g. 12 colours notify positions 0..11.
                    adapter.borderWidth = 0.f;

                    for (int i = 0, s = Math.min(adapter.colors.length, 50); i < s; ++i) {
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            }
        }

        if (Objects.nonNull(backlitPanel)) {
            CrosshairSettings backlitSettings = backlitPanel.settings;
            // The backlit thumb depends on premium alone, unlike the colour slider, which also
            // accepts the "AMBIENT_LEVEL" unlock.
            backlitPanel.sizeSlider.setCustomThumbDrawable(backlitSettings.isPremiumEnabled() ? R.drawable.ic_hide : R.drawable.ic_slider_thumb);

            // controller exists only if the size slider was disabled at creation. With premium now
            // on, its snackbar is dismissed, the slider is enabled and the glow is refreshed.
            // Without premium, showUpdateSnackbar(6) is called on every resume.
            if (Objects.nonNull(backlitPanel.controller)) {
                if (backlitSettings.isPremiumEnabled()) {
                    TSnackBar progressController = (TSnackBar) backlitPanel.controller.fourth;
                    if (Objects.nonNull(progressController)) {
                        progressController.dismiss();
                    }
                    backlitPanel.sizeSlider.setEnabled(true);
                    BacklitColorAdapter adapter = backlitPanel.adapter;
                    if (Objects.nonNull(adapter)) {
                        adapter.updateGlowLevel(backlitPanel.backlitRadius);
                    }
                } else {
                    backlitPanel.controller.showUpdateSnackbar(6);
                }
            }
        }
    }

    public CrosshairPickerFragment(int ignored) {}
}
