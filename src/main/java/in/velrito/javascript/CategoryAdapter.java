/*
 * Binds each Category to an item_category row and keeps, in a set of adapter positions, which rows
 * show their lessons. Every bind clears the row's lessons container and, when the position is in
 * the set, adds one tappable text row per lesson. A tap on the category row flips its position in
 * the set and asks for that row to be bound again, which redraws it open or closed. A tap on a
 * lesson opens DetailActivity with the lesson's page as the address and its title as the title.
 */
package in.velrito.javascript;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists the categories of the Concepts tab; tapping one shows or hides its lessons.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Context context;
    private final List<Category> categories;
    /**
     * The set holds positions rather than categories, so it stays correct only while the
     * categories list keeps its order.
     */
    private final Set<Integer> expanded = new HashSet<>();

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.icon.setImageResource(category.getIcon());
        holder.name.setText(category.getName());
        holder.description.setText(category.getDescription());

        // A recycled holder can still hold lesson rows from another category, so the container is
        // emptied on every bind; a collapsed row stays empty.
        holder.lessons.removeAllViews();
        if (expanded.contains(position)) {
            // Lesson rows follow the iteration order of the category's Map.
            for (final Map.Entry<String, String> lesson : category.getLessons().entrySet()) {
                TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, holder.lessons, false);
                row.setText(lesson.getKey());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DetailActivity.open(context, lesson.getValue(), lesson.getKey());
                    }
                });
                holder.lessons.addView(row);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not taken from the bind, because the
                // holder may have moved to another position since.
                int position = holder.getAdapterPosition();
                // remove returns false when the position was absent, so this one test both
                // collapses an open row and, through add, opens a closed one.
                if (!expanded.remove(position)) {
                    expanded.add(position);
                }
                // Only this row is rebound, so no other row is redrawn.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView description;
        final LinearLayout lessons;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            lessons = itemView.findViewById(R.id.lessons);
        }
    }
}
