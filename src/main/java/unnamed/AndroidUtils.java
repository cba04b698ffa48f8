/*
 * Static helpers that read device state through Android services and resources: the locale
 * country, the status bar height and network reachability, plus one that replaces the app locale.
 * The telephony country lookup caches its result in the shared static COUNTRY field, so later
 * calls return it without querying again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class AndroidUtils {

    public static String DEVICEID;

    public static String COUNTRY;

    /**
     * Calling the public constructor always throws, so the class is used only through its static
     * methods.
     */
    public AndroidUtils() {
        throw new UnsupportedOperationException();
    }

    public static String getCountryFromLocale(Context context) {
        // From API 24 the configuration holds a list of locales and entry 0 is the primary one;
        // older versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            return context.getResources().getConfiguration().locale.getCountry();
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is not found, which leaves the result
        // at 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getUserCountry(Context context) {
        // Once set, the cached value is returned even if the SIM or network changes later; while
        // it is null, every call queries telephony again.
        if (COUNTRY != null) {
            return COUNTRY;
        }

        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            // Only two-letter ISO codes are taken, and the SIM code wins over the network code.
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                COUNTRY = simCountry;
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                final String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    COUNTRY = networkCountry;
                }
            }
        } catch (Exception e) {
            Logger.Companion.log(AndroidUtils.class, "getUserCountry", e);
        }

        if (COUNTRY != null) {
            // Locale.US keeps the uppercasing independent of the default locale, so "us" always
            // becomes "US".
            COUNTRY = COUNTRY.toUpperCase(Locale.US);
            Logger.Companion.log(AndroidUtils.class, "define country: {}", COUNTRY);
        }

        return COUNTRY;
    }

    public static boolean isConnected(Context context) {
        boolean connected = false;
        try {
            connected = true;
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo active = conMgr.getActiveNetworkInfo();
            // With no active network, or one that is not yet connected, the result is false.
            if (active == null || !active.isConnected()) {
                connected = false;
            }
        }
        catch (Exception e) { /*ignore*/ }

        return connected;
    }

    public static void update(Context context, Locale locale) {
        Logger.Companion.log(AndroidUtils.class, "try to update locale: {}", locale);
        // The JVM default is changed even when the resource configuration already holds this
        // locale.
        Locale.setDefault(locale);

        final Resources res = context.getResources();
        final Configuration config = res.getConfiguration();
        if (config.locale != locale) {
            Logger.Companion.log(AndroidUtils.class, "update locale to: {}", locale);
            // Copying the current configuration keeps every other field, and only the locale is
            // replaced.
            final Configuration newConfig = new Configuration(config);
            newConfig.locale = locale;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
    }

}
