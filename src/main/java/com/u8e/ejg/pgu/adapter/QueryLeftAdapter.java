/*
 * Sticky-section adapter for a left-hand menu whose section headers fold open or closed, with
 * items drawn highlighted or plain according to their isShow flag. Tapping a header flips that
 * section's fold state and folds every other section. It then passes the kept section list back to
 * the base class with setData, refreshes, and scrolls the tapped header into view. The adapter
 * holds its own reference to the section list and the header click mutates it in place, so
 * whatever list setLeft_list_arr stores is the one the next tap re-submits. Header taps that come
 * within 500 ms of the last accepted one are dropped.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.model.QueryLeftItemModel;
import com.u8e.ejg.pgu.model.QueryLeftSectionModel;

import java.util.ArrayList;

public class QueryLeftAdapter extends QMUIStickySectionAdapter<QueryLeftSectionModel, QueryLeftItemModel, QMUIStickySectionAdapter.ViewHolder> {

    private Context parent_context;
    /**
     * Held by reference and changed in place by header taps; the getter and setter expose and
     * replace this same list.
     */
    private ArrayList<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> left_list_arr;
    private int last_index;

    public QueryLeftAdapter(ArrayList<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> left_list_arr, Context parent_context) {
        this.parent_context = parent_context;
        this.left_list_arr = left_list_arr;
        last_index = 0;
    }

    public void setLeft_list_arr(ArrayList<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> left_list_arr) {
        this.left_list_arr = left_list_arr;
    }

    public ArrayList<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> getLeft_list_arr() {
        return left_list_arr;
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        // Turns off clipping on the parent so its children may draw past their own bounds; item
        // creation below does the same.
        parent.setClipChildren(false);
        return new SectionViewHolder(LayoutInflater.from(parent_context).inflate(R.layout.item_list_query_left_section, parent, false));
    }

    @Override
    protected ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        parent.setClipChildren(false);
        return new ItemViewHolder(LayoutInflater.from(parent_context).inflate(R.layout.item_list_query_left_item, parent, false));
    }

    @Override
    protected ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindSectionHeader(final ViewHolder holder, int sectionIndex, final QMUISection<QueryLeftSectionModel, QueryLeftItemModel> section) {
        final SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        sectionHolder.title.setText(section.getHeader().getText());
        // Folded headers get the pinyin_bg_baise background, color_511402_60 text and the
        // find_icon_down arrow; open ones get pinyi_bg_orange, color_ffffff_100 and find_icon_up.
        if (section.isFold()) {
            sectionHolder.title.setTextColor(parent_context.getResources().getColor(R.color.color_511402_60));
            sectionHolder.status_img.setImageResource(R.drawable.find_icon_down);
            sectionHolder.click_view.setBackgroundResource(R.drawable.pinyin_bg_baise);
        } else {
            sectionHolder.title.setTextColor(parent_context.getResources().getColor(R.color.color_ffffff_100));
            sectionHolder.status_img.setImageResource(R.drawable.find_icon_up);
            sectionHolder.click_view.setBackgroundResource(R.drawable.pinyi_bg_orange);
        }
        sectionHolder.click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropped when it comes within 500 ms of the last accepted header tap; see
                // isFastClick.
                if (isFastClick()) {
                    return;
                }
                // toggle the tapped section and fold all others
                for (int i = 0; i < left_list_arr.size(); i++) {
                    // The tapped section is found from the holder's adapter position at tap time.
                    // Example: with three sections and section 1 open, tapping section 1 folds all
                    // three, and tapping section 2 opens it and folds sections 0 and 1.
                    if (i == getSectionIndex(holder.getAdapterPosition())) {
                        left_list_arr.get(i).setFold(!left_list_arr.get(i).isFold());
                    } else {
                        left_list_arr.get(i).setFold(true);
                    }
                }
                // The same mutated list is handed back so the base class can recompute its rows
                // for the new fold states before the refresh and scroll that follow.
                setData(left_list_arr, true);
                refreshCustomData();
                // Uses the section captured when this header was bound, so the tapped header is
                // brought into view.
                scrollToSectionHeader(section, true);

            }
        });
    }

    /**
     * Time in ms of the last header tap that was let through. It starts at 0, so the first tap
     * always passes.
     */
    private long lastClickTime;

    private boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: a tap accepted at 10000 ms sets lastClickTime; a tap at 10300 ms returns true
        // without updating it; a tap at 10600 ms passes, since 600 is not under 500.
        if ((curClickTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int sectionIndex, QMUISection<QueryLeftSectionModel, QueryLeftItemModel> section, final int itemIndex) {
        // Guards the cast; only ItemViewHolder rows are bound here.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.title.setText(section.getItemAt(itemIndex).getText());
            // Items with isShow set get pinyin_bg_baise and color_ff8103_100 text; all others get
            // pinyin_bg_qianse and color_511402_100.
            if (section.getItemAt(itemIndex).isShow()) {
                itemHolder.click_view.setBackgroundResource(R.drawable.pinyin_bg_baise);
                itemHolder.title.setTextColor(parent_context.getResources().getColor(R.color.color_ff8103_100));
            } else {
                itemHolder.click_view.setBackgroundResource(R.drawable.pinyin_bg_qianse);
                itemHolder.title.setTextColor(parent_context.getResources().getColor(R.color.color_511402_100));
            }
        }
    }

    /**
     * Item holder; click_view is the left_item image behind the title.
     */
    class ItemViewHolder extends ViewHolder {
        TextView title;
        ImageView click_view;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            click_view = itemView.findViewById(R.id.left_item);
        }
    }

    /**
     * Header holder; click_view is the left_section image that receives header taps.
     */
    class SectionViewHolder extends ViewHolder {
        ImageView click_view;
        TextView title;
        ImageView status_img;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            click_view = itemView.findViewById(R.id.left_section);
            title = itemView.findViewById(R.id.title);
            status_img = itemView.findViewById(R.id.status_img);
        }
    }
}
