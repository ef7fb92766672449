package app.api2;

/**
 * The one setting for the app's servers. When the system property {@value #PROPERTY} holds a base
 * URL (scheme, host and port, e.g. http://127.0.0.1:8080), every server URL written in the code is
 * sent there instead, keeping its path; when it is unset the URL is used as written.
 */
public final class BackendUrl {
    public static final String PROPERTY = "zenefleet.backend.url";

    private BackendUrl() {
    }

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
