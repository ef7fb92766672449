package app.resources.ids;

public final class StringResIds {

  /**
   * Both are inlined at compile time; the second is exactly one above the first.
   */
  public static final int resourceIdFirst = 2131558449;
  public static final int resourceIdSecond = 2131558450;
}
