// Small stand-in for the CommonAdapter library (com.classic.adapter, CommonRecyclerAdapter),
// written from the callers in this project.
package com.classic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that shows a list with one item layout; subclasses fill each item in {@link #onUpdate}.
 *
 * @param <T> the type of the items
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    private final Context context;
    private final int layoutResId;
    private final List<T> data;

    /** Makes an adapter over the given list itself (not a copy); null means an empty list. */
    public CommonRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** Fills the item view of the helper with the item at this position. */
    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Replaces the items with those of the given list and redraws; given its own list, it just redraws. */
    public void replaceAll(List<T> elem) {
        if (elem != data) {
            data.clear();
            if (elem != null) {
                data.addAll(elem);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        onUpdate(helper, data.get(position), position);
    }
}
