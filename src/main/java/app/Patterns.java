/*
 * Precompiled patterns for runs of ASCII lowercase letters, uppercase letters, digits, or
 * whitespace; find tests whether a run is present, while matches needs the whole input.
 */
package app;

import java.util.regex.Pattern;

public class Patterns {
    public static final Pattern lowercasePattern = Pattern.compile("[a-z]+");
    public static final Pattern uppercasePattern = Pattern.compile("[A-Z]+");
    public static final Pattern digitPattern = Pattern.compile("[0-9]+");
    public static final Pattern whitespacePattern = Pattern.compile("\\s+");
}
