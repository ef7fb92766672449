package app.bluetooth;

/**
 * Alert settings shared by the driving alert manager, the alert audio player and the developer
 * settings screen. AppModule provides one instance for the whole component.
 */
public class AlertSettings {
    public AlertSettings() {}
}
