/*
 * Describes a nested response for a looked-up entry as Serializable beans. The top level carries
 * two string lists and a list of RetArrayBeanX entries, and each entry groups many list-valued
 * properties plus nested beans for imgs, mean_list, riddle, stroke_order, stroke_order_gifs_url,
 * fanyi_mean and zuci_array, which has its own ret_array one level down. Most properties are lists
 * even where one value is expected, and the classes hold no logic beyond getters and setters. Only
 * getIdiom_array, getJuzi_array and getSynonym substitute an empty list for null; every other
 * object getter can return null. SerializedName annotations map JSON keys that are not legal Java
 * identifiers onto fields.
 */
package com.u8e.ejg.pgu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so the whole tree can go through Java serialization, which requires
 * every object reached from a field to be Serializable too; each nested class here declares it,
 * and a new nested bean added without it would make serializing a filled model throw
 * NotSerializableException at runtime.
 */
public class WordDetailModel implements Serializable {


    /**
     * Gson matches JSON keys to these field names directly, not to the accessors, so renaming a
     * field without adding a SerializedName annotation stops that key from being read; a key
     * absent from the JSON leaves the field null.
     */
    private List<String> idiom_array;
    private List<String> juzi_array;
    private List<RetArrayBeanX> ret_array;

    /**
     * Returns a fresh empty ArrayList when the field is null, so callers can iterate without a
     * null check; the fallback is not stored, so adding to it leaves the model unchanged and the
     * next call returns another new empty list.
     */
    public List<String> getIdiom_array() {
        return idiom_array == null ? new ArrayList<>() : idiom_array;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getIdiom_array; passing null brings back the empty-list fallback.
     */
    public void setIdiom_array(List<String> idiom_array) {
        this.idiom_array = idiom_array;
    }

    /**
     * Same null fallback as getIdiom_array: a missing juzi_array reads as a list of size 0, and
     * elements added to that returned list are lost.
     */
    public List<String> getJuzi_array() {
        return juzi_array == null ? new ArrayList<>() : juzi_array;
    }

    public void setJuzi_array(List<String> juzi_array) {
        this.juzi_array = juzi_array;
    }

    /**
     * Unlike the two getters above, this returns the field as is, so a response without ret_array
     * gives null here and callers must check before iterating.
     */
    public List<RetArrayBeanX> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBeanX> ret_array) {
        this.ret_array = ret_array;
    }

    /**
     * One entry of ret_array. Most properties are lists of strings, so even stroke_count and
     * word_stroke_count arrive as text and must be parsed before numeric use; each value is read
     * from a list position rather than directly.
     */
    public static class RetArrayBeanX implements Serializable {

        private List<String> antonym;
        private List<String> basic_source_url;
        private List<String> buwai;
        private List<String> detail_mean;
        /**
         * The only list of Integer values in this class; every other scalar list holds String.
         */
        private List<Integer> has_mp4;
        private List<ImgsBean> imgs;
        private List<String> line_type;
        private List<MeanListBeanX> mean_list;
        private List<String> name;
        private List<String> pinyin;
        private List<String> radicals;
        private List<RiddleBean> riddle;
        private List<String> rough_comp;
        private List<String> sid;
        private List<String> stroke_count;
        private List<StrokeOrderBean> stroke_order;
        private List<String> stroke_order_gif;
        private List<StrokeOrderGifsUrlBean> stroke_order_gifs_url;
        private List<String> struct_type;
        private List<String> sug_py;
        private List<String> synonym;
        private List<String> traditional;
        private List<String> type;
        private List<String> update_time;
        private List<String> verified;
        private List<String> word_radicals;
        private List<String> word_stroke_count;
        private List<String> word_traditional;
        private List<String> word_wubi;
        private List<String> wubi;
        /**
         * A single nested object rather than a list, holding its own ret_num and its own ret_array
         * one level down.
         */
        private ZuciArrayBean zuci_array;
        private List<FanyiMeanBean> fanyi_mean;
        private List<String> mp4_addr;
        private List<String> mp4_updatetime;

        /**
         * Returns null when antonym was absent; among this class's getters only getSynonym
         * supplies an empty list instead.
         */
        public List<String> getAntonym() {
            return antonym;
        }

        /**
         * Like every setter here, stores the given list reference itself, so the model and the
         * caller share one list.
         */
        public void setAntonym(List<String> antonym) {
            this.antonym = antonym;
        }

        public ZuciArrayBean getZuci_array() {
            return zuci_array;
        }

        public void setZuci_array(ZuciArrayBean zuci_array) {
            this.zuci_array = zuci_array;
        }

        public List<String> getBasic_source_url() {
            return basic_source_url;
        }

        public void setBasic_source_url(List<String> basic_source_url) {
            this.basic_source_url = basic_source_url;
        }

        public List<String> getBuwai() {
            return buwai;
        }

        public void setBuwai(List<String> buwai) {
            this.buwai = buwai;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<String> getLine_type() {
            return line_type;
        }

        public void setLine_type(List<String> line_type) {
            this.line_type = line_type;
        }

        public List<MeanListBeanX> getMean_list() {
            return mean_list;
        }

        public void setMean_list(List<MeanListBeanX> mean_list) {
            this.mean_list = mean_list;
        }

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<String> getPinyin() {
            return pinyin;
        }

        public void setPinyin(List<String> pinyin) {
            this.pinyin = pinyin;
        }

        public List<String> getRadicals() {
            return radicals;
        }

        public void setRadicals(List<String> radicals) {
            this.radicals = radicals;
        }

        public List<String> getRough_comp() {
            return rough_comp;
        }

        public void setRough_comp(List<String> rough_comp) {
            this.rough_comp = rough_comp;
        }

        public List<String> getSid() {
            return sid;
        }

        public void setSid(List<String> sid) {
            this.sid = sid;
        }

        public List<String> getStroke_count() {
            return stroke_count;
        }

        public void setStroke_count(List<String> stroke_count) {
            this.stroke_count = stroke_count;
        }

        public List<StrokeOrderBean> getStroke_order() {
            return stroke_order;
        }

        public void setStroke_order(List<StrokeOrderBean> stroke_order) {
            this.stroke_order = stroke_order;
        }

        public List<String> getStroke_order_gif() {
            return stroke_order_gif;
        }

        public void setStroke_order_gif(List<String> stroke_order_gif) {
            this.stroke_order_gif = stroke_order_gif;
        }

        public List<StrokeOrderGifsUrlBean> getStroke_order_gifs_url() {
            return stroke_order_gifs_url;
        }

        public void setStroke_order_gifs_url(List<StrokeOrderGifsUrlBean> stroke_order_gifs_url) {
            this.stroke_order_gifs_url = stroke_order_gifs_url;
        }

        public List<String> getStruct_type() {
            return struct_type;
        }

        public void setStruct_type(List<String> struct_type) {
            this.struct_type = struct_type;
        }

        public List<String> getSug_py() {
            return sug_py;
        }

        public void setSug_py(List<String> sug_py) {
            this.sug_py = sug_py;
        }

        /**
         * Falls back to a fresh empty list when synonym is null, unlike getAntonym and the other
         * getters of this class; the fallback is not kept in the field.
         */
        public List<String> getSynonym() {
            return synonym==null?new ArrayList<>():synonym;
        }

        public void setSynonym(List<String> synonym) {
            this.synonym = synonym;
        }

        public List<String> getTraditional() {
            return traditional;
        }

        public void setTraditional(List<String> traditional) {
            this.traditional = traditional;
        }


        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public List<String> getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(List<String> update_time) {
            this.update_time = update_time;
        }

        public List<String> getVerified() {
            return verified;
        }

        public void setVerified(List<String> verified) {
            this.verified = verified;
        }

        public List<String> getWord_radicals() {
            return word_radicals;
        }

        public void setWord_radicals(List<String> word_radicals) {
            this.word_radicals = word_radicals;
        }

        public List<String> getWord_stroke_count() {
            return word_stroke_count;
        }

        public void setWord_stroke_count(List<String> word_stroke_count) {
            this.word_stroke_count = word_stroke_count;
        }

        public List<String> getWord_traditional() {
            return word_traditional;
        }

        public void setWord_traditional(List<String> word_traditional) {
            this.word_traditional = word_traditional;
        }

        public List<String> getWord_wubi() {
            return word_wubi;
        }

        public void setWord_wubi(List<String> word_wubi) {
            this.word_wubi = word_wubi;
        }

        public List<String> getWubi() {
            return wubi;
        }

        public void setWubi(List<String> wubi) {
            this.wubi = wubi;
        }

        public List<RiddleBean> getRiddle() {
            return riddle;
        }

        public void setRiddle(List<RiddleBean> riddle) {
            this.riddle = riddle;
        }

        public List<String> getDetail_mean() {
            return detail_mean;
        }

        public void setDetail_mean(List<String> detail_mean) {
            this.detail_mean = detail_mean;
        }

        /**
         * Returns the Integer list raw; unboxing an element that is null into an int throws
         * NullPointerException.
         */
        public List<Integer> getHas_mp4() {
            return has_mp4;
        }

        public void setHas_mp4(List<Integer> has_mp4) {
            this.has_mp4 = has_mp4;
        }

        public List<String> getMp4_addr() {
            return mp4_addr;
        }

        public void setMp4_addr(List<String> mp4_addr) {
            this.mp4_addr = mp4_addr;
        }

        public List<String> getMp4_updatetime() {
            return mp4_updatetime;
        }

        public void setMp4_updatetime(List<String> mp4_updatetime) {
            this.mp4_updatetime = mp4_updatetime;
        }

        public List<FanyiMeanBean> getFanyi_mean() {
            return fanyi_mean;
        }

        public void setFanyi_mean(List<FanyiMeanBean> fanyi_mean) {
            this.fanyi_mean = fanyi_mean;
        }

        /**
         * Groups six string lists whose JSON keys begin with a digit; such keys can't be Java
         * identifiers, so each field takes a _$ prefixed name and SerializedName supplies the real
         * key for Gson.
         */
        public static class ImgsBean implements Serializable {
            @SerializedName("200_B0")
            private List<String> _$200_B0;
            @SerializedName("200_B1")
            private List<String> _$200_B1;
            @SerializedName("400_B0")
            private List<String> _$400_B0;
            @SerializedName("400_B1")
            private List<String> _$400_B1;
            @SerializedName("80_B0")
            private List<String> _$80_B0;
            @SerializedName("80_B1")
            private List<String> _$80_B1;

            /**
             * Accessor names follow the prefixed field names; Gson ignores them, so renaming these
             * methods does not affect parsing, while changing a SerializedName value does.
             */
            public List<String> get_$200_B0() {
                return _$200_B0;
            }

            public void set_$200_B0(List<String> _$200_B0) {
                this._$200_B0 = _$200_B0;
            }

            public List<String> get_$200_B1() {
                return _$200_B1;
            }

            public void set_$200_B1(List<String> _$200_B1) {
                this._$200_B1 = _$200_B1;
            }

            public List<String> get_$400_B0() {
                return _$400_B0;
            }

            public void set_$400_B0(List<String> _$400_B0) {
                this._$400_B0 = _$400_B0;
            }

            public List<String> get_$400_B1() {
                return _$400_B1;
            }

            public void set_$400_B1(List<String> _$400_B1) {
                this._$400_B1 = _$400_B1;
            }

            public List<String> get_$80_B0() {
                return _$80_B0;
            }

            public void set_$80_B0(List<String> _$80_B0) {
                this._$80_B0 = _$80_B0;
            }

            public List<String> get_$80_B1() {
                return _$80_B1;
            }

            public void set_$80_B1(List<String> _$80_B1) {
                this._$80_B1 = _$80_B1;
            }
        }

        /**
         * Entry of RetArrayBeanX.mean_list; it differs from
         * ZuciArrayBean.RetArrayBean.MeanListBean by carrying mp3 where that class carries pindu,
         * so the two are not interchangeable even though both share definition, pinyin, sug_py and
         * tone_py.
         */
        public static class MeanListBeanX implements Serializable {

            private List<String> definition;
            private List<String> pinyin;
            private List<String> sug_py;
            private List<String> mp3;
            private List<String> tone_py;

            public List<String> getDefinition() {
                return definition;
            }

            public void setDefinition(List<String> definition) {
                this.definition = definition;
            }

            public List<String> getPinyin() {
                return pinyin;
            }

            public void setPinyin(List<String> pinyin) {
                this.pinyin = pinyin;
            }

            public List<String> getSug_py() {
                return sug_py;
            }

            public void setSug_py(List<String> sug_py) {
                this.sug_py = sug_py;
            }

            public List<String> getMp3() {
                return mp3;
            }

            public void setMp3(List<String> mp3) {
                this.mp3 = mp3;
            }

            public List<String> getTone_py() {
                return tone_py;
            }

            public void setTone_py(List<String> tone_py) {
                this.tone_py = tone_py;
            }
        }

        /**
         * Entry of riddle; every property, including sid, is a list of strings.
         */
        public static class RiddleBean implements Serializable {

            private List<String> name;
            private List<String> question;
            private List<String> question_of_type;
            private List<String> riddle_class;
            private List<String> sid;

            public List<String> getName() {
                return name;
            }

            public void setName(List<String> name) {
                this.name = name;
            }

            public List<String> getQuestion() {
                return question;
            }

            public void setQuestion(List<String> question) {
                this.question = question;
            }

            public List<String> getQuestion_of_type() {
                return question_of_type;
            }

            public void setQuestion_of_type(List<String> question_of_type) {
                this.question_of_type = question_of_type;
            }

            public List<String> getRiddle_class() {
                return riddle_class;
            }

            public void setRiddle_class(List<String> riddle_class) {
                this.riddle_class = riddle_class;
            }

            public List<String> getSid() {
                return sid;
            }

            public void setSid(List<String> sid) {
                this.sid = sid;
            }
        }

        /**
         * Unlike most beans here, holds single strings rather than lists, so a stroke_order list
         * has one bean per element and img and value read directly without indexing; either is
         * null when its key is absent.
         */
        public static class StrokeOrderBean implements Serializable {

            private String img;
            private String value;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Its JSON keys contain a dot or start with a digit, neither allowed in a Java identifier,
         * so SerializedName gives the key and the field names are free; the extra digits in the
         * first two field names play no part in matching.
         */
        public static class StrokeOrderGifsUrlBean implements Serializable {

            @SerializedName("0.2x")
            private String _$_02x235;
            @SerializedName("0.5x")
            private String _$_05x166;
            @SerializedName("1x")
            private String _$1x;
            @SerializedName("2x")
            private String _$2x;

            public String get_$_02x235() {
                return _$_02x235;
            }

            public void set_$_02x235(String _$_02x235) {
                this._$_02x235 = _$_02x235;
            }

            public String get_$_05x166() {
                return _$_05x166;
            }

            public void set_$_05x166(String _$_05x166) {
                this._$_05x166 = _$_05x166;
            }

            public String get_$1x() {
                return _$1x;
            }

            public void set_$1x(String _$1x) {
                this._$1x = _$1x;
            }

            public String get_$2x() {
                return _$2x;
            }

            public void set_$2x(String _$2x) {
                this._$2x = _$2x;
            }
        }

        /**
         * ret_num is a primitive int, so an absent key reads as 0 rather than null; nothing here
         * keeps it equal to the size of ret_array, which may be null even when ret_num is
         * positive.
         */
        public static class ZuciArrayBean implements Serializable {

            private int ret_num;
            private List<RetArrayBean> ret_array;

            public int getRet_num() {
                return ret_num;
            }

            public void setRet_num(int ret_num) {
                this.ret_num = ret_num;
            }

            /**
             * Returns null when the nested ret_array key is absent; there is no empty-list
             * fallback at this level.
             */
            public List<RetArrayBean> getRet_array() {
                return ret_array;
            }

            public void setRet_array(List<RetArrayBean> ret_array) {
                this.ret_array = ret_array;
            }

            /**
             * Entry of the inner ret_array; it shares the JSON key name with the top-level
             * ret_array but maps to this smaller bean, not RetArrayBeanX. All its properties are
             * string lists except mean_list, which holds MeanListBean entries.
             */
            public static class RetArrayBean implements Serializable {

                private List<String> definition;
                private List<MeanListBean> mean_list;
                private List<String> name;
                private List<String> pinyin;
                private List<String> sid;
                private List<String> type;
                private List<String> word_pinyin;

                public List<String> getDefinition() {
                    return definition;
                }

                public void setDefinition(List<String> definition) {
                    this.definition = definition;
                }
                public List<String> getName() {
                    return name;
                }

                public void setName(List<String> name) {
                    this.name = name;
                }

                public List<String> getPinyin() {
                    return pinyin;
                }

                public void setPinyin(List<String> pinyin) {
                    this.pinyin = pinyin;
                }

                public List<String> getSid() {
                    return sid;
                }

                public void setSid(List<String> sid) {
                    this.sid = sid;
                }

                public List<String> getType() {
                    return type;
                }

                public void setType(List<String> type) {
                    this.type = type;
                }

                public List<String> getWord_pinyin() {
                    return word_pinyin;
                }

                public void setWord_pinyin(List<String> word_pinyin) {
                    this.word_pinyin = word_pinyin;
                }

                public List<MeanListBean> getMean_list() {
                    return mean_list;
                }

                public void setMean_list(List<MeanListBean> mean_list) {
                    this.mean_list = mean_list;
                }

                /**
                 * Entry of the inner mean_list; carries pindu where RetArrayBeanX.MeanListBeanX
                 * carries mp3, with the other four properties matching.
                 */
                public static class MeanListBean implements Serializable {

                    private List<String> definition;
                    private List<String> pinyin;
                    private List<String> sug_py;
                    private List<String> pindu;
                    private List<String> tone_py;

                    public List<String> getDefinition() {
                        return definition;
                    }

                    public void setDefinition(List<String> definition) {
                        this.definition = definition;
                    }

                    public List<String> getPindu() {
                        return pindu;
                    }

                    public void setPindu(List<String> pindu) {
                        this.pindu = pindu;
                    }

                    public List<String> getPinyin() {
                        return pinyin;
                    }

                    public void setPinyin(List<String> pinyin) {
                        this.pinyin = pinyin;
                    }

                    public List<String> getSug_py() {
                        return sug_py;
                    }

                    public void setSug_py(List<String> sug_py) {
                        this.sug_py = sug_py;
                    }

                    public List<String> getTone_py() {
                        return tone_py;
                    }

                    public void setTone_py(List<String> tone_py) {
                        this.tone_py = tone_py;
                    }
                }
            }
        }

        /**
         * Entry of fanyi_mean holding one string, dst; a fanyi_mean list yields one bean per JSON
         * element.
         */
        public static class FanyiMeanBean implements Serializable {

            private String dst;

            public String getDst() {
                return dst;
            }

            public void setDst(String dst) {
                this.dst = dst;
            }
        }

        /**
         * Holds two single strings instead of lists, so each reads directly and is null when its
         * key is absent.
         */
        public static class BaikeInfoBean implements Serializable {

            private String baike_mean;
            private String baike_url;

            public String getBaike_mean() {
                return baike_mean;
            }

            public void setBaike_mean(String baike_mean) {
                this.baike_mean = baike_mean;
            }

            public String getBaike_url() {
                return baike_url;
            }

            public void setBaike_url(String baike_url) {
                this.baike_url = baike_url;
            }
        }
    }

}
