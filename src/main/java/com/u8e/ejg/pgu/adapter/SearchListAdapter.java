/*
 * Recycler adapter over the result array of one SearchResultModel. Each row shows the entry's
 * first name and its r_pinyin, and tapping it opens WordDetailActivity for that entry. setData can
 * replace the model, and when there is no model the list is empty.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.model.SearchResultModel;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private SearchResultModel data;
    private Context parent_context;
    private long lastTime;

    public SearchListAdapter(SearchResultModel data, Context parent_context) {
        this.data = data;
        this.parent_context = parent_context;
    }

    /**
     * Only stores the model; the caller must notify the adapter before the rows change.
     */
    public void setData(SearchResultModel data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent_context).inflate(R.layout.item_list_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        // Looked up by position and captured final so the click handler below opens this same
        // entry.
        final SearchResultModel.RetArrayBean model = data.getRet_array().get(position);
        // Only the first name of the entry is shown.
        customViewHolder.name.setText(model.getName().get(0));
        customViewHolder.pinyin.setText(model.getR_pinyin());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when it comes within 1000 ms of the last accepted tap on any row.
                if (System.currentTimeMillis() - lastTime < 1000){
                    return;
                }
                lastTime = System.currentTimeMillis();
                Intent intent = new Intent(parent_context, WordDetailActivity.class);
                // Removes every occurrence of the "搜索：" label from the first name before passing
                // it on as the text extra.
                intent.putExtra("text", model.getName().get(0).replace("搜索：",""));
                intent.putExtra("is_search", true);
                parent_context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // The count follows the current model's result array, so it changes after setData once
            // the adapter is notified.
            return data.getRet_array().size();
        } else {
            return 0;
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView pinyin;

        public CustomViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            pinyin = view.findViewById(R.id.pinyin);
        }
    }


}
