/*
 * RecyclerView adapter base that inflates one data-bound item layout for every row. It passes each
 * row's binding, item and position to the subclass's onBindItem, then flushes pending bindings at
 * once. Row clicks and child-view clicks go through two optional listeners. Child clicks are
 * enabled per view by ViewHolder.addOnClickListener, which reads the package-private listener
 * fields declared here. The data list is held by reference, so callers that change it must notify
 * the adapter themselves.
 */
package com.caltara.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;
    /**
     * Package-private so that ViewHolder can read them at click time. A null listener means the
     * matching clicks are ignored.
     */
    OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        mContext = context;
        mDatas = datas;
        this.layoutId = layoutId;
    }

    protected abstract void onBindItem(ViewHolder holder, B binding, T bean, int position);

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(binding, this);
        // The position is read when the click happens, not captured at bind time, so it stays
        // right after inserts or removals. NO_POSITION, such as for a row being removed, is
        // ignored.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Unchecked cast: every holder is created from layoutId, so its binding is the B that the
        // subclass declared.
        B binding = (B) holder.getBinding();
        onBindItem(holder, binding, mDatas.get(position), position);
        // Applies binding changes now instead of on the next frame, so the row's views are up to
        // date before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseAdapter adapter, View view, int position);
    }
}
