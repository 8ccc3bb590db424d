/*
 * Sticky-section adapter for a grid of query results. Each section header shows its title text and
 * item count. Each item shows a title and, for any type other than 1, a pinyin line. The type
 * given to the constructor picks one of two item layouts when a holder is created and decides at
 * bind time whether pinyin is filled, so creation and binding must agree on it. At bind time every
 * item cell is resized to a square whose side is a quarter of the screen width left after 175dp.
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

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.model.QueryContentItemModel;
import com.u8e.ejg.pgu.model.QueryContentSectionModel;

import java.util.ArrayList;

public class QueryContentAdapter extends QMUIStickySectionAdapter<QueryContentSectionModel, QueryContentItemModel, QMUIStickySectionAdapter.ViewHolder> {

    private Context parent_context;
    private ArrayList<QMUISection<QueryContentSectionModel, QueryContentItemModel>> content_list_arr;
    /**
     * 1 selects item_list_query_content_item and skips pinyin; any other value selects
     * item_list_query_content_item1 and binds pinyin.
     */
    private int type;

    public QueryContentAdapter(ArrayList<QMUISection<QueryContentSectionModel, QueryContentItemModel>> content_list_arr, Context parent_context, int type) {
        this.parent_context = parent_context;
        this.type = type;
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the header keeps its XML layout params
        // and the recycler attaches it itself.
        return new SectionViewHolder(LayoutInflater.from(parent_context).inflate(R.layout.item_list_query_content_section, parent, false));
    }

    @Override
    protected ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        if (type == 1) {
            return new ItemViewHolder(LayoutInflater.from(parent_context).inflate(R.layout.item_list_query_content_item, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent_context).inflate(R.layout.item_list_query_content_item1, parent, false));
        }
    }

    @Override
    protected ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int sectionIndex, QMUISection<QueryContentSectionModel, QueryContentItemModel> section) {
        final SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        sectionHolder.title.setText(section.getHeader().getText());
        // The count is turned into a string first, because setText with a bare int would read it
        // as a string resource id.
        sectionHolder.count.setText(section.getItemCount() + "");
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int sectionIndex, QMUISection<QueryContentSectionModel, QueryContentItemModel> section, final int itemIndex) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.title.setText(section.getItemAt(itemIndex).getText());
        // Must mirror the check in ItemViewHolder, where pinyin is never looked up when type is 1
        // and so stays null.
        if (type != 1) {
            itemHolder.pinyin.setText(section.getItemAt(itemIndex).getPinyin());
        }
        // square cells, four per row, in the width left after 175dp of other content
        ViewGroup.LayoutParams layoutParams = itemHolder.itemView.getLayoutParams();
        // Example: on a 1080px wide screen at density 3, 175dp is 525px, so the width is (1080 -
        // 525) / 4 = 138px after integer division, and the height below is set to match.
        layoutParams.width = (parent_context.getResources().getDisplayMetrics().widthPixels - dpToPx(parent_context.getResources(), 175)) / 4;
        layoutParams.height = layoutParams.width;
        itemHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Holder for one grid cell; title is always looked up, pinyin only when type is not 1.
     */
    class ItemViewHolder extends ViewHolder {
        TextView title;
        TextView pinyin;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            if (type != 1) {
                pinyin = itemView.findViewById(R.id.pinyin);
            }
        }
    }

    /**
     * Holder for a section header, with its title and item count views.
     */
    class SectionViewHolder extends ViewHolder {
        TextView title;
        TextView count;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            count = itemView.findViewById(R.id.count);
        }
    }

    /**
     * dp is scaled by display density and the fraction is truncated.
     */
    public int dpToPx(Resources res, int dp) {
        // Example: 175dp at density 2.75 is 481.25, which is returned as 481.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }
}
