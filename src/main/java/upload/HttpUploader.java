/*
 * Sends a file as the raw POST body. The nested FileBody streams it from disk in chunks and
 * reports the running byte count to an optional listener. upload builds the request, adds the
 * headers, runs the call on the calling thread through execute(), and maps the reply into a
 * Resource. Because execute() blocks, upload must be called off the main thread.
 */
package upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.utils.network.NetworkUtils;
import com.oblazo.zenefleet.utils.network.ProgressListener;

import app.util.AppLog;
import app.util.Resource;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * POSTs one file to a URL and blocks until the server answers. A response other than 200/201
 * gives status -1 (the server refused the file); a failed connection gives status 0 with the
 * message, so callers can keep the file and try again.
 */
public class HttpUploader {
    private static final String TAG = AppLog.tagFor(HttpUploader.class);

    private final OkHttpClient client;

    public HttpUploader() {
        // Each instance builds its own client from the application instance, so callers need no
        // Context.
        this.client = NetworkUtils.createNoCacheClient(ZeneFleetApplication.getInstance());
    }

    public Resource<String> upload(String url, File file, MediaType mediaType,
            @Nullable Map<String, String> headers, @Nullable ProgressListener listener) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(new FileBody(file, mediaType, listener));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces rather than appends, so each name in the map ends up with
                // exactly one value.
                builder.header(header.getKey(), header.getValue());
            }
        }

        Resource<String> result = new Resource<>();
        // try-with-resources closes the response, and with it the body, on every path.
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            // The body text is stored before the status check, so on a -1 status callers can still
            // read the server's error reply.
            String text = body != null ? body.string() : null;
            result.setData(text);
            // Any other code, for example 204 or 400, takes the -1 branch, which copies the code
            // and message.
            if (response.code() == 200 || response.code() == 201) {
                result.setStatus(1);
            } else {
                AppLog.logIfInitialized(TAG, "upload: " + url + " refused " + response.code());
                result.setStatus(-1);
                result.setErrorCode(response.code());
                result.setErrorMessage(response.message());
            }
        } catch (IOException e) {
            AppLog.logException(TAG, "upload: " + url + " failed", e);
            // An IOException from the call or from body.string() ends up here, giving status 0
            // with no data set.
            result.setStatus(0);
            result.setErrorMessage(e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Streams the file and reports the bytes sent so far to the listener.
     */
    private static class FileBody extends RequestBody {
        private final File file;
        private final MediaType mediaType;
        private final ProgressListener listener;

        FileBody(File file, MediaType mediaType, ProgressListener listener) {
            this.file = file;
            this.mediaType = mediaType;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp send a Content-Length header instead of chunked encoding.
            // The bytes writeTo writes must match it, so the file must not change size during the
            // upload.
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            try (Source source = Okio.source(file)) {
                Buffer buffer = new Buffer();
                long total = 0;
                long read;
                // Each read moves up to 8192 bytes into buffer, and sink.write drains exactly
                // those bytes, so buffer is empty again before the next read.
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    total += read;
                    if (listener != null) {
                        // The count passed is cumulative: reads of 8192, 8192 and 3616 bytes
                        // report 8192, 16384 and 20000. The listener runs on the thread that
                        // writes the body.
                        listener.onProgress(total);
                    }
                }
            }
        }
    }
}
