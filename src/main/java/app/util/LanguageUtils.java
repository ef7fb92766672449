/*
 * Reports whether the default locale's language is one of four listed codes. Only the language
 * part is compared, so any region of those languages counts.
 */
package app.util;

import java.util.Arrays;
import java.util.Locale;

public class LanguageUtils {

    private static final String[] SPECIAL_LANGUAGES = new String[] {"ko","ja","tr","zh"};

    public static boolean isSpecialLanguage() {
        boolean isSpecial = false;
        String curLang = Locale.getDefault().getLanguage();
        if(Arrays.asList(SPECIAL_LANGUAGES).contains(curLang)) {
            isSpecial = true;
        }
        return isSpecial;
    }

}
