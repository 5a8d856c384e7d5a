/*
 * Builds a crosshair editing screen. It inflates a layout and throws a NullPointerException naming
 * any required child view that is absent. It then loads the saved crosshair image, color, size,
 * opacity, rotation, ambient level and backlit settings from CrosshairSettings preferences and
 * shows them in a centered preview inside previewContainer. Slider, click, spinner and page events
 * go to helper listener objects that receive this fragment, while applyColor, applySize and
 * applyBacklit update the preview and write each value back to preferences at once. onCreateView
 * must fill the view fields before initialSettings runs, and initialSettings must run before
 * applySize or setControlsEnabled, since it creates crossHairView.
 */
package app.crosshair;

import app.backlit.BacklitCircleView;
import app.binding.BackgroundBinding;
import app.callbacks.StatusReceiver;
import app.common.DpConverter;
import app.crosshair.adapter.ItemClickListener;
import app.crosshair.ui.SliderChangeListener;
import app.crosshair.ui.SpinnerSelectionListener;
import app.dash.ColorEnum;
import bitmap.BitmapUtils;
import app.dash.ElementsDashType;
import app.dispatch.CircleHolder;
import app.libversion.ControlsHolder;
import app.main.OptionClickListener;
import app.util.ActivityUtils;
import app.ui.adapter.OptionListAdapter;
import app.ui.widget.ClickDispatcher;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.m;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.play.core.appupdate.b_2;

import java.util.Arrays;

import ui.rewards.ImagePagerAdapter;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.service.OverlayService;
import z3.core.widget.crosshair.ui.CircleView;
import z3.core.widget.crosshair.ui.ManualSelectSpinner;

public class CrosshairFragment extends Fragment {

  /**
   * Shared by the size, opacity and rotation sliders; attached in onCreateView before their values
   * are set.
   */
  public final SliderChangeListener sliderListener = new SliderChangeListener(this, 6);
  /**
   * Registered for the "action_overlay_status" broadcast in onCreateView; onDestroy unregisters
   * it.
   */
  public final StatusReceiver overlayStatusReceiver = new StatusReceiver(this, 2);
  /**
   * Set in onAttach when the context is a MainActivity, and again in onCreate from getActivity();
   * used for resources, analytics and receiver registration.
   */
  public MainActivity activity;
  public FrameLayout previewContainer;
  /**
   * Created in initialSettings and added to previewContainer, so it is null until onCreateView
   * reaches that step.
   */
  public ImageView crossHairView;
  /**
   * Made visible only by applyBacklit, and only when the radius is positive.
   */
  public ImageView backlitView;
  /**
   * Decoded from the Base64 "crossHairImg" preference, or BitmapUtils.defaultBitmap() when
   * decoding throws.
   */
  public Bitmap crossHairBitmap;
  /**
   * Color applied to the preview as a SRC_IN tint; defaults to Color.WHITE when nothing is stored.
   */
  public int color;
  /**
   * Kept in slider units, not pixels; initialSettings clamps it to the slider range and applySize
   * turns it into pixels.
   */
  public int size;
  /**
   * Defaults to 1.0f and is pushed into opacitySlider once initialSettings has run.
   */
  public float opacity;
  /**
   * Defaults to 0; a non-zero value makes the rotation reset button white and enabled.
   */
  public int rotation;
  /**
   * Read from preferences only when settings are unlocked or some feature is active; otherwise it
   * is forced to 0.
   */
  public float ambientLevel;
  /**
   * A value of 0 or less makes applyBacklit use the default bitmap as background instead of the
   * backlit circle.
   */
  public float backlitRadius;
  public int backlitColor;
  /**
   * Mode 0 adds nothing; mode 1 greys the preview and disables the controls while an overlay is
   * active or OverlayService is running.
   */
  public int mode;

  /**
   * Only set by the two-argument constructor; it stays null when the framework recreates the
   * fragment through the no-argument constructor.
   */
  public OptionClickListener callback;

  public CircleView colorCircle;
  public MaterialCardView colorCard;
  public Slider sizeSlider;
  public Slider opacitySlider;
  public Slider rotationSlider;
  public TextView sizeLabel, opacityLabel, rotationLabel;

  public ImageView previewImage;
  public ManualSelectSpinner dashSpinner;
  public ViewPager backgroundPager;
  public ImageView centerButton;
  public ImageView closeButton;
  public ImagePagerAdapter backgroundAdapter;
  public ImageView sizeResetButton;
  public ImageView opacityResetButton;
  public ImageView rotationResetButton;
  public ConstraintLayout optionsLayout;

  /**
   * Built from the stored "selectedDashEnumType" string; its type field picks the first adapter's
   * items and the argument to setupBackgroundPager.
   */
  public m dashType;

  public CrosshairSettings settings;

  /**
   * The framework uses this constructor on recreation, so mode is 0 and callback null, and the
   * mode-1 check in onCreateView does not run for such an instance.
   */
  public CrosshairFragment() {
    mode = 0;
    rotation = 0;
    size = 0;
    ambientLevel = 0;
    backlitRadius = 0;
    backlitColor = 0;
  }

  /**
   * Clears the same fields as the no-argument constructor, then takes the given mode and callback;
   * the later mode assignment wins.
   */
  public CrosshairFragment(int mode, OptionClickListener callback) {
    this.mode = 0;
    rotation = 0;
    size = 0;
    ambientLevel = 0;
    backlitRadius = 0;
    backlitColor = 0;
    this.mode = mode;
    this.callback = callback;
  }

  public BacklitCircleView backlitCircleView = null;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof MainActivity) {
      activity = (MainActivity) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = (MainActivity) getActivity();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Fetched on every view creation; every preference read and write below goes through it.
    settings = CrosshairSettings.getInstance();

    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view =
        inflater.inflate(R.layout.fragment_crosshair, container, false);

    // Each required view is looked up with b_2.q, and a null result throws missingViewError with
    // the resource name. A layout change that drops or renames an ID therefore fails here rather
    // than later.
    ImageView closeButton = (ImageView) b_2.q(view, R.id.closeButton);
    if (closeButton == null) throw missingViewError(view, R.id.closeButton);

    MaterialCardView backgroundCard = (MaterialCardView) b_2.q(view, R.id.backgroundCard);
    if (backgroundCard == null) throw missingViewError(view, R.id.backgroundCard);

    FrameLayout previewContainer = (FrameLayout) b_2.q(backgroundCard, R.id.previewContainer);
    if (previewContainer == null) throw missingViewError(backgroundCard, R.id.previewContainer);
    ViewPager backgroundPager = (ViewPager) b_2.q(backgroundCard, R.id.viewpager);
    if (backgroundPager == null) throw missingViewError(backgroundCard, R.id.viewpager);
    // The binding object is not kept; the two views it wraps are stored in fields further down.
    new BackgroundBinding(previewContainer, backgroundPager);

    ImageView centerButton = (ImageView) b_2.q(view, R.id.centerButton);
    if (centerButton == null) throw missingViewError(view, R.id.centerButton);
    ConstraintLayout selectionPanel = (ConstraintLayout) b_2.q(view, R.id.selectionPanel);
    if (selectionPanel == null) throw missingViewError(view, R.id.selectionPanel);

    NestedScrollView optionsView = (NestedScrollView) b_2.q(view, R.id.optionsScroll);
    if (optionsView == null) throw missingViewError(view, R.id.optionsScroll);

    MaterialCardView colorCard = (MaterialCardView) b_2.q(optionsView, R.id.colorCard);
    if (colorCard == null) throw missingViewError(optionsView, R.id.colorCard);
    CircleView colorCircle = (CircleView) b_2.q(optionsView, R.id.colorCircle);
    if (colorCircle == null) throw missingViewError(optionsView, R.id.colorCircle);

    Slider opacitySlider = (Slider) b_2.q(optionsView, R.id.opacitySlider);
    if (opacitySlider == null) throw missingViewError(optionsView, R.id.opacitySlider);
    TextView opacityLabel = (TextView) b_2.q(optionsView, R.id.valueLabelTwo);
    if (opacityLabel == null) throw missingViewError(optionsView, R.id.valueLabelTwo);
    Slider rotationSlider = (Slider) b_2.q(optionsView, R.id.rotationSlider);
    if (rotationSlider == null) throw missingViewError(optionsView, R.id.rotationSlider);
    TextView rotationLabel = (TextView) b_2.q(optionsView, R.id.valueLabelThree);
    if (rotationLabel == null) throw missingViewError(optionsView, R.id.valueLabelThree);
    Slider sizeSlider = (Slider) b_2.q(optionsView, R.id.sizeSlider);
    if (sizeSlider == null) throw missingViewError(optionsView, R.id.sizeSlider);
    TextView sizeLabel = (TextView) b_2.q(optionsView, R.id.valueLabelOne);
    if (sizeLabel == null) throw missingViewError(optionsView, R.id.valueLabelOne);

    // These views are only checked for presence, and no reference to them is kept.
    if (b_2.q(optionsView, R.id.selectionMenuOne) == null) throw missingViewError(optionsView, R.id.selectionMenuOne);
    if (b_2.q(optionsView, R.id.selectionMenuTwo) == null) throw missingViewError(optionsView, R.id.selectionMenuTwo);
    if (b_2.q(optionsView, R.id.selectionMenuThree) == null) throw missingViewError(optionsView, R.id.selectionMenuThree);
    if (b_2.q(optionsView, R.id.selectionMenuFour) == null) throw missingViewError(optionsView, R.id.selectionMenuFour);

    // IDs and field names differ: rotateRightButton feeds opacityResetButton and rotateLeftButton
    // feeds sizeResetButton, so keep this mapping when the layout changes.
    ImageView opacityResetButton = (ImageView) b_2.q(optionsView, R.id.rotateRightButton);
    if (opacityResetButton == null) throw missingViewError(optionsView, R.id.rotateRightButton);
    ImageView rotationResetButton = (ImageView) b_2.q(optionsView, R.id.rotateResetButton);
    if (rotationResetButton == null) throw missingViewError(optionsView, R.id.rotateResetButton);
    ImageView sizeResetButton = (ImageView) b_2.q(optionsView, R.id.rotateLeftButton);
    if (sizeResetButton == null) throw missingViewError(optionsView, R.id.rotateLeftButton);
    ImageView previewImage = (ImageView) b_2.q(optionsView, R.id.previewImage);
    if (previewImage == null) throw missingViewError(optionsView, R.id.previewImage);

    if (b_2.q(optionsView, R.id.sizeTitle) == null) throw missingViewError(optionsView, R.id.sizeTitle);
    if (b_2.q(optionsView, R.id.opacityTitle) == null) throw missingViewError(optionsView, R.id.opacityTitle);
    if (b_2.q(optionsView, R.id.rotationTitle) == null) throw missingViewError(optionsView, R.id.rotationTitle);

    // The color circle reaches the controls click listener through CircleHolder inside
    // ControlsHolder.
    CircleHolder circleHolder = new CircleHolder();
    circleHolder.circleView = colorCircle;

    ManualSelectSpinner dashSpinner = (ManualSelectSpinner) b_2.q(view, R.id.dashOptionSpinner);
    if (dashSpinner == null) throw missingViewError(view, R.id.dashOptionSpinner);
    if (b_2.q(view, R.id.dashTitle) == null) throw missingViewError(view, R.id.dashTitle);
    if (b_2.q(view, R.id.dashContainer) == null) throw missingViewError(view, R.id.dashContainer);

    // The layout root must be a LinearLayout, or this cast throws ClassCastException; it is the
    // view returned.
    LinearLayout rootLayout = (LinearLayout) view;
    ControlsHolder controlsHolder = new ControlsHolder();
    controlsHolder.circleHolder = circleHolder;

    // The fields are filled before setClickListeners and initialSettings, because both read the
    // fields, not these locals.
    this.backgroundPager = backgroundPager;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.dashSpinner = dashSpinner;
    this.centerButton = centerButton;
    this.closeButton = closeButton;
    optionsLayout = selectionPanel;
    this.colorCircle = colorCircle;
    this.colorCard = colorCard;
    this.sizeSlider = sizeSlider;
    this.opacitySlider = opacitySlider;
    this.rotationSlider = rotationSlider;
    this.sizeLabel = sizeLabel;
    this.opacityLabel = opacityLabel;
    this.rotationLabel = rotationLabel;
    this.sizeResetButton = sizeResetButton;
    this.opacityResetButton = opacityResetButton;
    this.rotationResetButton = rotationResetButton;

    setClickListeners(controlsHolder);

    // Listeners are attached before initialSettings and the setValue calls below, so those
    // programmatic changes are also reported to sliderListener, as non-user changes.
    sizeSlider.addOnChangeListener(sliderListener);
    opacitySlider.addOnChangeListener(sliderListener);
    rotationSlider.addOnChangeListener(sliderListener);

    this.sizeSlider.setCustomThumbDrawable(R.drawable.ic_seek_display);
    opacitySlider.setCustomThumbDrawable(R.drawable.ic_seek_display);
    rotationSlider.setCustomThumbDrawable(R.drawable.ic_seek_display);

    // Registration uses activity as context, so onAttach or onCreate must have set it before this
    // point.
    IntentFilter filter = new IntentFilter();
    filter.addAction("action_overlay_status");
    DpConverter.registerReceiver(activity,
        overlayStatusReceiver, filter);

    // Must come before applySize and the mode check, since it creates crossHairView and sets the
    // loaded values.
    initialSettings();

    // Only opacity and rotation are set here; size was clamped and set inside initialSettings.
    opacitySlider.setValue(opacity);
    rotationSlider.setValue(rotation);

    // For example, a stored rotation of 0 gives a grey, disabled reset button, and 90 gives a
    // white, enabled one.
    rotationResetButton.setColorFilter(rotation != 0 ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
    rotationResetButton.setEnabled(rotation != 0);

    // Replaces the shared layout params; for example, size 10 gives a 140 by 140 pixel view. The
    // size is also saved again.
    applySize(size);

    backgroundPager.addOnPageChangeListener(new BackgroundPageListener(this));

    // Defaults to "ELEMENTS" when nothing is stored.
    String backgroundType = settings.preferences.getString("selectedDashEnumType", "ELEMENTS");

    dashType = new m(backgroundType);
    // The first time, the adapter is built from dashType. A view built again over the kept
    // adapter gets the stored set through its spinner position (0 ELEMENTS, 1 NATURE).
    setupBackgroundPager(dashType.type - 1);

    // In mode 1 an active overlay tints the preview with the error color and disables every
    // editing control.
    if (mode == 0) {
    } else if (mode == 1) {
      if (ActivityUtils.isOverlayActive(activity) || OverlayService.isRunning) {
        crossHairView.setColorFilter(activity.getColor(R.color.overlay_error_dark), PorterDuff.Mode.SRC_IN);
        setControlsEnabled(false);
      }
    }

    // Spinner position is 0 when the stored type is "ELEMENTS" and 1 for any other stored value.
    int placement = 0;
    if (!settings.preferences.getString("selectedDashEnumType", "ELEMENTS").equals("ELEMENTS")) placement = 1;
    dashSpinner.setAdapter(new OptionListAdapter(activity));
    // The false argument selects the item without animation.
    dashSpinner.setSelection(placement, false);
    dashSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));

    return rootLayout;
  }

  // Error thrown when a required child view is missing from the inflated layout.
  private static NullPointerException missingViewError(View parent, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }

  /**
   * Center and close share one dispatcher. The shape button, color card, color circle and reset
   * buttons share another, which also gets the controls holder.
   */
  private void setClickListeners(ControlsHolder controlsHolder) {
    ClickDispatcher buttonListener = new ClickDispatcher(this, 2);
    centerButton.setOnClickListener(buttonListener);
    closeButton.setOnClickListener(buttonListener);

    ItemClickListener controlsListener = new ItemClickListener(1, this, controlsHolder);
    // Unlike the views above, btnPickColor is found without the missing-view check, so the
    // selection panel must contain it or this throws NullPointerException.
    optionsLayout.findViewById(R.id.btnPickColor).setOnClickListener(controlsListener);
    colorCard.setOnClickListener(controlsListener);
    colorCircle.setOnClickListener(controlsListener);
    sizeResetButton.setOnClickListener(controlsListener);
    opacityResetButton.setOnClickListener(controlsListener);
    rotationResetButton.setOnClickListener(controlsListener);
  }

  private void initialSettings() {
    // Falls back to the bundled default string resource when no image is stored.
    String base64Image = settings.preferences.getString("crossHairImg", activity.getString(R.string.default_cross_hair_base64));
    Bitmap selectedBitmap;
    // Base64 flag 0 is DEFAULT mode. If decoding throws, the failure is logged to analytics when
    // an analytics object exists, and the default bitmap is used instead.
    try {
      byte[] decodedString = Base64.decode(base64Image, 0);
      selectedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    } catch (Exception e) {
      e.printStackTrace();
      Bundle bundle = new Bundle();
      bundle.putString(CrosshairFragment.class.getSimpleName(), "selectedBitmap");

      if (activity.analytics != null) activity.analytics.logEvent("Base64Failed", bundle);
      selectedBitmap = BitmapUtils.defaultBitmap();
    }
    crossHairBitmap = selectedBitmap;

    color = settings.preferences.getInt("crossHairColor", Color.WHITE);
    size = settings.preferences.getInt("crossHairSize", 10);
    opacity = settings.preferences.getFloat("crossHairOpacity", 1.0f);
    rotation = settings.preferences.getInt("crossHairRotation", 0);
    ambientLevel = settings.isUnlocked() || !settings.getActiveFeatures().isEmpty() ? settings.preferences.getFloat("crossHairAmbientColorLevel", 0.0f) : 0;
    backlitRadius = settings.preferences.getFloat("crossHairBacklitRadiusSize", 0.0f);
    backlitColor = settings.preferences.getInt("crossHairBacklitColor", Color.WHITE);
    // The small preview is tinted white whatever crosshair color is chosen.
    previewImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    previewImage.setImageBitmap(selectedBitmap);
    FrameLayout.LayoutParams params = createFrameLayoutParams();
    previewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // crossHairView and backlitView share this params object until applySize gives crossHairView
    // its own.
    crossHairView = createCrossHairView(activity, params);
    backlitView = createBacklitView(activity, params);
    backlitCircleView = new BacklitCircleView(activity);
    crossHairView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    // applyAmbient mixes color and ambientLevel into the bitmap, and the SRC_IN filter then tints
    // the result with color.
    crossHairView.setImageBitmap(BitmapUtils.applyAmbient(selectedBitmap, color, ambientLevel));
    crossHairView.setLayoutParams(params);
    previewContainer.addView(crossHairView);
    // Both calls also write their values to preferences, so loading saves the same settings again.
    applyBacklit(backlitRadius, backlitColor);
    applyColor(color);
    // Clamps a stored size outside the slider range; for example, a stored 500 on a slider ending
    // at 50 becomes 50 and is pushed into the slider.
    if (size > sizeSlider.getValueTo()) {
      size = (int) sizeSlider.getValueTo();
      sizeSlider.setValue(size);
    } else if (size < sizeSlider.getValueFrom()) {
      size = (int) sizeSlider.getValueFrom();
      sizeSlider.setValue(size);
    } else sizeSlider.setValue(size);
  }

  /**
   * Wrap-content, centered params shared by both views created in initialSettings.
   */
  private FrameLayout.LayoutParams createFrameLayoutParams() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    return params;
  }

  /**
   * Uses a software layer with the drawing cache enabled; previewContainer is set to a software
   * layer as well.
   */
  private ImageView createCrossHairView(Context context, FrameLayout.LayoutParams params) {
    ImageView view = new ImageView(context);
    view.setDrawingCacheEnabled(true);
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    view.setLayoutParams(params);
    return view;
  }

  private ImageView createBacklitView(Context context, FrameLayout.LayoutParams params) {
    ImageView view = new ImageView(context);
    view.setLayoutParams(params);
    return view;
  }

  /**
   * The first call builds the adapter from dashType. Later calls replace its items with m.pictures(2) for
   * any type other than 0, or m.pictures(1) for 0. Each call then restores the saved pager position.
   */
  public final void setupBackgroundPager(int type) {
    if (backgroundAdapter == null)
      backgroundAdapter = new ImagePagerAdapter(activity, dashType.type == 1 ? Arrays.asList(ElementsDashType.values()) : Arrays.asList(ColorEnum.values()), null);
    else {
      backgroundAdapter.items = m.pictures(type != 0 ? 2 : 1);
      backgroundAdapter.notifyDataSetChanged();
    }
    // setAdapter runs on every call, including when the adapter already existed and only its items
    // were replaced.
    backgroundPager.setAdapter(backgroundAdapter);
    // The saved position is not range-checked here; ViewPager clamps setCurrentItem to the
    // adapter's item count.
    int position = settings.preferences.getInt("crossHairBgImgPosition", 0);
    backgroundPager.setCurrentItem(position);
  }

  /**
   * The radius is cut to an int for drawing, so 12.7f draws 12 while the full float is saved. The
   * blur radius is fixed at 20 and the view is measured at 160 by 160 dp.
   */
  private void updateBacklitCircle(BacklitCircleView backlit, float radius, int color) {
    backlit.setCircleRadius(((int) (radius)));
    backlit.setColor(color);
    backlit.setBlurMaskRadius(20);
    backlit.desiredWidth = BitmapUtils.dpToPx(backlit.getContext(), 160);
    backlit.desiredHeight = BitmapUtils.dpToPx(backlit.getContext(), 160);
    backlit.requestLayout();
    settings.editor.putFloat("crossHairBacklitRadiusSize", radius).apply();
    settings.editor.putInt("crossHairBacklitColor", color).apply();
  }

  /**
   * Does nothing, not even saving, unless backlitCircleView exists and settings are unlocked. A
   * positive radius renders the circle to a bitmap as crossHairView's background; otherwise the
   * default bitmap is used.
   */
  public final void applyBacklit(float radius, int color) {
    if (backlitCircleView != null && settings.isUnlocked()) {
      updateBacklitCircle(backlitCircleView, radius, color);
      if (radius > 0) {
        backlitView.setVisibility(View.VISIBLE);
        crossHairView.setBackground(new BitmapDrawable(activity.getResources(), backlitCircleView.getBitmapFromView()));
      }
      else crossHairView.setBackground(new BitmapDrawable(activity.getResources(), BitmapUtils.defaultBitmap()));
    }
  }

  /**
   * Turns off ambient drawing on colorCircle and saves the color immediately, so callers need no
   * separate save.
   */
  public final void applyColor(int color) {
    crossHairView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    colorCircle.setEnableAmbient(false);
    colorCircle.setCircleColor(color);
    settings.editor.putInt("crossHairColor", color).apply();
  }

  /**
   * Pixels are size times 14 with a floor of 40: size 2 gives 28, raised to 40, and size 3 gives
   * 42. The unscaled size is what gets saved.
   */
  public final void applySize(int size) {
    int newSize = size *14;
    if (newSize < 40) newSize = 40;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(newSize, newSize);
    params.gravity = Gravity.CENTER;
    crossHairView.setLayoutParams(params);
    settings.editor.putInt("crossHairSize", size).apply();
  }

  /**
   * Disabled controls get a grey tint and ic_line_display thumbs; enabling restores white and
   * ic_seek_display.
   */
  public final void setControlsEnabled(boolean enabled) {
    previewImage.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
    if (colorCard != null) colorCard.setEnabled(enabled);
    if (colorCircle != null) colorCircle.setEnabled(enabled);
    sizeResetButton.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
    sizeResetButton.setEnabled(enabled);
    opacityResetButton.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
    opacityResetButton.setEnabled(enabled);
    rotationResetButton.setColorFilter(enabled ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
    rotationResetButton.setEnabled(enabled);
    if (sizeSlider != null) {
      sizeSlider.setEnabled(enabled);
      sizeSlider.setCustomThumbDrawable(enabled ? R.drawable.ic_seek_display : R.drawable.ic_line_display);
    }
    if (opacitySlider != null) {
      opacitySlider.setEnabled(enabled);
      opacitySlider.setCustomThumbDrawable(enabled ? R.drawable.ic_seek_display : R.drawable.ic_line_display);
    }
    if (rotationSlider != null) {
      rotationSlider.setEnabled(enabled);
      rotationSlider.setCustomThumbDrawable(enabled ? R.drawable.ic_seek_display : R.drawable.ic_line_display);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Exceptions from unregistering, such as for a receiver that is not registered, are printed
    // and ignored.
    if (overlayStatusReceiver != null) {
      try {
        activity.unregisterReceiver(overlayStatusReceiver);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
