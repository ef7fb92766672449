package app.proto.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers for serialized messages.
 */
final class ProtoUtils {
    private static final int BUFFER_SIZE = 8192;

    private ProtoUtils() {
    }

    /**
     * Copies every byte left in from to to and returns how many were copied. Neither stream is
     * closed.
     */
    static long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = from.read(buffer)) != -1) {
            to.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
