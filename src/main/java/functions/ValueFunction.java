package functions;

/**
 * Turns one value into another.
 */
public interface ValueFunction<I, O> {
    O apply(I input);
}
