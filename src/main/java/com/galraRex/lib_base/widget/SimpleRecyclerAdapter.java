/*
 * Generic list adapter. The subclass's getItemViewType(position, data) returns a layout id that
 * doubles as the view type. onCreateViewHolder inflates that layout, has the subclass build the
 * holder, stores the holder on the root view and installs the click listeners once.
 * onBindViewHolder calls bind, which records the item on the holder before onBind shows it. A
 * click looks the holder up from the view and passes its recorded item to the listener.
 */
package com.galrarex.lib_base.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrarex.lib_base.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of Data. A subclass names the item layout per position (the
 * layout id is also the view type) and makes the holder for an inflated item; the base inflates
 * the layout, binds the data and reports item clicks and long clicks to the listener.
 */
public abstract class SimpleRecyclerAdapter<Data>
        extends RecyclerView.Adapter<SimpleRecyclerAdapter.ViewHolder<Data>> {

    /** The items shown. Callers that change it directly must notify the adapter themselves. */
    public List<Data> mDataList = new ArrayList<>();

    /**
     * May stay null; clicks are then ignored and long clicks report that they were not handled.
     */
    private AdapterListener<Data> listener;

    /** The layout id of the item at position; it is used as the view type. */
    public abstract int getItemViewType(int position, Data data);

    /** Makes the holder for root, an inflated item of layout viewType. */
    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public final int getItemViewType(int position) {
        // Final so that the rule of layout id as view type cannot be bypassed.
        return getItemViewType(position, mDataList.get(position));
    }

    @NonNull
    @Override
    public final ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType goes straight to inflate, so it must be a layout resource id.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        // Click handlers receive only the view, so the holder is kept on its tag.
        root.setTag(R.id.tag_recycler_holder, holder);
        root.setOnClickListener(this::dispatchItemClick);
        root.setOnLongClickListener(this::dispatchItemLongClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** Appends one item. */
    public void add(Data data) {
        mDataList.add(data);
        // For example, with 3 items the new one lands at index 3.
        notifyItemInserted(mDataList.size() - 1);
    }

    /** Appends the items; null or empty adds nothing. */
    public void add(Collection<? extends Data> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // Read before addAll: 3 items plus 2 new ones notify a range starting at 3 with a
            // count of 2.
            int start = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    /** Removes every item. */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<Data> listener) {
        this.listener = listener;
    }

    public AdapterListener<Data> getListener() {
        return listener;
    }

    @SuppressWarnings("unchecked")
    private ViewHolder<Data> holderOf(View root) {
        // The cast holds because only onCreateViewHolder sets this tag, and always with this
        // adapter's holder.
        return (ViewHolder<Data>) root.getTag(R.id.tag_recycler_holder);
    }

    private void dispatchItemClick(View root) {
        ViewHolder<Data> holder = holderOf(root);
        // NO_POSITION means the item is gone or waiting for layout; the data passed is what was
        // last bound, not re-read from mDataList.
        if (listener != null && holder != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemClick(holder, holder.mData);
        }
    }

    private boolean dispatchItemLongClick(View root) {
        ViewHolder<Data> holder = holderOf(root);
        if (listener != null && holder != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemLongClick(holder, holder.mData);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
        return false;
    }

    /** Item clicks and long clicks, with the item's holder and data. */
    public interface AdapterListener<Data> {
        void onItemClick(ViewHolder holder, Data data);

        void onItemLongClick(ViewHolder holder, Data data);
    }

    /** Holds the views of one item; onBind shows an item's data in them. */
    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        /**
         * null until the first bind.
         */
        private Data mData;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Data data) {
            mData = data;
            onBind(data);
        }

        protected abstract void onBind(Data data);

        /** VISIBLE when visible is true, otherwise GONE. */
        public void setVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
