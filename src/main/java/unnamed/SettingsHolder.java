/*
 * Holds one mutable global AppSettings, which starts as Defaults.settings.
 */
package unnamed;

public final class SettingsHolder
{
    public static AppSettings appSettings = Defaults.settings;
}
