package streams;

import java.io.IOException;

/**
 * A stream whose available() gives the exact number of bytes left.
 */
public interface SizedStream {
    int available() throws IOException;
}
