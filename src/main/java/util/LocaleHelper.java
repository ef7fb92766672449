package util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives contexts whose resources resolve in a fixed language, whatever the device language is.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** A context over the same app whose resources use the given language tag (e.g. "en"). */
    public static Context withLocale(Context context, String languageTag) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(languageTag));
        return context.createConfigurationContext(configuration);
    }
}
