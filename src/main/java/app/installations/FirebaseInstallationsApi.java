package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

/** Access to the installation id and auth token. */
public interface FirebaseInstallationsApi {

  /** Returns the installation id. */
  Task<String> getId();

  /**
   * Returns an installation auth token.
   *
   * @param forceRefresh If <code>true</code>, a new token is requested.
   */
  Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
