package app.codec;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;

/**
 * Miscellaneous low-level string encoding and decoding utilities.
 */
public class StringCodec {

  /**
   * The type of actions to take when errors are seen in string conversions.
   */
  public static CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;

  /**
   * Converts a string to a ASCII byte array.
   */
  public static byte[] encodeAscii(String value) {
    try {
      // "ASCII" is a standard charset, so the wrapped exception is not expected. Characters
      // outside ASCII become '?'.
      return value.getBytes("ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Converts ASCII-encoded bytes into a string.
   */
  public static String decodeAscii(byte[] bytes, int offset, int length) {
    try {
      // Bytes above 127 decode to the replacement character.
      return new String(bytes, offset, length, "ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Converts a UTF-8 encoded bytes into a string.
   */
  public static String decodeUtf8(ByteBuffer bytes) throws InvalidDataException {
    // Uses the shared codingErrorAction. With the default REPORT, bad input throws instead of
    // being replaced, and changing the field affects every later call.
    CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
    decoder.onMalformedInput(codingErrorAction);
    decoder.onUnmappableCharacter(codingErrorAction);
    try {
      ((Buffer) bytes).mark();
      // Mark and reset restore the caller's buffer position after a successful decode. On failure
      // the reset is not reached.
      String result = decoder.decode(bytes).toString();
      ((Buffer) bytes).reset();
      return result;
    } catch (CharacterCodingException e) {
      throw new InvalidDataException(CloseFrame.NO_UTF8, e);
    }
  }

  /**
   * Converts a string to a UTF-8 byte array.
   */
  public static byte[] encodeUtf8(String value) {
    try {
      return value.getBytes("UTF8");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
}
