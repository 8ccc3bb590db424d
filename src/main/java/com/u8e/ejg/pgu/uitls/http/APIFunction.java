/*
 * Declares the HTTP endpoints as Retrofit GET calls. Each path is resolved against the base URL
 * the Retrofit instance is built with, and every map entry is sent as a query parameter. The
 * response body is parsed into BaseInfo wrapping the named model and delivered through an RxJava
 * Observable.
 */
package com.u8e.ejg.pgu.uitls.http;

import com.u8e.ejg.pgu.model.CenterDetailModel;
import com.u8e.ejg.pgu.model.CenterListModel;
import com.u8e.ejg.pgu.model.DictationDetailModel;
import com.u8e.ejg.pgu.model.IdiomModel;
import com.u8e.ejg.pgu.model.RecommendModel;
import com.u8e.ejg.pgu.model.SearchResultModel;
import com.u8e.ejg.pgu.model.WordDetailModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * detail_term and detail_juzi share the path v3/s, so only the query map tells the two requests
 * apart, and their bodies parse into different models.
 */
public interface APIFunction {
    //搜索汉字
    @GET("sug_all2")
    Observable<BaseInfo<SearchResultModel>> search_term(@QueryMap Map<String, String> paramsMap);

    //单独搜索某一个字
    @GET("v3/s")
    Observable<BaseInfo<WordDetailModel>> detail_term(@QueryMap Map<String, String> paramsMap);

    //单独搜某一个成语
    @GET("v120/search_idiom")
    Observable<BaseInfo<IdiomModel>> detail_idiom(@QueryMap Map<String, String> paramsMap);

    //单独搜某一个句子
    @GET("v3/s")
    Observable<BaseInfo<IdiomModel>> detail_juzi(@QueryMap Map<String, String> paramsMap);

    //获取听写数据
    @GET("v2/operation_textbookwords")
    Observable<BaseInfo<DictationDetailModel>> dictation_detail(@QueryMap Map<String, String> paramsMap);

    //获取推荐数据
    @GET("v2/operation_wordhistory")
    Observable<BaseInfo<RecommendModel>> recommend_term(@QueryMap Map<String, String> paramsMap);

    //获取教材列表
    @GET("v2/operation_textbookfilters")
    Observable<BaseInfo<CenterListModel>> teaching_material_list(@QueryMap Map<String, String> params);

    //获取教材内容
    @GET("v2/operation_textbooklessons")
    Observable<BaseInfo<CenterDetailModel>> teaching_material_detail(@QueryMap Map<String, String> params);

}
