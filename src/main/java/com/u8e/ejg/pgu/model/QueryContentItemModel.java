/*
 * Holds an immutable text and pinyin pair as a QMUI section model; cloneForDiff copies both
 * values, isSameItem matches on both, and isSameContent reports every pair as unchanged.
 */
package com.u8e.ejg.pgu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class QueryContentItemModel implements QMUISection.Model<QueryContentItemModel> {

    private final String text;
    private final String pinyin;

    public QueryContentItemModel(String text, String pinyin) {
        this.text = text;
        this.pinyin = pinyin;
    }

    public String getText() {
        return this.text;
    }

    public String getPinyin() {
        return this.pinyin;
    }


    @Override
    public QueryContentItemModel cloneForDiff() {
        return new QueryContentItemModel(getText(),
                getPinyin());
    }

    @Override
    public boolean isSameItem(QueryContentItemModel other) {
        if (!Objects.equals(this.text, other.text)) return false;
        if (!Objects.equals(this.pinyin, other.pinyin)) return false;
        // Two items with null text or pinyin never match, even when their nulls agree: the
        // Objects.equals checks above let two nulls through, but this line then requires non-null
        // values.
        return (text != null && text.equals(other.text) && (pinyin != null && (pinyin.equals(other.pinyin))));
    }

    @Override
    public boolean isSameContent(QueryContentItemModel other) {
        return true;
    }
}
