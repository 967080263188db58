/*
 * Robolectric tests of the lesson and snippet tabs, the detail page and the pages bundled with the
 * app. A tab is reached as the RecyclerView root of a fragment in MainActivity, rows are fetched
 * after the main looper has run, and every tap is checked through the intent the application
 * recorded as started. The last test compares three sources: the asset addresses in MainActivity's
 * source, the lines of the search_data resource and the APK's assets.
 */
package in.velrito.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    private static RecyclerView tab(MainActivity activity, int position) {
        // Assumes the fragment manager lists the fragments in tab order: index 0 holds the
        // categories, index 1 the snippets.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Running the looper lets pending layout and rebinds finish first; otherwise
        // findViewHolderForAdapterPosition can return null and the itemView access throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoryExpandsCollapsesAndOpensALesson() {
        RecyclerView concepts = tab(Robolectric.setupActivity(MainActivity.class), 0);
        assertEquals(15, concepts.getAdapter().getItemCount());
        assertEquals("Getting Started & Setup", ((TextView) row(concepts, 0).findViewById(R.id.name)).getText().toString());

        // The first click expands category 0. The row is then looked up again because the rebind
        // after notifyItemChanged may use a different holder.
        row(concepts, 0).performClick();
        ViewGroup lessons = row(concepts, 0).findViewById(R.id.lessons);
        assertEquals(5, lessons.getChildCount());
        for (int i = 0; i < lessons.getChildCount(); i++) {
            TextView lesson = (TextView) lessons.getChildAt(i);
            if (lesson.getText().toString().equals("JavaScript \u2013 Overview")) {
                lesson.performClick();
            }
        }
        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/1.htm", intent.getStringExtra("url"));
        assertEquals("JavaScript \u2013 Overview", intent.getStringExtra("value"));

        // A second click on the same row collapses it, which leaves its lessons container empty.
        row(concepts, 0).performClick();
        assertEquals(0, ((ViewGroup) row(concepts, 0).findViewById(R.id.lessons)).getChildCount());
    }

    @Test
    public void snippetOpensItsPage() {
        RecyclerView codes = tab(Robolectric.setupActivity(MainActivity.class), 1);
        assertEquals(100, codes.getAdapter().getItemCount());
        // Position 22 is the 23rd snippet, matching page 23.html. Scrolling to it first makes its
        // holder exist.
        codes.scrollToPosition(22);
        row(codes, 22).performClick();
        Intent intent = nextStarted();
        assertEquals("file:///android_asset/js_snippets_100/23.html", intent.getStringExtra("url"));
        assertEquals("Closures", intent.getStringExtra("value"));
    }

    @Test
    public void detailShowsItsPageWithJavaScriptAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("url", "file:///android_asset/js2/11.htm").putExtra("value", "Closure");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/js2/11.htm", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals("Closure", activity.getTitle().toString());
    }

    @Test
    public void everyPageTheCodeAndSearchNameIsInTheApk() throws Exception {
        Set<String> inCode = new TreeSet<>();
        Matcher address = Pattern.compile("file:///android_asset/([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/java/in/velrito/javascript/MainActivity.java")), "UTF-8"));
        while (address.find()) {
            inCode.add(address.group(1));
        }
        Set<String> inSearch = new TreeSet<>();
        BufferedReader search = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.search_data), "UTF-8"));
        for (String line; (line = search.readLine()) != null; ) {
            inSearch.add(line.split("-", 2)[1].trim().substring("file:///android_asset/".length()));
        }
        assertEquals(185, inCode.size());
        // The two sets must be equal, so every page in the code has a search entry and every
        // search entry points to a page in the code.
        assertEquals(inCode, inSearch);
        for (String path : inCode) {
            // open throws for a missing asset and fails the test; the stream is closed at once
            // because only the asset's presence matters.
            RuntimeEnvironment.getApplication().getAssets().open(path).close();
        }
    }
}
