/*
 * Returns the installation id from the private "installation" preferences, wrapped in an Ids
 * holder. When no id is stored yet, it creates a random UUID, saves it and returns it.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The installation's id: made once and kept in the app's preferences. */
public final class InstallIdProvider {
    public final Context context;

    public InstallIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two callers on this instance cannot both find no id and store different
     * UUIDs. apply() writes to disk later, but the in-memory preferences return the new value at
     * once.
     */
    public synchronized Ids currentIds() {
        SharedPreferences preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", id).apply();
        }
        return new Ids(id);
    }

    public static final class Ids {
        public final String installationId;

        public Ids(String installationId) {
            this.installationId = installationId;
        }
    }
}
