package app.profile;

import java.io.Serializable;

/** Told how a profile installation went. */
public interface InstallCallback {
    void onDiagnostic();

    void onResult(int resultCode, Serializable detail);
}
