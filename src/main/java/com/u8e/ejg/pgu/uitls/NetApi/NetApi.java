/*
 * Wraps calls to a dictionary and teaching-material backend. Each public method builds a parameter
 * map that always includes versionName "2.6.1" and gets an APIFunction proxy from RxService. It
 * then uses setThread to run the request on an IO thread and the callback on the Android main
 * thread. The BaseInfo payload is reshaped and passed to a one-method callback interface along
 * with a success flag. For word details, get_word_detail produces a model, and get_word_idiom and
 * get_word_juzi take that same model, read the first name of its first entry, and fill idiom_array
 * or juzi_array in place before handing it back. No state is kept between calls.
 */
package com.u8e.ejg.pgu.uitls.NetApi;

import android.content.Context;
import android.util.Log;

import com.u8e.ejg.pgu.model.CenterDetailModel;
import com.u8e.ejg.pgu.model.CenterListModel;
import com.u8e.ejg.pgu.model.DictationDetailModel;
import com.u8e.ejg.pgu.model.IdiomModel;
import com.u8e.ejg.pgu.model.RecommendModel;
import com.u8e.ejg.pgu.model.SearchResultModel;
import com.u8e.ejg.pgu.model.WordDetailModel;
import com.u8e.ejg.pgu.uitls.http.APIFunction;
import com.u8e.ejg.pgu.uitls.http.BaseInfo;
import com.u8e.ejg.pgu.uitls.http.RxService;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so calls on one instance do not affect each other, and every result reaches its
 * callback on the main thread through setThread.
 */
public class NetApi {

    /**
     * Receives the result of query. Data is null only when isSuccess is false; every successful
     * result carries a non-empty list.
     */
    public interface Query_block{
        void get_result(SearchResultModel data,boolean isSuccess);
    }

    /**
     * Shared by get_word_detail, get_word_idiom and get_word_juzi. get_word_detail can report null
     * data with isSuccess true when nothing is found, so a null model does not by itself mean
     * failure.
     */
    public interface Word_detail_block{
        void get_result(WordDetailModel data,boolean isSuccess);
    }

    /**
     * Data is null exactly when isSuccess is false, in both the response path and the error path.
     */
    public interface Recommend_block{
        void get_result(RecommendModel data,boolean isSuccess);
    }

    /**
     * isSuccess is true on every path, including errors, which pass null data. Callers must
     * null-check data rather than rely on the flag.
     */
    public interface Center_screen_block{
        void get_result(CenterListModel data,boolean isSuccess);
    }

    /**
     * As with Center_screen_block, errors arrive as null data with isSuccess true.
     */
    public interface Center_detail_block{
        void get_result(CenterDetailModel data,boolean isSuccess);
    }

    /**
     * Errors arrive as null data with isSuccess false.
     */
    public interface Dictation_detail_block{
        void get_result(DictationDetailModel data,boolean isSuccess);
    }

    /**
     * Searches for mainKey and returns suggestions whose first entry is always a "搜索：" row for the
     * typed key. Example: for mainKey "好", a reply of [word "好", term "好人", another type] is
     * filtered to ["好", "好人"]. Because the first r_name equals "好", that entry's first name
     * becomes "搜索：好". For mainKey "好人", the first r_name differs, so a new row is inserted in
     * front instead.
     */
    public void query(String mainKey, Context context,Query_block netapi_block) {
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("mainkey",mainKey);
        Log.e("NetApi","mainkey="+mainKey);
        RxService.createNewApi(APIFunction.class)
                .search_term(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<SearchResultModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseInfo<SearchResultModel> searchResultModel) {
                        Log.e("NetApi","onNext");
                        SearchResultModel model=searchResultModel.getData();
                        // Only entries whose r_type is word, term or idiom are kept, in server
                        // order; any other type is dropped.
                        List<SearchResultModel.RetArrayBean> retArrayBeans=new ArrayList<>();
                        for (int i = 0; i < model.getRet_array().size(); i++) {
                            if(model.getRet_array().get(i).getR_type().equals("word")||model.getRet_array().get(i).getR_type().equals("term")||model.getRet_array().get(i).getR_type().equals("idiom")){
                                retArrayBeans.add(model.getRet_array().get(i));
                            }
                        }
                        // An exact match at the front is relabelled in place instead of adding a
                        // duplicate row; its name list must be non-empty for set(0). Otherwise a
                        // synthetic bean carrying only a name goes to index 0, so the list is
                        // never empty after this step.
                        if(retArrayBeans.size()>0&&retArrayBeans.get(0).getR_name().equals(mainKey)){
                            retArrayBeans.get(0).getName().set(0,"搜索："+mainKey);
                        }else {
                            SearchResultModel.RetArrayBean retArrayBean=new SearchResultModel.RetArrayBean();
                            retArrayBean.setName(new ArrayList<>());
                            retArrayBean.getName().add("搜索："+mainKey);
                            retArrayBeans.add(0,retArrayBean);
                        }

                        // Replaces the server list so the caller sees only the filtered list with
                        // the search row.
                        model.setRet_array(retArrayBeans);

                        netapi_block.get_result(model,true);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("NetApi","onError"+e.getMessage());
                        // An error whose message contains both "but was" and "line" becomes a
                        // success carrying only the "搜索：" row, so the typed key still shows. Any
                        // other error yields (null, false).
                        if(e.getMessage()!=null&&e.getMessage().contains("but was")&&e.getMessage().contains("line")){
                            SearchResultModel searchResultModel=new SearchResultModel();
                            List<SearchResultModel.RetArrayBean> retArrayBeans=new ArrayList<>();
                            SearchResultModel.RetArrayBean retArrayBean=new SearchResultModel.RetArrayBean();
                            retArrayBean.setName(new ArrayList<>());
                            retArrayBean.getName().add("搜索："+mainKey);
                            retArrayBeans.add(retArrayBean);
                            searchResultModel.setRet_array(retArrayBeans);
                            netapi_block.get_result(searchResultModel,true);
                        }else{
                            netapi_block.get_result(null,false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches details for mainKey and normalises the first result entry. For type "word",
     * zuci_array keeps only related words of at most four chars. For other types, zuci_array is
     * rebuilt from short synonyms and idiom_array is filled with short antonyms.
     */
    public void get_word_detail(String mainKey, Context context,Word_detail_block word_detail_block){
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("wd",mainKey);


        // An empty key fails synchronously before any request, so this callback runs on the
        // caller's thread rather than through setThread.
        if(mainKey.length()<=0){
            word_detail_block.get_result(null,false);
            return;
        }


        RxService.createNewApi(APIFunction.class)
                .detail_term(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<WordDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<WordDetailModel> word_detail) {
                        WordDetailModel model=word_detail.getData();
                        // A missing ret_array counts as success with null data, which separates
                        // "nothing found" from a failed request.
                        if(model.getRet_array()==null){
                            word_detail_block.get_result(null,true);
                            return;
                        }
                        Log.e("NetApi","model.getRet_array()="+model.getRet_array().size());
                        // Only the first result entry, and the first element of its type list,
                        // choose the branch; both lists must be non-empty.
                        if(model.getRet_array().get(0).getType().get(0).equals("word")){
                            List<WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean> newZuciArrays =new ArrayList<WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean>();
                            if(model.getRet_array().get(0).getZuci_array()!=null){
                                for (int i = 0; i < model.getRet_array().get(0).getZuci_array().getRet_array().size(); i++) {
                                    // Length counts UTF-16 chars, so "好人" (2) is kept and a
                                    // five-char phrase is dropped. If zuci_array is null it is
                                    // left null.
                                    if(model.getRet_array().get(0).getZuci_array().getRet_array().get(i).getName().get(0).length()<=4){
                                        newZuciArrays.add(model.getRet_array().get(0).getZuci_array().getRet_array().get(i));
                                    }
                                }
                                model.getRet_array().get(0).getZuci_array().setRet_array(newZuciArrays);
                            }

                        }else {
                            // Any zuci_array from the server is discarded here. The synonym list
                            // must be non-null on this branch, while antonyms are null-checked
                            // below.
                            model.getRet_array().get(0).setZuci_array(new WordDetailModel.RetArrayBeanX.ZuciArrayBean());
                            List<WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean> newZuciArrays =new ArrayList<WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean>();
                            for (int i = 0; i < model.getRet_array().get(0).getSynonym().size(); i++) {
                                if(model.getRet_array().get(0).getSynonym().get(i).length()<=4){
                                    // Each synonym is wrapped in a bean whose name list holds just
                                    // that string, so both branches yield beans whose first name
                                    // is the related word.
                                    WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean retArrayBean=new WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean();
                                    List<String> names=new ArrayList<>();
                                    names.add(model.getRet_array().get(0).getSynonym().get(i));
                                    retArrayBean.setName(names);
                                    newZuciArrays.add(retArrayBean);
                                }
                            }
                            model.getRet_array().get(0).getZuci_array().setRet_array(newZuciArrays);

                            // idiom_array is reused to hold antonyms of at most four chars.
                            // get_word_idiom later resets this list, so calling it replaces them.
                            model.setIdiom_array(new ArrayList<>());
                            if(model.getRet_array().get(0).getAntonym()!=null){
                                for (int i = 0; i < model.getRet_array().get(0).getAntonym().size(); i++) {
                                    if(model.getRet_array().get(0).getAntonym().get(i).length()<=4){
                                        model.getIdiom_array().add(model.getRet_array().get(0).getAntonym().get(i));
                                    }

                                }
                            }

                        }
                        // Passes the same object as model, so every edit made above is visible to
                        // the caller.
                        word_detail_block.get_result(word_detail.getData(),true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same message test as in query, but here it maps to (null, true), the
                        // same as an empty result.
                        if(e.getMessage()!=null&&e.getMessage().contains("but was")&&e.getMessage().contains("line")){
                            word_detail_block.get_result(null,true);
                        }else {
                            word_detail_block.get_result(null,false);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs a model from get_word_detail with a non-empty ret_array and name list, whose first
     * name is the search key. It fills idiom_array with at most 30 four-char names, taking
     * excel_ret before normal_ret, and returns the same model on every path.
     */
    public void get_word_idiom(WordDetailModel model, Context context,Word_detail_block netapi_block){

        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("mainkey",model.getRet_array().get(0).getName().get(0));
        RxService.createNewApi(APIFunction.class)
                .detail_idiom(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<IdiomModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<IdiomModel> idiomModel) {
                        IdiomModel idiomModelData=idiomModel.getData();
                        // Null data is a failure, but the model still comes back with whatever
                        // idiom_array it had.
                        if(idiomModelData==null){
                            netapi_block.get_result(model,false);
                            return;
                        }

                        // A fresh list drops anything set earlier, including the antonyms from
                        // get_word_detail.
                        model.setIdiom_array(new ArrayList<>());
                        // excel_ret and normal_ret must both be non-null. The cap check runs after
                        // each add, so the loop stops as soon as 30 names are collected.
                        for (int i = 0; i < idiomModelData.getExcel_ret().getRet_array().size(); i++) {
                            // Only names of exactly four chars are taken; shorter or longer
                            // entries are skipped and do not count toward the cap.
                            if(idiomModelData.getExcel_ret().getRet_array().get(i).getName().get(0).length()==4){
                                model.getIdiom_array().add(idiomModelData.getExcel_ret().getRet_array().get(i).getName().get(0));
                            }
                            if(model.getIdiom_array().size()>=30){
                                break;
                            }
                        }
                        // The size test in the loop condition keeps the cap across both sources.
                        // Example: 25 excel names allow at most 5 normal names, and 30 excel names
                        // mean this loop never runs.
                        for (int i = 0; i < idiomModelData.getNormal_ret().getRet_array().size()&&model.getIdiom_array().size()<30; i++) {
                            if(idiomModelData.getNormal_ret().getRet_array().get(i).getName().get(0).length()==4){
                                model.getIdiom_array().add(idiomModelData.getNormal_ret().getRet_array().get(i).getName().get(0));
                            }
                        }


                        netapi_block.get_result(model,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, idiom_array is left as it was before this call.
                        netapi_block.get_result(model,false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests example sentences by sending "用" + first name + "造句" as wd; for "好" that is "用好造句".
     * The first name of each returned entry is appended to juzi_array on the same model.
     */
    public void get_word_juzi(WordDetailModel model, Context context,Word_detail_block netapi_block){
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("wd","用"+model.getRet_array().get(0).getName().get(0)+"造句");
        RxService.createNewApi(APIFunction.class)
                .detail_juzi(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<IdiomModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<IdiomModel> idiomModel) {
                        // Only juzi_array is reset; idiom_array keeps the antonyms that
                        // get_word_detail put there for a term or idiom.
                        model.setJuzi_array(new ArrayList<>());
                        IdiomModel idiomModelData=idiomModel.getData();
                        // Null data is a failure, as in get_word_idiom.
                        if(idiomModelData==null){
                            netapi_block.get_result(model,false);
                            return;
                        }
                        // A null ret_array leaves juzi_array empty and still reports success.
                        // Because the reset happens before the null-data check, a null-data
                        // failure also returns the model with juzi_array emptied.
                        if(idiomModelData.getRet_array()!=null){
                            for (int i = 0; i < idiomModelData.getRet_array().size(); i++) {
                                // Each entry's name list must be non-empty; only its first element
                                // is kept, and nothing is filtered by length.
                                model.getJuzi_array().add(idiomModelData.getRet_array().get(i).getName().get(0));
                            }
                        }
                        netapi_block.get_result(model,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error leaves juzi_array as it was, unlike the null-data path.
                        netapi_block.get_result(model,false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the page number as the string "pn" (2 becomes "2") and passes the payload on
     * unchanged.
     */
    public void get_home_recommend_word(int page,Context context,Recommend_block recommend_block){
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("pn",String.valueOf(page));
        RxService.createNewApi(APIFunction.class)
                .recommend_term(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<RecommendModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<RecommendModel> recommendModel) {
                        // The success flag simply reflects whether data is present.
                        if(recommendModel.getData()==null){
                            recommend_block.get_result(recommendModel.getData(),false);
                        }else {
                            recommend_block.get_result(recommendModel.getData(),true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recommend_block.get_result(null,false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends only versionName and passes the payload on unchanged.
     */
    public void get_center_screen_list(Context context, Center_screen_block center_screen_block){
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        RxService.createNewApi(APIFunction.class)
                .teaching_material_list(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<CenterListModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<CenterListModel> centerListModel) {
                        center_screen_block.get_result(centerListModel.getData(),true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error gives (null, true), so a null check is the only sign of failure
                        // here.
                        center_screen_block.get_result(null,true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends cate, etype and grade as given, with no check for null or empty values, and passes the
     * payload on unchanged. As in get_center_screen_list, an error gives (null, true).
     */
    public void get_center_detail(Context context,String cate,String etype,String grade, Center_detail_block center_detail_block){
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("cate",cate);
        map.put("etype",etype);
        map.put("grade",grade);
        Log.e("cate","cate="+cate);
        Log.e("etype","etype="+etype);
        Log.e("grade","grade="+grade);
        RxService.createNewApi(APIFunction.class)
                .teaching_material_detail(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<CenterDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<CenterDetailModel> centerDetailModel) {
                        center_detail_block.get_result(centerDetailModel.getData(),true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        center_detail_block.get_result(null,true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds lesson to the same three keys as get_center_detail, drops entries that have no
     * meanings, then returns the trimmed model.
     */
    public void get_dictation_detail(Context context,String cate,String etype,String grade,String lesson, Dictation_detail_block dictation_detail_block){
        Map<String, String> map = new HashMap<>();
        map.put("versionName", "2.6.1");
        map.put("cate",cate);
        map.put("etype",etype);
        map.put("grade",grade);
        map.put("lesson",lesson);

        RxService.createNewApi(APIFunction.class)
                .dictation_detail(map)
                .compose(setThread())
                .subscribe(new Observer<BaseInfo<DictationDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<DictationDetailModel> dictationDetailModel) {
                        DictationDetailModel model=dictationDetailModel.getData();
                        List<DictationDetailModel.RetArrayBean> retArrayBeans=new ArrayList<>();
                        // Each entry's mean_list must be non-null. Example: entries with mean_list
                        // sizes 2, 0 and 1 leave the first and third, in order.
                        for (int i = 0; i < model.getRet_array().size(); i++) {
                            if(model.getRet_array().get(i).getMean_list().size()>0){
                                retArrayBeans.add(model.getRet_array().get(i));
                            }
                        }
                        model.setRet_array(retArrayBeans);
                        dictation_detail_block.get_result(model,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the center methods, an error here reports isSuccess false.
                        dictation_detail_block.get_result(null,false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }





    /**
     * Generic so one helper serves every response type, with compose inferring T at each call
     * site. Callbacks land on the main thread, so the blocks may touch views, and any filtering in
     * onNext also runs there.
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return  observable ->
                observable.subscribeOn(Schedulers.io())  //订阅执行于IO线程
                        .observeOn(AndroidSchedulers.mainThread());	//回调执行于主线程
    }


}
