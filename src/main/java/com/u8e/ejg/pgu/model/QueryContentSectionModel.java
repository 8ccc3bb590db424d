/*
 * Holds one immutable text as a QMUI section model; items match on that text and their content
 * always counts as unchanged.
 */
package com.u8e.ejg.pgu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class QueryContentSectionModel implements QMUISection.Model<QueryContentSectionModel> {
    private final String text;

    public QueryContentSectionModel(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public QueryContentSectionModel cloneForDiff() {
        return new QueryContentSectionModel(getText());
    }

    @Override
    public boolean isSameItem(QueryContentSectionModel other) {
        // The reference check makes two null texts count as the same item, since equals alone
        // would need a non-null receiver.
        return text == other.text || (text != null && text.equals(other.text));
    }

    @Override
    public boolean isSameContent(QueryContentSectionModel other) {
        return true;
    }
}
