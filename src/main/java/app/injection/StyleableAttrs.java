/*
 * Collects int arrays for styled-attribute lookups in one place: some fields reuse the app's
 * generated R.styleable arrays, the rest are literal tables written out in full.
 */
package app.injection;

public final class StyleableAttrs {

  /** WeekDaysLayout attributes; index 1 is the day-name text colour. */
  public static final int[] weekDaysLayoutAttrs = com.oblazo.zenefleet.R.styleable.WeekDaysLayout;


  /**
   * Literal tables are fixed when this class is compiled and are not regenerated along with R, so
   * their values and order stay exactly as written; code that reads them by position depends on
   * that order.
   */
  public static final int[] attrs7F0300AF_7F030555 =
      new int[] {2130968751, 2130969447, 2130969616, 2130969619, 2130969644, 2130969941};

  /**
   * Each array is shared by every reader; final fixes only the reference, so no caller should
   * write into its elements.
   */
  public static final int[] attrs7F030035_7F03046F =
      new int[] {
        2130968629,
        2130968654,
        2130968668,
        2130969034,
        2130969149,
        2130969151,
        2130969458,
        2130969574,
        2130969636,
        2130969644,
        2130969654,
        2130969711
      };

  public static final int[] attrs01010106_7F0303FF = new int[] {16843014, 2130969599};

  public static final int[] attrs010100C4_010101A7 =
      new int[] {16842948, 16843097, 16843173, 16843174, 16843175};

  public static final int[] attrs7F03025C_7F030525 =
      new int[] {2130969180, 2130969186, 2130969537, 2130969876, 2130969893};

  public static final int[] attrs7F03027A_7F030280 = new int[] {2130969210, 2130969216};

  public static final int[] attrs010100C4_7F0301C4 =
      new int[] {16842948, 2130969026, 2130969027, 2130969028};

  public static final int[] attrs7F030084_7F030560 = new int[] {2130968708, 2130969952};

  public static final int[] attrs7F03002A_7F0300A8 =
      new int[] {2130968618, 2130968635, 2130968656, 2130968744};

  /**
   * Single-entry tables keep the same int[] type as the others, so callers can treat every field
   * alike.
   */
  public static final int[] attrs01010148 = new int[] {16843080};

  public static final int[] attrs7F030187 = new int[] {2130968967};

  public static final int[] attrs7F030245_7F030551 =
      new int[] {2130969157, 2130969185, 2130969937};

  public static final int[] attrs7F03015B_7F030160 = new int[] {2130968923, 2130968928};

  public static final int[] attrs7F0301AC_7F030260 =
      new int[] {2130969004, 2130969006, 2130969010, 2130969013, 2130969184};

  public static final int[] attrs7F030205_7F03052D =
      new int[] {2130969093, 2130969662, 2130969901};

  public static final int[] attrs01010119_7F030520 =
      new int[] {16843033, 16843087, 2130969156, 2130969211, 2130969888};

  public static final int[] attrs01010119_7F030247 =
      new int[] {16843033, 16843087, 2130969155, 2130969159};

  public static final int[] attrs7F030374_7F03059A = new int[] {2130969460, 2130970010};

  /** Styleables of the legacy custom views, declared in res/values/attrs.xml. */
  public static final int[] checkableImageViewAttrs = com.oblazo.zenefleet.R.styleable.CheckableImageView;

  /**
   * These fields point at the very arrays R.styleable holds rather than at copies, so both names
   * always see the same elements and follow R whenever resources are rebuilt.
   */
  public static final int[] layoutRadioGroup = com.oblazo.zenefleet.R.styleable.LayoutRadioGroup;

  public static final int[] driveClassificationView =
      com.oblazo.zenefleet.R.styleable.DriveClassificationView;

  public static final int[] brightmileScoreViewAttrs =
      com.oblazo.zenefleet.R.styleable.BrightmileScoreView;
}
