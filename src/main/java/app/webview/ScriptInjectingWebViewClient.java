package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

/**
 * A client that injects a navigator language override script into HTML pages.
 */
public class ScriptInjectingWebViewClient extends AuthWebViewClient {
    private String language;

    public ScriptInjectingWebViewClient(String baseUrl, JsBridge bridge) {
        super(baseUrl, bridge);
    }

    private String buildLanguageScript() {
        return "<script>" +
                "(function(){" +
                "Object.defineProperty(window.navigator, 'language', { value: '" + language + "', configurable: true });" +
                "Object.defineProperty(window.navigator, 'languages', { value: ['" + language + "'], configurable: true });" +
                "Object.defineProperty(navigator, 'language', { value: '" + language + "', configurable: true });" +
                "Object.defineProperty(navigator, 'languages', { value:['" + language + "'], configurable: true });" +
                "})();</script>";
    }

    private String readStream(InputStream stream, String encoding) {
        Scanner s = new Scanner(stream, encoding).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private String charsetOf(String contentType) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String p = param.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    return p.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    private byte[] injectLanguageScript(String content) {
        String script = buildLanguageScript();
        String injected;
        if (content.toLowerCase().contains("<head")) {
            int i = content.indexOf(">", content.toLowerCase().indexOf("<head")) + 1;
            injected = content.substring(0, i) + script + content.substring(i);
        } else if (content.toLowerCase().contains("<html")) {
            int i = content.indexOf(">", content.toLowerCase().indexOf("<html")) + 1;
            injected = content.substring(0, i) + "<head>" + script + "</head>" + content.substring(i);
        } else {
            injected = script + content;
        }
        return injected.getBytes(StandardCharsets.UTF_8);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String accept = request.getRequestHeaders().get("Accept");
        // Skip URLs carrying a session or token
        boolean tokenizedUrl = url.toLowerCase().contains("session") || url.toLowerCase().contains("token");
        if (tokenizedUrl) {
            // Bypass tokenized URLs
            return null;
        }
        // Only GET requests can be refetched without losing a request body
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        // Only handle HTML requests, detected by the Accept header, a .html ending or a trailing slash
        if ((accept == null || !accept.contains("text/html")) // Accept does not hint on html
                && !url.endsWith(".html") // not ending as html
                && !url.endsWith("/") // not ending with a slash
                && !tokenizedUrl // not a tokenized URL
        ) {
            // Let the general flow handle the request normally
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // Fetch the page content
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());

            // Forward original headers
            Map<String, String> headers = request.getRequestHeaders();
            for(Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            String encoding = charsetOf(connection.getContentType());
            String content;
            // A compressed body is inflated before it is read as text
            try (InputStream inputStream = "gzip".equalsIgnoreCase(connection.getContentEncoding())
                    ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream()) {
                content = readStream(inputStream, encoding);
            }
            byte[] modifiedContent = injectLanguageScript(content);
            // Pass it back as response
            return new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(modifiedContent));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
