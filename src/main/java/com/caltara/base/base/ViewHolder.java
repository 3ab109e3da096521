/*
 * Row holder that keeps the item's data binding and its owning adapter. Child views opted in
 * through addOnClickListener report their clicks to that adapter's child-click listener.
 */
package com.caltara.base.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;
    private final BaseAdapter<?, ?> adapter;

    public ViewHolder(ViewDataBinding binding, BaseAdapter<?, ?> adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Returns this so calls can be chained, and an id that is missing from the row is skipped. The
     * position is read at click time; NO_POSITION or a null listener drops the click.
     */
    public ViewHolder addOnClickListener(@IdRes int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
