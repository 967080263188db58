/*
 * Runs MainActivity under Robolectric and checks its launch screen, the first-run policy dialog,
 * drawer navigation and back handling, the upgrade dialog and the launch extra a notification
 * carries. Each test builds its own activity, clicks through real views, then idles the main
 * looper so posted click work runs before asserting. Pages the activity opens are read back in
 * start order through nextStarted. Shared preferences keep their values between launches within a
 * test, and policyNoticeAgreeIsRemembered depends on that across its two launches.
 */
package in.velrito.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Takes the oldest activity intent started through the application and removes it from the
     * queue, so each call sees the next launch.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launchShowsTabsAndCreatesTheChannel() {
        // setupActivity runs the full create, start and resume cycle, so the tabs and the
        // notification channel already exist here.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Concepts", tabs.getTabAt(0).getText().toString());
        assertEquals("Codes", tabs.getTabAt(1).getText().toString());
        // The channel must exist straight after launch, before any notification is posted.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("1001"));
    }

    @Test
    public void policyNoticeAgreeIsRemembered() {
        Robolectric.setupActivity(MainActivity.class);
        // On a fresh run the first-run flag is unset, so the policy notice is the dialog showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicks post their handlers, so the looper has to run before the preference can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("IS_FIRST_RUN", true));

        // Clearing the latest dialog makes the null check below prove that the second launch
        // showed no notice, rather than finding the first one.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void policyNoticeOpensThePolicyAndDenyLeaves() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button opens the policy without dismissing the notice, which is why the same
        // dialog's negative button can still be clicked afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://privacyhost.example/privacy_policy.htm", intent.getStringExtra("level"));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default here is false, so passing proves the flag is stored as true, meaning a
        // refusal does not count as a completed first run.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_FIRST_RUN", false));
        assertTrue(activity.isFinishing());
    }

    /** Draws a frame after the drawer's animation time, as the screen would, so that it settles. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // idleFor moves the clock past the close animation, computeScroll lets the drawer apply
        // its settled position, and the final idle runs the callbacks that follow.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerItemOpensItsPageAndClosesAndBackClosesTheDrawerFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, with no settling needed first.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the navigation listener as a tap would, and returns
        // true only when the item is handled.
        assertTrue(navigation.getMenu().performIdentifierAction(R.id.faq, 0));
        settle(drawer);
        Intent intent = nextStarted();
        assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://tutorialapps.example/app_faq.html", intent.getStringExtra("level"));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press only closes it; the second press, with it
        // closed, finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeCardOpensTheProStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.upgrade_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The upgrade card shows a custom dialog whose action button is the one that leaves for
        // the store.
        dialog.findViewById(R.id.bt_action).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the pro app id resource, so the test follows whatever that
        // string holds.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getString(R.string.pro_app_id), intent.getDataString());
    }

    @Test
    public void notificationLinkOpensItsPage() {
        // The extra under key "1" carries a page address the way a notification tap would, and
        // launching with it forwards straight to DetailActivity.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("1", "file:///android_asset/5.htm");
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/5.htm", intent.getStringExtra("url"));
    }
}
