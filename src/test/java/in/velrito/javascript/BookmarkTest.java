/*
 * Tests a bookmark's full round trip through the real screens. bookmark drives DetailActivity's
 * menu action the way a user would. The test then opens the bookmark list from MainActivity's menu
 * and taps a row. Robolectric records started activities instead of running them, so each step
 * reads the recorded intent and builds the next activity from it.
 */
package in.velrito.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void bookmark(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("url", url).putExtra("value", title);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Lets the main looper finish laying out the window, so the action bar's menu view exists
        // before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> actions = new ArrayList<>();
        // Finds the views showing the text "Bookmark" and clicks the first one, which runs
        // onOptionsItemSelected the same way a user's tap does.
        detail.getWindow().getDecorView().findViewsWithText(actions, "Bookmark", View.FIND_VIEWS_WITH_TEXT);
        actions.get(0).performClick();
    }

    @Test
    public void bookmarkedPagesAreListedOnceAndOpen() {
        bookmark("file:///android_asset/js2/11.htm", "Closure");
        // Saving the same page twice reuses its preference key, so the list must still show it
        // once.
        bookmark("file:///android_asset/js2/11.htm", "Closure");
        bookmark("file:///android_asset/js_snippets_100/23.html", "Closures");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_favorite);
        Intent open = nextStarted();
        assertEquals(BookmarkActivity.class.getName(), open.getComponent().getClassName());

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, open).setup().get();
        ListView list = (ListView) ((ViewGroup) bookmarks.findViewById(android.R.id.content)).getChildAt(0);
        // Three saves give two rows, because the repeated address overwrote its own entry.
        assertEquals(2, list.getCount());
        // Rows are ordered by address, and ".../js2/..." sorts before ".../js_snippets_100/..."
        // because the character '2' comes before '_'.
        assertEquals("Closure", list.getItemAtPosition(0));
        // Taps row 1, the snippet page, and then expects DetailActivity to start with that page's
        // address and title.
        list.performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/js_snippets_100/23.html", intent.getStringExtra("url"));
        assertEquals("Closures", intent.getStringExtra("value"));
    }
}
