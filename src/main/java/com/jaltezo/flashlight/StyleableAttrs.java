/*
 * Pairs attribute-id arrays with index constants. Each index constant names a position in the
 * array of the same prefix, so reading a TypedArray at that index gets that attribute. The counts
 * match in every group: three Ads indices for three entries, three LoadingImageView, ten
 * RippleView, three SignInButton and five SwitchButton.
 */
package com.jaltezo.flashlight;

/**
 * Wrapper class for styleable attribute constants.
 */
public final class StyleableAttrs {

  /**
   * AdsAttrs indices run from 0 to 2, matching the three-entry AdsAttrs array below.
   */
  public static final int AdsAttrs_adSize = 0;

  public static final int AdsAttrs_adSizes = 1;

  public static final int AdsAttrs_adUnitId = 2;

  /**
   * LoadingImageView indices 0 to 2 follow the order of the LoadingImageView array.
   */
  public static final int LoadingImageView_imageAspectRatioAdjust = 0;

  public static final int LoadingImageView_imageAspectRatio = 1;

  public static final int LoadingImageView_circleCrop = 2;

  /**
   * RippleView indices run from 0 to 9, one for each entry of the ten-element RippleView array.
   * Reordering either side breaks the pairing.
   */
  public static final int RippleView_rv_alpha = 0;

  public static final int RippleView_rv_framerate = 1;

  public static final int RippleView_rv_rippleDuration = 2;

  public static final int RippleView_rv_zoomDuration = 3;

  public static final int RippleView_rv_color = 4;

  public static final int RippleView_rv_centered = 5;

  public static final int RippleView_rv_type = 6;

  public static final int RippleView_rv_ripplePadding = 7;

  public static final int RippleView_rv_zoom = 8;

  public static final int RippleView_rv_zoomScale = 9;

  /**
   * SignInButton indices 0 to 2 map onto the three-entry SignInButton array.
   */
  public static final int SignInButton_buttonSize = 0;

  public static final int SignInButton_colorScheme = 1;

  public static final int SignInButton_scopeUris = 2;

  /**
   * SwitchButton indices 0 to 4 match the five-entry SwitchButton array, and the names are used
   * exactly as spelled.
   */
  public static final int SwitchButton_bgWidth = 0;

  public static final int SwitchButton_bgHeidth = 1;

  public static final int SwitchButton_mPanding = 2;

  public static final int SwitchButton_mPadingTop = 3;

  public static final int SwitchButton_mPadingBom = 4;

  public static final int[] AdsAttrs = new int[] {
      0x7f010000, 0x7f010001, 0x7f010002
  };

  public static final int[] LoadingImageView = new int[] {
      0x7f010003, 0x7f010004, 0x7f010005
  };

  public static final int[] RippleView = new int[] {
      0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
      0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
  };

  public static final int[] SignInButton = new int[] {
      0x7f010010, 0x7f010011, 0x7f010012
  };

  public static final int[] SwitchButton = new int[] {
      0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017
  };
}
