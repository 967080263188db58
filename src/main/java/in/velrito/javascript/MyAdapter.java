/*
 * Shows each Pojo as a two-line system row, with the title above the description, and opens its
 * page when the row is tapped. The holder looks up the two text views once. Each bind sets their
 * text and a new click listener that holds the Pojo just bound, and that listener passes the
 * Pojo's address and title to DetailActivity.open.
 */
package in.velrito.javascript;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the snippets of the Codes tab; tapping one opens its page.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private final Context context;
    private final List<Pojo> list;

    public MyAdapter(Context context, List<Pojo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_2 provides the text1 and text2 views that the holder looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Pojo pojo = list.get(position);
        holder.title.setText(pojo.getTitle());
        holder.description.setText(pojo.getDescription());
        // The listener is replaced on every bind, so a recycled row opens the snippet it now shows
        // and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snippet's title becomes the detail screen's title.
                DetailActivity.open(context, pojo.getUrl(), pojo.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            description = itemView.findViewById(android.R.id.text2);
        }
    }
}
