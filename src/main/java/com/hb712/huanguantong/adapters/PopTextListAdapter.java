/*
 * Base for the popup lists. Subclasses supply the text and the tap handling, and may supply the
 * highlight; this class inflates item_pop_choose_text and binds one TextView per entry. Binding
 * and counting both go through shownList, so a subclass can swap the visible entries while list
 * stays the caller's list.
 */
package com.hb712.huanguantong.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;

import java.util.List;

/**
 * The rows of the popup pickers: one text per entry, its selected state from the entry, a tap
 * handed on with the entry and its bound position.
 */
public abstract class PopTextListAdapter<T> extends RecyclerView.Adapter<PopTextListAdapter.ViewHolder> {
    protected List<T> list;

    protected PopTextListAdapter(List<T> list) {
        this.list = list;
    }

    /**
     * The entries the rows show.
     */
    protected List<T> shownList() {
        return list;
    }

    protected abstract String getText(T item);

    /**
     * By default no row is highlighted; subclasses whose beans carry a flag override this.
     */
    protected boolean isSelected(T item) {
        return false;
    }

    protected abstract void onItemClick(T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_choose_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads through shownList so a filtering subclass controls which entry sits at each
        // position.
        T item = shownList().get(position);
        holder.tv.setText(getText(item));
        holder.tv.setSelected(isSelected(item));
        // Set on the TextView, not the row, and bound again on every bind, so a recycled holder
        // passes on its current entry and position.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows.
        return shownList() != null ? shownList().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }
}
