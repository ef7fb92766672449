// Stand-in for Google Play Services Awareness (not served by the registry here): circular location
// fences.
package com.google.android.gms.awareness.fence;

public final class LocationFence {
    private LocationFence() {
    }

    /**
     * Only records its arguments; nothing here tests a position against it, while the real
     * Awareness service evaluates fences itself.
     */
    static final class Circle extends AwarenessFence {
        final String when;
        final double latitude;
        final double longitude;
        final double radiusMeters;
        final long dwellTimeMillis;

        Circle(String when, double latitude, double longitude, double radiusMeters, long dwellTimeMillis) {
            if (radiusMeters <= 0) {
                throw new IllegalArgumentException("radius must be positive");
            }
            this.when = when;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radiusMeters = radiusMeters;
            this.dwellTimeMillis = dwellTimeMillis;
        }

        @Override
        public String toString() {
            return "location " + when + "(" + latitude + "," + longitude + " r=" + radiusMeters + "m dwell=" + dwellTimeMillis + "ms)";
        }
    }

    public static AwarenessFence in(double latitude, double longitude, double radius, long dwellTimeMillis) {
        return new Circle("in", latitude, longitude, radius, dwellTimeMillis);
    }
}
