package app.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Looks up the app's string resources by name, in the device's locale or a given one. */
public final class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    /** Null when the app has no string of that name. */
    public String getStringResource(String key, String locale) {
        Resources resources = context.getResources();
        if (locale != null) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(locale));
            resources = context.createConfigurationContext(configuration).getResources();
        }
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
