/*
 * Shows each entry of a DictationDetailModel as a grid cell with the entry's first name and, when
 * there is one, the first pinyin of its first meaning in brackets. Cell size comes from the screen
 * width and from the type given to setType, which must be called before binding because the bind
 * calls type.equals. The layout-params cast requires the adapter to be attached to a RecyclerView
 * that uses a GridLayoutManager.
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
import com.u8e.ejg.pgu.model.DictationDetailModel;

public class DictationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context parent_context;

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    private DictationDetailModel dictationDetailModel;


    public DictationDetailAdapter(DictationDetailModel dictationDetailModel, Context parent_context) {
        this.parent_context = parent_context;
        this.dictationDetailModel = dictationDetailModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new DictationDetailAdapter.CustomViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_center_dictation_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position){
        DictationDetailAdapter.CustomViewHolder customViewHolder = (DictationDetailAdapter.CustomViewHolder)holder;
        // getName returns a list and only its first element is shown; an empty list throws here.
        customViewHolder.title_view.setText(dictationDetailModel.getRet_array().get(position).getName().get(0));
        // Pinyin is shown only when both the meaning list and its first pinyin list are non-empty;
        // otherwise the recycled cell's text is cleared.
        customViewHolder.pinyin_view.setText("");
        if (dictationDetailModel.getRet_array().get(position).getMean_list().size() > 0) {
            if (dictationDetailModel.getRet_array().get(position).getMean_list().get(0).getPinyin().size() > 0) {
                customViewHolder.pinyin_view.setText("[" + dictationDetailModel.getRet_array().get(position).getMean_list().get(0).getPinyin().get(0) + "]");
            }
        }

        // The params are changed in place, and both branches first set the height equal to the
        // width and then shrink it.
        GridLayoutManager.LayoutParams lp=(GridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        if (type.equals("word")) {
            // For "word", four cells fit per row on the screen width minus 38dp. On a 1080px
            // screen at density 3.0: (1080 - 114) / 4 = 241px.
            lp.height = lp.width
                    = (parent_context.getResources().getDisplayMetrics().widthPixels - dpToPx(parent_context.getResources(), 38)) / 4;
            // The integer division runs before the multiplication: 241 / 70 = 3, and 3 * 80 = 240.
            // The height therefore becomes a multiple of 80, here 240px.
            lp.height = lp.height / 70 * 80;
        } else {
            // Otherwise two cells fit per row: (1080 - 105) / 2 = 487px wide, and the next line
            // halves the height to 243px.
            lp.height = lp.width
                    = (parent_context.getResources().getDisplayMetrics().widthPixels - dpToPx(parent_context.getResources(), 35)) / 2;
            lp.height = lp.height / 2;
        }
    }


    @Override
    public int getItemCount() {
        return dictationDetailModel.getRet_array().size();
    }

    /**
     * Converts dp to whole pixels and drops the fraction: 35dp at density 3.0 is 105px.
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

        TextView pinyin_view;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            title_view = itemView.findViewById(R.id.title_text);
            pinyin_view = itemView.findViewById(R.id.pinyin_text);
        }
    }
}
