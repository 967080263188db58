/*
 * Pairs a static writer with a screen that reads everything back. save adds one preference entry
 * per page, and onCreate scans every preference entry, keeps the prefixed ones, and fills two
 * parallel lists, titles and addresses, at matching indexes. Only the titles reach the ListView,
 * which is built in code; the click handler uses the row position to pick the address back out of
 * the second list.
 */
package in.velrito.javascript;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the pages bookmarked in DetailActivity, kept in the default SharedPreferences as
 * "bookmark:" + url = title, in the order of their addresses; tapping one opens it again.
 */
public class BookmarkActivity extends AppCompatActivity {

    private static final String PREFIX = "bookmark:";

    static void save(Context context, String title, String url) {
        // The address is part of the key, so saving the same page again replaces its title instead
        // of adding a second row.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFIX + url, title).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> titles = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        // Copying into a TreeMap sorts the entries by key, and since every kept key has the same
        // prefix, the rows come out ordered by address; preference keys without the prefix are
        // skipped below.
        Map<String, ?> saved = new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(this).getAll());
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            if (entry.getKey().startsWith(PREFIX)) {
                urls.add(entry.getKey().substring(PREFIX.length()));
                // save stores titles with putString, so the cast holds for every entry it wrote.
                titles.add((String) entry.getValue());
            }
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both lists were filled in the same loop, so one position gives a matching title
                // and address.
                DetailActivity.open(BookmarkActivity.this, urls.get(position), titles.get(position));
            }
        });
        setContentView(listView);
    }
}
