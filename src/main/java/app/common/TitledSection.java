package app.common;

/**
 * A titled section of values: first is the title (a string resource id, or -1 for none), second the
 * values shown under it.
 */
public class TitledSection<F, S> {
    private final F first;
    private final S second;

    public TitledSection(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
