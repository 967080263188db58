/*
 * Inflates fragment_expand_list and keeps the view with id recycler_view as a RecyclerView, which
 * getRoot returns. The constructor is private, so the static inflate is the only way to get a
 * binding.
 */
package in.velrito.javascript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.velrito.javascript.R;

/**
 * The view binding of layout fragment_expand_list, whose root is its RecyclerView.
 */
public final class FragmentExpandListBinding {

    public final RecyclerView recyclerView;

    private FragmentExpandListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static FragmentExpandListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_expand_list, parent, attachToParent);
        // The cast throws if the view with id recycler_view is not a RecyclerView.
        return new FragmentExpandListBinding((RecyclerView) root.findViewById(R.id.recycler_view));
    }

    public View getRoot() {
        return recyclerView;
    }
}
