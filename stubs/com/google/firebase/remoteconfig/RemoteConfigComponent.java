// Stand-in for Firebase Remote Config (not served by the registry here): the component type that
// the app's copied perf DI module (app.perf.di) passes around; nothing in the app reads config from it.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
