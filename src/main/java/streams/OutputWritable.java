package streams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream that can write all of its remaining bytes straight to an OutputStream.
 */
public interface OutputWritable {
    /**
     * Writes the remaining bytes to out and returns how many were written.
     */
    int writeTo(OutputStream out) throws IOException;
}
