package app.overlay;

import androidx.core.content.res.ResourcesCompat;

import common.ParamsBuilder;

import notification.AppItemBinding;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import text.StringBuilders;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.floating.window.FloatingWindowActivity;
import z3.core.widget.crosshair.fragment.generator.utils.SegmentedCircleView;
import z3.core.widget.crosshair.service.OverlayService;
import z3.core.widget.crosshair.ui.indicatorSeekbar.IndicatorSeekBar;

import app.ui.AppController;

import binding.BindingHolder;

import bitmap.BitmapUtils;

import color.ColorHelper;

import androidx.core.content.ContextCompat;

import screen.ScreenUtils;

/**
 * Owns two windows: the crosshair overlay through windowManagers[0] and its control panel through
 * windowManagers[1]. Size, rotation and control visibility are static and shared by all instances.
 */
public final class CrosshairOverlay {

  public final OverlayService service;
  public final int layoutMode;
  public final CrosshairSettings settings;

  /**
   * Index 0 manages overlayView and index 1 controlView. createView, hideControls and
   * updatePosition index this without checking the array itself for null.
   */
  public WindowManager[] windowManagers;

  public View overlayView;
  public View controlView;

  public LinearLayout controlLayout;
  public TextView coordinatesText;
  public SegmentedCircleView circleView;
  public int offset;

  public int orientation;
  public String bgColorName;
  public static int crossHairProSize = 10;
  public static int crossHairSize;
  public static int crossHairRotation;

  public float minOpacity = 0.0f;
  public float opacity = 1.0f;
  /**
   * Read from "crosshairOverlayControlVisibility"; only the value 2 changes what createView shows.
   */
  public static int controlVisibility = 4;

  public WindowManager.LayoutParams overlayParams = null;
  public WindowManager.LayoutParams controlParams = null;

  public int mode = 0;
  public AppItemBinding notification = null;
  public float notchOffsetX = 0.0f;
  public float notchOffsetY = 0.0f;

  public CrosshairOverlay(OverlayService service, int layoutMode, OverlayService owner) {
    this.service = service;
    this.layoutMode = layoutMode;
    this.settings = CrosshairSettings.getInstance();
  }

  /**
   * Inflates the control panel and fails fast. Each view lookup is nested, so the first missing
   * view leaves its id in id and the method throws a NullPointerException naming that resource. On
   * success it returns the control view attached through windowManagers[1], or null when that
   * entry is null. windowManagers must hold at least two entries before this runs.
   */
  public final View createView() {
    var context = service;

    View rootView = LayoutInflater.from(context).inflate(R.layout.floating_cross_hair, null, false);
    int id;
    int id_segmentedCircle = R.id.segmentedCircle;
    SegmentedCircleView circleView = (SegmentedCircleView) com.google.android.play.core.appupdate.b_2.q(rootView, id_segmentedCircle);
    if (circleView != null) {
      int id_settingsLayout = R.id.settingsLayout;
      LinearLayout settingsLayout = (LinearLayout) com.google.android.play.core.appupdate.b_2.q(rootView, id_settingsLayout);
      if (settingsLayout != null) {
        int id_coordinatesText = R.id.coordinatesText;
        TextView coordinatesText = (TextView) com.google.android.play.core.appupdate.b_2.q(rootView, id_coordinatesText);
        if (coordinatesText != null) {
          int id_crosshairPadLayout = R.id.layoutPad;
          View crosshairPadLayout = com.google.android.play.core.appupdate.b_2.q(rootView, id_crosshairPadLayout);
          if (crosshairPadLayout != null) {
            BindingHolder holder = BindingHolder.bind(crosshairPadLayout);
            int id_crosshairLayout = R.id.crosshairLayout;
            LinearLayout crosshairLayout = (LinearLayout) com.google.android.play.core.appupdate.b_2.q(rootView, id_crosshairLayout);
            if (crosshairLayout != null) {
              int id_leftSettings = R.id.leftSettings;
              if (com.google.android.play.core.appupdate.b_2.q(rootView, id_leftSettings) != null) {
                int id_rightSettings = R.id.rightSettings;
                if (com.google.android.play.core.appupdate.b_2.q(rootView, id_rightSettings) != null) {
                  int id_topSettings = R.id.topSettings;
                  if (com.google.android.play.core.appupdate.b_2.q(rootView, id_topSettings) != null) {
                    int id_opacitySettings = R.id.opacitySettings;
                    LinearLayout opacitySettings = (LinearLayout) com.google.android.play.core.appupdate.b_2.q(rootView, id_opacitySettings);
                    if (opacitySettings != null) {
                      int id_rotationSettings = R.id.rotationSettings;
                      LinearLayout rotationSettings = (LinearLayout) com.google.android.play.core.appupdate.b_2.q(rootView, id_rotationSettings);
                      if (rotationSettings != null) {
                        int id_sizeSettings = R.id.sizeSettings;
                        LinearLayout sizeSettings = (LinearLayout) com.google.android.play.core.appupdate.b_2.q(rootView, id_sizeSettings);
                        if (sizeSettings != null) {
                          int id_bottomSettings = R.id.bottomSettings;
                          if (com.google.android.play.core.appupdate.b_2.q(rootView, id_bottomSettings) != null) {
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            int id_rootSettings = R.id.rootSettings;
                            LinearLayout rootSettings = (LinearLayout) com.google.android.play.core.appupdate.b_2.q(rootView, id_rootSettings);
                            if (rootSettings != null) {
                              int id_appController = R.id.appController;
                              View appControllerView = com.google.android.play.core.appupdate.b_2.q(rootView, id_appController);
                              if (appControllerView != null) {
                                AppController appController = AppController.bind(appControllerView);
                                int id_blueButton = R.id.blueButton;
                                ImageView blueButton = (ImageView) com.google.android.play.core.appupdate.b_2.q(rootView, id_blueButton);
                                if (blueButton != null) {
                                  int id_opacitySeekBar = R.id.opacitySeekBar;
                                  IndicatorSeekBar opacitySeekBar = (IndicatorSeekBar) com.google.android.play.core.appupdate.b_2.q(rootView, id_opacitySeekBar);
                                  if (opacitySeekBar != null) {
                                    int id_rotationSeekBar = R.id.rotationSeekBar;
                                    IndicatorSeekBar rotationSeekBar = (IndicatorSeekBar) com.google.android.play.core.appupdate.b_2.q(rootView, id_rotationSeekBar);
                                    if (rotationSeekBar != null) {
                                      int id_sizeSeekBar = R.id.sizeSeekBar;
                                      IndicatorSeekBar sizeSeekBar = (IndicatorSeekBar) com.google.android.play.core.appupdate.b_2.q(rootView, id_sizeSeekBar);
                                      if (sizeSeekBar != null) {
                                        int id_redButton = R.id.redButton;
                                        ImageView redButton = (ImageView) com.google.android.play.core.appupdate.b_2.q(rootView, id_redButton);
                                        if (redButton != null) {
                                          int id_purpleButton = R.id.purpleButton;
                                          ImageView purpleButton = (ImageView) com.google.android.play.core.appupdate.b_2.q(rootView, id_purpleButton);
                                          if (purpleButton != null) {
                                            int id_greenButton = R.id.greenButton;
                                            ImageView greenButton = (ImageView) com.google.android.play.core.appupdate.b_2.q(rootView, id_greenButton);
                                            if (greenButton != null) {
                                              int id_yellowButton = R.id.yellowButton;
                                              ImageView yellowButton = (ImageView) com.google.android.play.core.appupdate.b_2.q(rootView, id_yellowButton);
                                              if (yellowButton != null) {
                                                this.controlView = rootLayout;
                                                this.controlLayout = crosshairLayout;
                                                this.circleView = circleView;
                                                this.coordinatesText = coordinatesText;
                                                this.offset = this.settings.preferences.getInt("offset", 5);
                                                String[] colors = context.getResources().getStringArray(R.array.crosshair_color);
                                                // The stored position indexes
                                                // R.array.crosshair_color directly, so it must be
                                                // below the array length. The chosen name is also
                                                // used as a colour string further down.
                                                String selectedBgColorName = colors[this.settings.preferences.getInt("floatingWindowBgColorPosition", 0)];
                                                boolean opacityVisibility = this.settings.preferences.getBoolean("opacityVisibility", true);
                                                boolean sizeVisibility = this.settings.preferences.getBoolean("sizeVisibility", true);
                                                boolean rotationVisibility = this.settings.preferences.getBoolean("rotationVisibility", true);
                                                boolean rootLayoutVisibility = this.settings.preferences.getBoolean("rootLayoutVisibility", true);
                                                ImageView centerImage = (ImageView) holder.centerImage;
                                                centerImage.setVisibility(View.VISIBLE);
                                                rootSettings.setVisibility(rootLayoutVisibility ? View.VISIBLE : View.GONE);
                                                opacitySettings.setVisibility(opacityVisibility ? View.VISIBLE : View.GONE);
                                                sizeSettings.setVisibility(sizeVisibility ? View.VISIBLE : View.GONE);
                                                rotationSettings.setVisibility(rotationVisibility ? View.VISIBLE : View.GONE);
                                                ImageView primaryButton = (ImageView) appController.first;
                                                TextView countText = (TextView) appController.fourth;
                                                ImageView secondaryButton = (ImageView) appController.second;
                                                ImageView tertiaryButton = (ImageView) appController.third;

                                                var buttonListener = new ButtonClickListener(this, centerImage, primaryButton, countText, secondaryButton, tertiaryButton, opacitySeekBar, sizeSeekBar, rotationSeekBar);

                                                // This must follow the coordinatesText assignment
                                                // above, since it writes straight to that field.
                                                updateCoordinatesText();

                                                // D-pad style
                                                int dpadIndex;
                                                int[] dpadSource;
                                                // Pro arrow images need both isPro() and a stored
                                                // style of "PRO". Otherwise the basic list and its
                                                // own stored position are used.
                                                if (!this.settings.isPro() || !(this.settings.preferences.getString(
                                                        "dpadStyle", "BASIC").equals("PRO"))) {
                                                  dpadIndex = this.settings.preferences.getInt("dpadStylePosition", 0);
                                                  dpadSource = FloatingWindowActivity.BASIC_DPADS;
                                                } else {
                                                  dpadIndex = this.settings.preferences.getInt("dpadStyleProPosition", 0);
                                                  dpadSource = FloatingWindowActivity.PRO_DPADS;
                                                }
                                                int dpadSize = dpadSource.length;
                                                ImageView upButtonImage = (ImageView) holder.upImage;
                                                ImageView downButtonImage = (ImageView) holder.downImage;
                                                ImageView leftButton = (ImageView) holder.leftArrow;
                                                ImageView rightButton = (ImageView) holder.rightArrow;

                                                // A stored position past the end of the chosen list
                                                // leaves the layout's own arrow images in place
                                                // instead of failing.
                                                if (dpadIndex < dpadSize) {
                                                  upButtonImage.setImageResource(dpadSource[dpadIndex]);
                                                  downButtonImage.setImageResource(dpadSource[dpadIndex]);
                                                  leftButton.setImageResource(dpadSource[dpadIndex]);
                                                  rightButton.setImageResource(dpadSource[dpadIndex]);
                                                }

                                                // Listeners
                                                countText.setText(String.valueOf(offset));

                                                blueButton.setOnClickListener(buttonListener);
                                                redButton.setOnClickListener(buttonListener);
                                                upButtonImage.setOnClickListener(buttonListener);
                                                downButtonImage.setOnClickListener(buttonListener);
                                                leftButton.setOnClickListener(buttonListener);
                                                rightButton.setOnClickListener(buttonListener);
                                                centerImage.setOnClickListener(buttonListener);
                                                secondaryButton.setOnClickListener(buttonListener);
                                                primaryButton.setOnClickListener(buttonListener);
                                                tertiaryButton.setOnClickListener(buttonListener);
                                                purpleButton.setOnClickListener(buttonListener);
                                                yellowButton.setOnClickListener(buttonListener);
                                                greenButton.setOnClickListener(buttonListener);

                                                var seekBarChangeListener = new ParamsBuilder(this, 18, sizeSeekBar, false);
                                                opacitySeekBar.setOnSeekChangeListener(seekBarChangeListener);
                                                sizeSeekBar.setOnSeekChangeListener(seekBarChangeListener);
                                                rotationSeekBar.setOnSeekChangeListener(seekBarChangeListener);

                                                var touchListener = new TouchListener(this);
                                                settingsLayout.setOnTouchListener(touchListener);
                                                ((ConstraintLayout) holder.layoutRoot).setOnTouchListener(touchListener);
                                                this.circleView.setOnTouchListener(touchListener);

                                                this.circleView.setSegmentLineOpacity(this.settings.preferences.getInt("segmented_circle_opacity", 255));
                                                this.circleView.setCircleRadius(this.settings.preferences.getInt("segmented_circle_radius", 18));
                                                this.circleView.setSegmentLineWidth(this.settings.preferences.getFloat("segmented_circle_width", 2));
                                                this.circleView.setSegmentRandomColor(this.settings.preferences.getBoolean("is_random_circle_color", false));
                                                this.circleView.setSegmentColor(context.getColor(R.color.colorAccent));
                                                this.circleView.setEnableCircleImage(true);

                                                // The custom image is stored as Base64, and text
                                                // that fails to decode falls back to the default
                                                // bitmap. BitmapFactory returns null rather than
                                                // throwing for bytes that aren't an image, so bitmap
                                                // can still be null.
                                                String imageBitmapString = this.settings.preferences.getString("circle_image_bitmap", context.getString(R.string.placeholder));
                                                Bitmap bitmap;
                                                try {
                                                  byte[] bytes = Base64.decode(imageBitmapString, Base64.DEFAULT);
                                                  bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                                } catch (Exception e) {
                                                  e.printStackTrace();
                                                  bitmap = BitmapUtils.defaultBitmap();
                                                }
                                                // The built-in circle image is set for everyone
                                                // first; the pro branch below may replace it.
                                                this.circleView.setCircleImageBitmap(BitmapUtils.toBitmap(ResourcesCompat.getDrawable(context.getResources(), R.drawable.crosshair_circle, null)));

                                                // For non-pro users the segment colour comes from
                                                // the selected panel colour name, replacing the
                                                // accent colour set above. Color.parseColor throws
                                                // on a name it can't parse.
                                                if (!this.settings.isPro()) {
                                                  this.circleView.setSegmentColor(Color.parseColor(selectedBgColorName));
                                                } else {
                                                  this.circleView.setGapAngle(this.settings.preferences.getFloat("segmented_circle_gap", 1f));
                                                  this.circleView.setSegmentCount(this.settings.preferences.getInt("segmented_line_count", 6));
                                                  this.circleView.setSegmentColor(this.settings.preferences.getInt("selected_circle_color", ContextCompat.getColor(context, R.color.colorAccent)));
                                                  this.circleView.setRotationAnimation(this.settings.preferences.getBoolean("segmented_circle_rotation", false));
                                                  this.circleView.setRotateImageEnabled(this.settings.preferences.getBoolean("segmented_circle_image_rotation", false));
                                                  // The decoded bitmap is used only when the stored
                                                  // option is exactly R.id.customImage. Any other
                                                  // value, including the default, uses the built-in
                                                  // drawable.
                                                  this.circleView.setCircleImageBitmap(this.settings.preferences.getInt("selected_image_option", R.id.defaultImage)
                                                          != R.id.customImage ? BitmapUtils.toBitmap(ResourcesCompat.getDrawable(context.getResources(), R.drawable.crosshair_circle, null)) : bitmap);
                                                }

                                                this.opacity = this.settings.preferences.getFloat("crossHairOpacity", 1f);
                                                crossHairRotation = this.settings.preferences.getInt("crossHairRotation", 0);
                                                crossHairSize = this.settings.preferences.getInt("crossHairSize", 10);
                                                // The current static value is the default, so the
                                                // first read falls back to 10 from the field
                                                // initializer. This key is spelled
                                                // "crosshairProSize", unlike "crossHairSize".
                                                crossHairProSize = this.settings.preferences.getInt("crosshairProSize", crossHairProSize);
                                                // The size bar shows the pro size only in layout
                                                // mode 2. Sizes and rotation are static, so every
                                                // instance sees the last value read.
                                                sizeSeekBar.setProgress(this.layoutMode == 2 ? crossHairProSize : crossHairSize);
                                                opacitySeekBar.setProgress(this.opacity);
                                                rotationSeekBar.setProgress(crossHairRotation);

                                                // Only the value 2 has meaning here: it shows the
                                                // segmented circle and hides the control layout.
                                                // Every other value, including the default 4, does
                                                // the opposite.
                                                controlVisibility = this.settings.preferences.getInt("crosshairOverlayControlVisibility", 4);
                                                this.controlLayout.setVisibility(controlVisibility == 2 ? View.GONE : View.VISIBLE);
                                                this.circleView.setVisibility(controlVisibility == 2 ? View.VISIBLE : View.GONE);

                                                this.controlLayout.setBackgroundResource(R.drawable.bg_layout);
                                                ColorHelper.applyColor(context, this.controlLayout, selectedBgColorName);
                                                // Params are rebuilt on every call, so earlier
                                                // changes to controlParams aren't kept.
                                                this.controlParams = androidx.appcompat.app.a_2.u();

                                                // The control view is added only when it isn't
                                                // attached yet. If the window token is rejected, one
                                                // retry uses fresh params and the application
                                                // context's window manager, and a second failure
                                                // propagates to the caller.
                                                if (this.windowManagers[1] != null && this.controlView != null && !this.controlView.isAttachedToWindow()) {
                                                  try {
                                                    this.windowManagers[1].addView(this.controlView, this.controlParams);
                                                  } catch (WindowManager.BadTokenException e) {
                                                    if (!this.controlView.isAttachedToWindow()) {
                                                      this.controlParams = androidx.appcompat.app.a_2.u();
                                                      this.windowManagers[1] = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                                                      this.windowManagers[1].addView(this.controlView, this.controlParams);
                                                    }
                                                  }
                                                } else {
                                                  // Callers receive null here and must treat the panel
                                                  // as not shown.
                                                  this.controlView = null;
                                                }
                                                return this.controlView;
                                              } else {
                                                id = id_yellowButton;
                                              }
                                            } else {
                                              id = id_greenButton;
                                            }
                                          } else {
                                            id = id_purpleButton;
                                          }
                                        } else {
                                          id = id_redButton;
                                        }
                                      } else {
                                        id = id_sizeSeekBar;
                                      }
                                    } else {
                                      id = id_rotationSeekBar;
                                    }
                                  } else {
                                    id = id_opacitySeekBar;
                                  }
                                } else {
                                  id = id_blueButton;
                                }
                              } else {
                                id = id_appController;
                              }
                            } else {
                              id = id_rootSettings;
                            }
                          } else {
                            id = id_bottomSettings;
                          }
                        } else {
                          id = id_sizeSettings;
                        }
                      } else {
                        id = id_rotationSettings;
                      }
                    } else {
                      id = id_opacitySettings;
                    }
                  } else {
                    id = id_topSettings;
                  }
                } else {
                  id = id_rightSettings;
                }
              } else {
                id = id_leftSettings;
              }
            } else {
              id = id_crosshairLayout;
            }
          } else {
            id = id_crosshairPadLayout;
          }
        } else {
          id = id_coordinatesText;
        }
      } else {
        id = id_settingsLayout;
      }
    } else {
      id = id_segmentedCircle;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Removes both windows, releases the notification and broadcasts overlay_status 1. The removal
   * block runs only when overlayView is set. An IllegalArgumentException from removeView skips the
   * remaining clears, so a failed overlay removal leaves the control view in place. After a clean
   * run windowManagers is null, so methods that index it must not run again on this instance.
   */
  public final void destroy(OverlayService service) {
    if (this.overlayView != null) {
      try {
        if (this.windowManagers[0] != null) {
          this.windowManagers[0].removeView(this.overlayView);
          this.overlayView = null;
        }
        if (this.windowManagers[1] != null) {
          this.windowManagers[1].removeView(this.controlView);
          this.controlView = null;
        }
        this.circleView = null;
        this.windowManagers = null;
        this.overlayParams = null;
      } catch (IllegalArgumentException ignored) {
      }
    }

    if (this.notification != null && service != null) {
      // From API 26 stopForeground(true) removes the service's notification. Earlier versions
      // instead cancel every notification the app posted through this manager.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        service.stopForeground(true);
      } else {
        NotificationManager notificationManager = (NotificationManager) this.notification.notificationManager;
        if (notificationManager != null) {
          notificationManager.cancelAll();
        }
      }
      this.notification.notificationManager = null;
      this.notification.notificationView = null;
      this.notification = null;
    }

    if (service != null) {
      // setPackage limits delivery to this app's own receivers.
      var intent = new Intent("action_overlay_status");
      intent.setPackage(this.service.getPackageName());
      intent.putExtra("overlay_status", 1);
      this.service.sendBroadcast(intent);
    }
  }

  /**
   * Removes the control window only while it is attached and the overlay view still exists, then
   * hides the notification and, with the panel removed or detached, broadcasts control status 2.
   */
  public final void hideControls() {
    if (this.windowManagers[1] != null) {
      if (this.controlView != null && this.overlayView != null && this.controlView.isAttachedToWindow()) {
        this.windowManagers[1].removeView(this.controlView);
        this.controlView = null;
      }
    }

    if (this.notification != null) {
      this.notification.setVisible(false);
    }
    if (this.controlView == null || !this.controlView.isAttachedToWindow()) {
      var intent = new Intent("action_overlay_control_status");
      intent.putExtra("overlay_control_status", 2);
      intent.setPackage(this.service.getPackageName());
      this.service.sendBroadcast(intent);
    }
  }

  /**
   * Does nothing unless the overlay window manager, its params and the view are all present.
   */
  public final void updateLayout() {
    var windowManager = this.windowManagers[0];
    if (windowManager != null && this.overlayParams != null && this.overlayView != null) {
      windowManager.updateViewLayout(this.overlayView, this.overlayParams);
    }
  }

  public final void updateCoordinatesText() {
    // "%.0f" rounds to whole numbers, e.g. a stored x of 12.6 and y of -3.2 show "X:13 ~ Y:-3".
    // The default locale decides the digits.
    coordinatesText.setText(StringBuilders.create("X:").append(String.format("%.0f", this.settings.preferences.getFloat("x", 0f))).append(" ~ Y:").append(String.format("%.0f", this.settings.preferences.getFloat("y", 0f))));
  }

  public final void updatePosition(int orientation) {
    this.orientation = orientation;
    float xOffset = 0f;
    float yOffset = 0f;

    // Offsets are computed only when the "notch" preference is on; otherwise the stored x and y
    // are used unchanged.
    if (this.windowManagers[0] != null && this.settings.preferences.getBoolean("notch", false)) {
      var context = this.service;
      var windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
          Point p = new Point();
          display.getRealSize(p);
          boolean hasNotch;
          int sdkVersion = Build.VERSION.SDK_INT;
          // From API 29 a notch means a non-empty cutout. Earlier, any gap between real and usable
          // display size counts, so a navigation bar also sets it.
          if (sdkVersion >= Build.VERSION_CODES.Q) {
            DisplayCutout displayCutout = display.getCutout();
            hasNotch = displayCutout != null && !displayCutout.getBoundingRects().isEmpty();
          } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);
            hasNotch = realDisplayMetrics.heightPixels > displayMetrics.heightPixels || realDisplayMetrics.widthPixels > displayMetrics.widthPixels;
          }
          if (hasNotch) {
            WindowManager overlayWindowManager = this.windowManagers[0];
            float notchOffset = 0f;
            // Above API 29 the offset is minus half the first cutout's height, e.g. an 80 px tall
            // cutout gives -40. On API 26 to 29 it is minus half the status bar height, e.g. 72 px
            // gives -36. Below 26 it stays 0.
            if (sdkVersion > Build.VERSION_CODES.Q) {
              DisplayCutout displayCutout = overlayWindowManager.getDefaultDisplay().getCutout();
              if (displayCutout != null) {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                Rect firstCutoutRect = boundingRects.get(0);
                int notchHeight = firstCutoutRect.bottom - firstCutoutRect.top;
                if (notchHeight > 0) {
                  notchOffset = -notchHeight / 2.0f;
                }
              }
            } else if (sdkVersion >= Build.VERSION_CODES.O) {
              int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
              if (statusBarHeight > 0) {
                notchOffset = -statusBarHeight / 2.0f;
              }
            }
            // The first non-zero offset is kept for later rotations, so a later, different cutout
            // or status bar height doesn't change it. Both axes take the same computed value.
            this.notchOffsetX = this.notchOffsetX == 0.0f ? notchOffset : this.notchOffsetX;
            this.notchOffsetY = this.notchOffsetY == 0.0f ? notchOffset : this.notchOffsetY;
            // This stays 3 unless API 29 or later reports exactly one or two cutout rects. With
            // exactly two, neither orientation is shifted. On API 28 it always stays 3.
            int cutoutRectCount = 3;
            if (sdkVersion >= Build.VERSION_CODES.P) {
              WindowManager cutoutWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
              if (cutoutWindowManager != null) {
                Display defaultDisplay = cutoutWindowManager.getDefaultDisplay();
                defaultDisplay.getRealSize(new Point());
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                  DisplayCutout displayCutout = defaultDisplay.getCutout();
                  if (displayCutout != null) {
                    List<Rect> boundingRects = displayCutout.getBoundingRects();
                    if (boundingRects.size() == 1) {
                      cutoutRectCount = 1;
                    } else if (boundingRects.size() == 2) {
                      cutoutRectCount = 2;
                    }
                  }
                }
              }
            }
            // Portrait shifts Y and landscape shifts X; any other orientation value adds nothing.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
              if (cutoutRectCount != 2) {
                yOffset = this.notchOffsetY;
              }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && cutoutRectCount != 2) {
              xOffset = this.notchOffsetX;
            }
          }
        }
      }
    }
    // Centred, so x and y are offsets from the screen centre rather than from a corner.
    this.overlayParams.gravity = Gravity.CENTER;

    // Layout mode 2 moves the view inside its window with float precision; other modes move the
    // whole window. Both paths dereference overlayParams and overlayView, which must already be
    // set.
    if (this.layoutMode == 2) {
      this.overlayView.setX(this.settings.preferences.getFloat("x", 0f) + xOffset);
      this.overlayView.setY(this.settings.preferences.getFloat("y", 0f) + yOffset);
    } else {
      // The stored coordinate is truncated before the offset is added, e.g. x 100.7 with offset
      // -40.0 gives 60.
      this.overlayParams.x = (int) ((int) this.settings.preferences.getFloat("x", 0f) + xOffset);
      this.overlayParams.y = (int) ((int) this.settings.preferences.getFloat("y", 0f) + yOffset);
    }

    // updateViewLayout throws IllegalArgumentException for a view that isn't attached, so the
    // window is only relaid out while attached.
    if (this.overlayView.isAttachedToWindow()) {
      this.updateLayout();
    }
  }
}
