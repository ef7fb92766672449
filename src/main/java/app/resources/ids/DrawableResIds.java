package app.resources.ids;

public final class DrawableResIds {

  /**
   * The constant is inlined into referencing classes, so changing it requires recompiling them.
   */
  public static final int drawableId = 2130837504;
}
