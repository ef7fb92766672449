package cl;

/**
 * Raised when received data is not valid; carries the close code to answer with (e.g. 1007 for
 * text that is not valid UTF-8).
 */
public class b_2 extends Exception {

  private final int closecode;

  public b_2(int closecode, Throwable cause) {
    super(cause);
    this.closecode = closecode;
  }

  public int getCloseCode() {
    return closecode;
  }
}
