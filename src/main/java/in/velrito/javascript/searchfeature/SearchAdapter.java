/*
 * Backs a drop-down of suggestions. The Filter from getFilter builds a new list of matches from
 * the full item list for the typed text, then publishResults swaps that list into filtered and
 * tells the view to redraw. getCount, getItem and getView all read filtered, so the drop-down
 * shows nothing until a filter pass has published a result.
 */
package in.velrito.javascript.searchfeature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions of the search field: the items whose title holds the typed text, case aside.
 */
public class SearchAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<SearchItem> items;
    /**
     * Starts empty, and each published result replaces it instead of changing it in place.
     */
    private List<SearchItem> filtered = new ArrayList<>();

    public SearchAdapter(Context context, List<SearchItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public Object getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row's position, so it names a row only within the current list of
        // results.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the cast holds because simple_dropdown_item_1line is
        // a single TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(filtered.get(position).getTitle());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this method on a worker thread, so it only reads items and builds a
                // new list, leaving the shown list to publishResults.
                List<SearchItem> matches = new ArrayList<>();
                // A null constraint leaves the list of matches empty.
                if (constraint != null) {
                    // Both sides are lowercased with Locale.ROOT, so typing "CLOS" matches
                    // "Closures" the same way whatever the device language.
                    String typed = constraint.toString().toLowerCase(Locale.ROOT);
                    for (SearchItem item : items) {
                        if (item.getTitle().toLowerCase(Locale.ROOT).contains(typed)) {
                            matches.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list built in performFiltering becomes the shown list; the cast matches what
                // that method stored in values.
                filtered = (List<SearchItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
