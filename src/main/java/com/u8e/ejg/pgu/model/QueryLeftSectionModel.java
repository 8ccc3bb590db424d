/*
 * Holds one immutable text as a QMUI section model; cloneForDiff copies it, isSameItem compares it
 * with null-safe equality, and isSameContent always returns true.
 */
package com.u8e.ejg.pgu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class QueryLeftSectionModel implements QMUISection.Model<QueryLeftSectionModel> {
    private final String text;

    public QueryLeftSectionModel(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public QueryLeftSectionModel cloneForDiff() {
        return new QueryLeftSectionModel(getText());
    }

    @Override
    public boolean isSameItem(QueryLeftSectionModel other) {
        // Two null texts match through the reference comparison before equals is reached.
        return text == other.text || (text != null && text.equals(other.text));
    }

    @Override
    public boolean isSameContent(QueryLeftSectionModel other) {
        return true;
    }
}
