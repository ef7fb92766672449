/*
 * Collects text helpers for forms and display. They cover US-style two-decimal amount formatting
 * and parsing, elapsed-minute labels built from string resources, title-casing of words, change
 * and number checks, and InputFilters that limit what an EditText accepts. currencyFormat is
 * created lazily by ensureCurrencyFormat and shared by the parse and format methods. The
 * add*Filter methods append their filters after any the EditText already has; Android runs filters
 * in array order, each seeing the previous one's output, so existing limits such as a length cap
 * keep applying.
 */
package app.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.oblazo.zenefleet.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    private final static String logTag = AppLog.tagFor(TextFormatUtils.class);

    private static NumberFormat currencyFormat = null;
    /**
     * The dot is unescaped and matches any one character. So "12.50" and "12,5" match, while "12."
     * and ".5" do not, because matches needs the whole text.
     */
    private static Pattern decimalPattern = Pattern.compile("\\d+(.\\d{1,2})?");

    private static NumberFormat integerFormat = null;
    private static NumberFormat percentFormat = null;

    private static void ensureCurrencyFormat() {
        if (currencyFormat == null) {
            // US grouping and exactly two decimals: 1234.5 formats as "1,234.50".
            currencyFormat = NumberFormat.getNumberInstance(Locale.US);
            currencyFormat.setMaximumFractionDigits(2);
            currencyFormat.setMinimumFractionDigits(2);
        }
    }

    /**
     * Title-cases the first non-whitespace character after each whitespace run and leaves every
     * other character as it was. For example, "hello  wORLD" becomes "Hello  WORLD"; null and
     * empty input are returned unchanged.
     */
    public static String capitalizeWords(String str) {
        if (str != null && !str.isEmpty()) {
            StringBuilder sb = new StringBuilder(str);
            boolean capitalizeNext = true;

            int size = sb.length();
            for (int i = 0; i < size; i++) {
                char ch = sb.charAt(i);

                if (capitalizeNext) {
                    // First word letter
                    if (!Character.isWhitespace(ch)) {
                        sb.setCharAt(i, Character.toTitleCase(ch));
                        capitalizeNext = false;
                    }
                } else {
                    // Non-first word letters
                    if (Character.isWhitespace(ch)) {
                        capitalizeNext = true;
                    } else {
                        sb.setCharAt(i, ch);
                    }
                }
            }

            return sb.toString();
        }

        return str;
    }

    /**
     * Integer division already truncates, so Math.round has nothing left to round. With at least
     * one full hour only the hour count is passed: 135 minutes passes 2, while 45 minutes passes
     * 45 to the minutes string.
     */
    public static CharSequence formatElapsedShort(Context ctx, long elapsedMinutes) {
        int hours = Math.round(elapsedMinutes / 60L);
        int minutes = Math.round(elapsedMinutes % 60);

        if (hours > 0) {
            return ctx.getString(R.string.greater_then_one_hour, hours);
        } else {
            return ctx.getString(R.string.elapsed_time_format_mm, minutes);
        }
    }

    /**
     * Splits minutes into hours and remainder: 135 gives (2, 15) for the h:mm string, and 45 gives
     * 45 for the minutes-only string.
     */
    public static CharSequence formatElapsedHhMm(Context ctx, long elapsedMinutes) {
        int hours = Math.round(elapsedMinutes / 60L);
        int minutes = Math.round(elapsedMinutes % 60);

        if (hours > 0) {
            return ctx.getString(R.string.elapsed_time_format_h_mm, hours, minutes);
        } else {
            return ctx.getString(R.string.elapsed_time_format_mm, minutes);
        }
    }

    /**
     * Null and "" count as the same text, but "a" compared with null counts as changed.
     */
    public static boolean isTextChanged(String oldVal, String newVal) {
        // null and empty strings should be considered the same
        boolean oldTextEmpty = TextUtils.isEmpty(oldVal);
        boolean newTextEmpty = TextUtils.isEmpty(newVal);

        if (oldTextEmpty && newTextEmpty) {
            return false;
        }

        // otherwise are the old and new text values equal
        return !TextUtils.equals(oldVal, newVal);
    }

    /**
     * Empty or null gives false. "0" and "-3" give false and "2.5" gives true, while text that
     * does not parse, such as "abc", gives true.
     */
    public static boolean isPositiveNumber(CharSequence amount) {
        if (TextUtils.isEmpty(amount)) {
            return false;
        }

        try {
            double d = Double.parseDouble(amount.toString());

            AppLog.logIfInitialized(logTag, "isPositiveDigit: value=" + d);
            return (d > 0);

        } catch (NumberFormatException nfe) {
            // Handle parsing failure
            AppLog.logIfInitialized(logTag, "isPositiveDigit: " + amount);
            return true;
        }
    }

    /**
     * Parses text that isDecimalNumber accepts: digits, optionally followed by any one separator
     * character and one or two digits. The separator is read as the decimal point.
     */
    public static Double parseDecimal(String number) {
        // Trims, then turns every non-digit into a dot, so "12,5" becomes 12.5. Input that
        // isDecimalNumber rejects can throw, for example "1,234.5", which becomes "1.234.5".
        return Double.valueOf(number.trim().replaceAll("[^0-9]", "."));
    }

    public static boolean isDecimalNumber(CharSequence number) {
        Matcher matcher = decimalPattern.matcher(number);
        return matcher.matches();
    }


    /**
     * Empty input and parse failures both return 0, and failures are logged. NumberFormat.parse
     * reads the leading number, so "1,234.50" gives 1234.5 and "12abc" gives 12.
     */
    public static double parseCurrency(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }

        ensureCurrencyFormat();
        double val = 0;

        try {
            val = currencyFormat.parse(amount).doubleValue();
        } catch (Exception e) {
            AppLog.logWarning(logTag, "parseCurrency", e);
        }

        return val;
    }

    public static void addDecimalFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];

        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new DecimalInputFilter();
        editText.setFilters(newFilters);
    }

    public static void addSymbolFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 2];

        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length + 0] = new SymbolFilter();
        newFilters[filters.length + 1] = new UnsupportedCharFilter();

        editText.setFilters(newFilters);
    }

    public static void addAlphanumericFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 2];

        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length + 0] = new AlphanumericTextFilter();
        newFilters[filters.length + 1] = new UnsupportedCharFilter();

        editText.setFilters(newFilters);
    }

    public static void addUppercaseAlphanumericFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 3];

        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        // AllCaps runs first, so the alphanumeric filter after it receives text that is already
        // upper-cased.
        newFilters[filters.length + 0] = new InputFilter.AllCaps();
        newFilters[filters.length + 1] = new AlphanumericFilter();
        newFilters[filters.length + 2] = new UnsupportedCharFilter();

        editText.setFilters(newFilters);
    }

    public static String formatAmount(double amount) {
        ensureCurrencyFormat();
        return currencyFormat.format(amount);
    }

    public static String formatCurrencyWithSymbol(Context ctx, double amount, String currencySymbol) {
        ensureCurrencyFormat();
        String formattedAmount = currencyFormat.format(amount);
        return ctx.getString(R.string.currency_format, currencySymbol, formattedAmount);
    }

    /**
     * Changes the fraction-digit settings on the caller's own format, and they stay in effect
     * after the call. For example, min 0 and max 1 turn 2.25 into "2.2" under the default
     * HALF_EVEN rounding.
     */
    public static String formatWithDigits(NumberFormat format, double value, int minFractionDigits, int maxFractionDigits) {
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);

        return format.format(value);
    }

    /**
     * Checks the text the field would hold after the edit, not just the inserted characters. Its
     * pattern allows zero to two decimals so that "12." can pass while the user is still typing;
     * the buffer is reused between calls of the same instance.
     */
    public static class DecimalInputFilter implements InputFilter {
        private Pattern decimalPattern = Pattern.compile("\\d+(.\\d{0,2})?");
        private StringBuilder buffer = new StringBuilder();

        @Override
        public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
            // A deletion inserts nothing and is always let through, even if the remaining text no
            // longer matches, as when the leading digits of "12.5" are deleted.
            if (sourceEnd - sourceStart == 0) {
                return null;
            }

            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }

            // Construct the result string if the new input is accepted.
            buffer.append(dest);
            // For example, with dest "12.5", inserting "7" at index 4 yields "12.57", which is
            // accepted; a further "9" would make "12.579", and the returned "" discards it.
            buffer.replace(destStart, destEnd, source.subSequence(sourceStart, sourceEnd).toString());

            // Check that the new String matches the pattern for a decimal number.
            if (decimalPattern.matcher(buffer).matches()) {
                return null;
            }

            // Rejecting new input if the result doesn't match the pattern.
            return "";
        }
    }

    /**
     * Rejects the whole insertion if any character is a surrogate (half of a character outside the
     * Basic Multilingual Plane, such as most emoji), an other symbol, a math symbol or a currency
     * symbol. "a+b" is dropped entirely, because '+' is a math symbol.
     */
    public static class UnsupportedCharFilter implements android.text.InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE
                        || type == Character.OTHER_SYMBOL
                        || type == Character.MATH_SYMBOL ||
                        type == Character.CURRENCY_SYMBOL) {
                    return "";
                }
            }

            return null;
        }
    }

    /**
     * Drops the whole insertion when it contains any character from the set, rather than removing
     * only those characters.
     */
    private static class SymbolFilter implements InputFilter {
        Pattern symbolPattern = Pattern.compile("[$&+,:;=\\\\?\"@#|/<>^*()%!_\\[\\]{}~\u201c\u201d\u00ab\u00bb\u300a\u300b\u00bf]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (end - start == 0) {
                return null;
            }

            Matcher matcher = symbolPattern.matcher(source);
            if (matcher.find()) {
                return "";
            }

            return null;
        }
    }

    /**
     * Text made only of ASCII letters, digits, spaces and dashes passes unchanged. Any other
     * characters are removed, so "ab_c" becomes "abc" and "é" disappears.
     */
    private static class AlphanumericTextFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (end - start == 0) {
                return null;
            }

            if (source.toString().matches("[a-zA-Z0-9 \\-]+")) {
                return null; // Allow alphanumeric characters, space, and dash
            }

            return source.toString().replaceAll("[^a-zA-Z0-9 \\-]+", "");
        }
    }

    /**
     * Same rule as AlphanumericTextFilter; addUppercaseAlphanumericFilter places it after AllCaps.
     */
    private static class AlphanumericFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
            if (end - start == 0) {
                return null;
            }

            if (src.toString().matches("[a-zA-Z0-9 \\-]+")) {
                return null; // Allow alphanumeric characters, space, and dash
            }

            return src.toString().replaceAll("[^a-zA-Z0-9 \\-]+", "");
        }
    }
}
