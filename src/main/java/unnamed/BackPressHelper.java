package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.miralio.essentials.R;

import java.util.concurrent.TimeUnit;

public class BackPressHelper {
    //region fields

    public static final long TIMEOUT = TimeUnit.SECONDS.toMillis(2);

    public static long lastBackPress;

    public static String launcherActivityName;

    //endregion

    //region public methods

    public static boolean checkBackPressConfirmation(final Activity activity) {
        final long time = System.currentTimeMillis();

        // A second press within two seconds returns false, meaning exit is confirmed. Example:
        // presses at 1000 ms and 2500 ms differ by 1500, which is under 2000.
        if (time - lastBackPress < TIMEOUT) {
            return false;
        }

        // The time is static and updated only when the toast is shown, so it is shared by all
        // activities.
        lastBackPress = time;

        Toast.makeText(activity, R.string.com_miralio_essentials_navigation_confirm_exit, Toast.LENGTH_SHORT).show();

        return true;
    }

    public static void finishAffinityOnBackPressConfirm(final Activity activity) {
        // The activity stack finishes only on the confirming second press.
        if (!checkBackPressConfirmation(activity)) {
            activity.finishAffinity();
        }
    }

    public static boolean isLauncherActivity(final Activity activity) {
        // The launcher class name is cached after the first successful lookup. Without a launch
        // intent it stays null, the check returns false, and the lookup retries next call.
        if (launcherActivityName == null) {
            final Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

            if (launchIntent != null) {
                launcherActivityName = launchIntent.getComponent().getClassName();
            }
        }

        return activity.getClass().getName().equals(launcherActivityName);
    }


    //endregion

    //region public methods

    /**
     * @param activity activity
     * @return `true` if the event was handled by this helper, `false` otherwise
     */
    public static boolean onBackPressDeclined(final Activity activity) {
        return onBackPressDeclined(activity, 0);
    }

    /**
     * @param activity       activity
     * @param drawerLayoutId if provided - it would close drawer instead of showing confirmation message (if drawer is open)
     * @return `true` if the event was handled by this helper, `false` otherwise
     */
    public static boolean onBackPressDeclined(final Activity activity, final int drawerLayoutId) {
        // This only acts for a task-root, non-child activity. Closing a drawer or showing the exit
        // confirmation returns true.
        if (activity.isTaskRoot() && !activity.isChild()) {
            if (drawerLayoutId != 0) {
                DrawerLayout drawerLayout = activity.findViewById(drawerLayoutId);

                if (drawerLayout != null) {
                    // The start edge is checked before the end edge.
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                        return true;
                    } else if (drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.closeDrawer(Gravity.END);
                        return true;
                    }
                }
            }

            if (isLauncherActivity(activity)) {
                // The confirmation result is returned, so a first press is consumed here.
                return BackPressHelper.checkBackPressConfirmation(activity);
            }
        }

        return false;
    }

    //endregion
}
