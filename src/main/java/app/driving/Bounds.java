/*
 * Closed numeric interval: the constructor demands upper strictly above lower, and contains
 * includes both endpoints.
 */
package app.driving;

public class Bounds {

    double lower;
    double upper;
    public Bounds(double lower, double upper) {
        // Equal endpoints are rejected as well, so an interval can never collapse to a single
        // point.
        if (upper <= lower) {
            throw new IllegalArgumentException("Uppper range (" + upper + ") must be stricly greater than Lower range (" + lower + ")");
        }
        this.lower = lower;
        this.upper = upper;
    }

    public boolean contains(double value) {
        return (value >= lower && value <= upper);
    }

    @Override
    public String toString() {
        return  '['+ String.valueOf(lower) + ", " + String.valueOf(upper)+']';

    }
}
