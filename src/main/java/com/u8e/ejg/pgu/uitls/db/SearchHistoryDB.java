/*
 * Builds the same flat Realm record from a word-detail lookup, but takes pinyin from the result's
 * own pinyin list and the radical from its word_radicals field.
 */
package com.u8e.ejg.pgu.uitls.db;

import com.u8e.ejg.pgu.model.WordDetailModel;

import io.realm.RealmObject;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class SearchHistoryDB extends RealmObject {
    private Date create_date;
    private String type;
    private String word;
    private String pinyins;
    private String bushou;
    private String bihua;


    /**
     * Stamps create_date with the time of this call, not the time of the lookup. Each get(0)
     * assumes a non-empty list; otherwise the call throws and no later field is set.
     */
    public void fill_data(WordDetailModel wordDetailModel) {
        create_date = new Date();
        type = wordDetailModel.getRet_array().get(0).getType().get(0);
        word = wordDetailModel.getRet_array().get(0).getName().get(0);
        pinyins = StringUtils.join(wordDetailModel.getRet_array().get(0).getPinyin(), ",");
        // Only "word" entries carry a radical and stroke count; other types keep whatever these
        // fields already held.
        if (type.equals("word")) {
            bushou = wordDetailModel.getRet_array().get(0).getWord_radicals().get(0);
            bihua = wordDetailModel.getRet_array().get(0).getWord_stroke_count().get(0);
        }
    }

    public Date getCreate_date() {
        return create_date;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public String getPinyins() {
        return pinyins;
    }

    public String getBushou() {
        return bushou;
    }

    public String getBihua() {
        return bihua;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setPinyins(String pinyins) {
        this.pinyins = pinyins;
    }

    public void setBushou(String bushou) {
        this.bushou = bushou;
    }

    public void setBihua(String bihua) {
        this.bihua = bihua;
    }
}
