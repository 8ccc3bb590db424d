/*
 * Shows the items of one category from a CenterListModel as a list of display names, with
 * current_index choosing the category. Neither the constructor nor setCurrent_index refreshes the
 * list, so after switching categories the caller must notify the adapter. Taps report the item's
 * position within the chosen category.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.model.CenterListModel;

public class CenterScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context parent_context;

    /**
     * Index into getRet_array. It must stay below the array's size whenever the array is
     * non-empty, or binding and counting throw.
     */
    private int current_index = 0;

    private CenterListModel centerListModel;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CenterScreenAdapter(CenterListModel centerListModel, Context parent_context) {
        this.parent_context = parent_context;
        this.centerListModel = centerListModel;
    }

    public int getCurrent_index() {
        return current_index;
    }

    public void setCurrent_index(int current_index) {
        this.current_index = current_index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new CustomViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_center_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position){
        CustomViewHolder customViewHolder = (CustomViewHolder)holder;
        // Reads the item at this position from the current category only; the other categories are
        // never shown.
        customViewHolder.title_view.setText(centerListModel.getRet_array().get(current_index).getItems().get(position).getDisplay_name());

        if (onItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position counts within the chosen category, so the listener
                    // must pair it with getCurrent_index to find the item.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty category array gives zero rows before get(current_index) is reached, so an
        // empty model shows an empty list instead of throwing.
        if (centerListModel.getRet_array().size() <= 0) {
            return 0;
        }
        return centerListModel.getRet_array().get(current_index).getItems().size();
    }

    private class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView title_view;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            title_view = itemView.findViewById(R.id.title_text);
        }
    }
}
