/*
 * Holds a fixed text plus a mutable show flag as a QMUI section model, matched on text alone.
 */
package com.u8e.ejg.pgu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class QueryLeftItemModel implements QMUISection.Model<QueryLeftItemModel> {

    private final String text;
    private boolean show;

    public QueryLeftItemModel(String text, boolean show) {
        this.text = text;
        this.show = show;
    }

    public String getText() {
        return this.text;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Copies show as it is at the time of the call, so a later setShow on this model leaves the
     * copy unchanged.
     */
    @Override
    public QueryLeftItemModel cloneForDiff() {
        return new QueryLeftItemModel(getText(),
                isShow());
    }

    @Override
    public boolean isSameItem(QueryLeftItemModel other) {
        return text == other.text || (text != null && text.equals(other.text));
    }

    /**
     * Returns true even when show differs, so two items with the same text count as unchanged
     * whatever their flags.
     */
    @Override
    public boolean isSameContent(QueryLeftItemModel other) {
        return true;
    }
}
