package app.resources.ids;

public final class AttrResIds {

  /**
   * The constant is inlined into referencing classes, so changing it requires recompiling them.
   */
  public static final int attrId = 2130771993;
}
