/*
 * Shows a vertical list of groups from a CenterDetailModel: each row gives a group's name, its
 * word count and a nested grid of its words that does not scroll. Each bind of a row creates a
 * fresh inner CenterDetailItemAdapter and gives it the row index and the display type, which
 * decide the words the grid reads and the size of its cells. setType must be called before the
 * first bind, because onBindViewHolder calls type.equals on it. A click listener set before
 * binding makes both rows and grid cells respond, and both report the outer group index.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.model.CenterDetailModel;

public class CenterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context parent_context;

    /**
     * "word" gives six square cells per grid row; any other value gives three wider, shorter
     * cells. A null type throws on bind.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    private CenterDetailModel centerDetailModel;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CenterDetailAdapter(CenterDetailModel centerDetailModel, Context parent_context) {
        this.parent_context = parent_context;
        this.centerDetailModel = centerDetailModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new CenterDetailAdapter.CustomViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_center_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CenterDetailAdapter.CustomViewHolder customViewHolder = (CenterDetailAdapter.CustomViewHolder) holder;

        customViewHolder.title_view.setText(centerDetailModel.getRet_array().get(position).getName());
        // The count is the full size of the word list, even when the inner grid shows fewer cells:
        // 35 words show "35" but only 20 cells.
        int num = centerDetailModel.getRet_array().get(position).getWords().size();
        customViewHolder.num_text.setText(Integer.toString(num));

        // The span count is set on every bind instead of once, so a type changed through setType
        // applies to rows bound afterwards.
        if (type.equals("word")) {
            customViewHolder.word_list_view_layout_manager.setSpanCount(6);
        } else {
            customViewHolder.word_list_view_layout_manager.setSpanCount(3);
        }
        // A new inner adapter replaces the one the recycled holder had, so the grid never shows a
        // previous group's words.
        customViewHolder.word_list_view_adapter = new CenterDetailItemAdapter(centerDetailModel, parent_context);
        customViewHolder.word_list_view.setAdapter(customViewHolder.word_list_view_adapter);
        // These fields are set after setAdapter, and notifyDataSetChanged then makes the grid bind
        // again with the right group and type. The fields are private, but this code can reach
        // them because the adapter class is nested inside this one.
        customViewHolder.word_list_view_adapter.current_index = position;
        customViewHolder.word_list_view_adapter.type = type;
        customViewHolder.word_list_view_adapter.notifyDataSetChanged();

        if (onItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's index in getRet_array, the same value that every cell in
                    // this row's grid reports.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return centerDetailModel.getRet_array().size();
    }

    /**
     * Converts dp to whole pixels and drops the fraction: at density 3.0, 88dp becomes 264px.
     */
    public int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
        );
    }

    private class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView title_view;

        TextView num_text;

        RecyclerView word_list_view;

        CenterDetailItemAdapter word_list_view_adapter;

        private GridLayoutManager word_list_view_layout_manager;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            title_view = itemView.findViewById(R.id.title_text);
            num_text = itemView.findViewById(R.id.num_text);
            word_list_view = itemView.findViewById(R.id.word_list_view);

            // Starts with six spans, and onBindViewHolder resets the count for each type. Vertical
            // scrolling is disabled so that vertical drags go to the outer list instead of the
            // grid.
            word_list_view_layout_manager = new GridLayoutManager(parent_context, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            word_list_view.setLayoutManager(word_list_view_layout_manager);
        }
    }

    private class CenterDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context parent_context;

        private CenterDetailModel centerDetailModel;

        /**
         * The group in getRet_array whose words this grid shows; the outer adapter sets it before
         * calling notifyDataSetChanged.
         */
        private int current_index = 0;

        private String type = "word";

        public CenterDetailItemAdapter(CenterDetailModel centerDetailModel, Context parent_context) {
            this.parent_context = parent_context;
            this.centerDetailModel = centerDetailModel;
            current_index = 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            return new CenterDetailItemAdapter.CustomViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_list_center_detail_word, parent, false));
        }

        private class CustomViewHolder extends RecyclerView.ViewHolder {

            TextView title_view;

            public CustomViewHolder(@NonNull View itemView) {
                super(itemView);
                title_view = itemView.findViewById(R.id.title_text);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            CenterDetailItemAdapter.CustomViewHolder customViewHolder = (CenterDetailItemAdapter.CustomViewHolder) holder;
            customViewHolder.title_view.setText(centerDetailModel.getRet_array().get(current_index).getWords().get(position));
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) customViewHolder.itemView.getLayoutParams();
            // The default cell fits three per row on the screen width minus 88dp. On a 1080px
            // screen at density 3.0: (1080 - 264) / 3 = 272px wide and 42dp = 126px tall.
            layoutParams.width = (parent_context.getResources().getDisplayMetrics().widthPixels - dpToPx(parent_context.getResources(), 88)) / 3;
            layoutParams.height = dpToPx(parent_context.getResources(), 42);
            if (type.equals("word")) {
                // For "word", cells are square and six fit per row: (1080 - 372) / 6 = 118px on
                // the same screen.
                layoutParams.height = layoutParams.width
                        = (parent_context.getResources().getDisplayMetrics().widthPixels - dpToPx(parent_context.getResources(), 124)) / 6;
            }
            customViewHolder.itemView.setLayoutParams(layoutParams);

            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A cell reports the outer group index, not its own position, so a tap
                        // anywhere in the grid acts like a tap on the row.
                        onItemClickListener.onItemClick(current_index);
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            // A group with more than 30 words shows only its first 20; a group with 30 or fewer
            // shows all of them. So 30 words give 30 cells, but 31 words give 20.
            if (centerDetailModel.getRet_array().get(current_index).getWords().size() > 30) {
                return  20;
            }
            return centerDetailModel.getRet_array().get(current_index).getWords().size();
        }
    }
}
