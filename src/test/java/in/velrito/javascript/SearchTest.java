/*
 * Drives the search box in MainActivity's toolbar under Robolectric with native graphics, so the
 * suggestion popup is really laid out. type builds the activity on its first call in a test,
 * reuses it afterwards, sets the query, and pumps the main looper while the filter works on its
 * own thread. The tests check that suggestions match part of a title regardless of case and that
 * choosing one opens its page.
 */
package in.velrito.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import in.velrito.javascript.searchfeature.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    /**
     * Kept after the first type call so a second query in the same test reuses the same activity
     * and search box.
     */
    private AutoCompleteTextView field;

    private ListAdapter type(String text) throws InterruptedException {
        if (field == null) {
            // The first-run flag is written synchronously before launch so the policy notice does
            // not appear over the toolbar.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("IS_FIRST_RUN", false).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
            shadowOf(Looper.getMainLooper()).idle();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
            // Expanding the search view makes its text field visible so it can take text.
            search.setIconified(false);
            field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        }
        field.setText(text);
        for (int i = 0; i < 10; i++) { // the filter runs on its own thread
            // The sleep gives the filter thread real time to finish, and idleFor then delivers its
            // results on the main looper; ten rounds allow roughly 200 ms of real time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return field.getAdapter();
    }

    @Test
    public void typingSuggestsTheTitlesThatHoldIt() throws Exception {
        ListAdapter suggestions = type("LOSURE");
        // An upper-case fragment still matches both titles, in the order the adapter lists them.
        assertEquals(2, suggestions.getCount());
        assertEquals("Closure", ((SearchItem) suggestions.getItem(0)).getTitle());
        assertEquals("Closures", ((SearchItem) suggestions.getItem(1)).getTitle());
        assertTrue(field.isPopupShowing());

        assertEquals(0, type("losurex").getCount());
    }

    @Test
    public void choosingASuggestionOpensIt() throws Exception {
        type("closures");
        // Child 0 exists only because the popup list has been laid out, and it is the first
        // suggestion row.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/js_snippets_100/23.html", intent.getStringExtra("url"));
        // The chosen title goes along with the page address.
        assertEquals("Closures", intent.getStringExtra("value"));
    }
}
