/*
 * Shows the details of the text passed in the "text" intent extra, after first deciding whether a
 * non-pro user may open it today. initView ends in set_pro, which either calls set_main_data
 * directly or shows a pay dialog first. set_main_data fetches the entry through NetApi; on success
 * init_header_view and init_page_and_segment build a header fragment and a three-tab pager from
 * the shared wordDetailModel field, and a second NetApi call refreshes that model and sets the
 * pager adapter again. A background thread records search history and reads the collect state from
 * Realm, and the collect button later adds or removes the entry. Purchase and restore both end in
 * showGoPro, which marks the user as pro and loads the data.
 */
package com.u8e.ejg.pgu.activity;

import android.animation.Animator;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.adapter.ProAdapter;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailBoardFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailDictionaryFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailExplainFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailHeaderIdiomFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailHeaderWordFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailSentenceFragment;
import com.u8e.ejg.pgu.model.ProBean;
import com.u8e.ejg.pgu.model.WordDetailModel;
import com.u8e.ejg.pgu.uitls.CommonUtil;
import com.u8e.ejg.pgu.uitls.NetApi.NetApi;
import com.u8e.ejg.pgu.uitls.ShadowRelativeLayout.ShadowRelativeLayout;
import com.u8e.ejg.pgu.uitls.db.CollectDB;
import com.u8e.ejg.pgu.uitls.db.SearchHistoryDB;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class WordDetailActivity extends BaseActivity {

    @BindView(R.id.word_segment)
    QMUITabSegment word_segment;
    @BindView(R.id.word_view_page)
    ViewPager word_view_page;
    @BindView(R.id.no_data_view)
    ConstraintLayout no_data_view;
    @BindView(R.id.netword_view)
    ConstraintLayout netword_view;
    @BindView(R.id.collect_icon)
    ImageView collect;
    @BindView(R.id.input_view)
    ShadowRelativeLayout input_view;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.header_view)
    FrameLayout header_view;

    /**
     * Set only from NetApi results whose first entry has type word, term or idiom. The pager
     * adapter, the header fragments and the collect button all read it, so they rely on a
     * successful load having happened first.
     */
    private WordDetailModel wordDetailModel;

    /**
     * Only one of the two header fragments is created per load, chosen by whether the first type
     * is "word".
     */
    private WordDetailHeaderWordFragment word_headerFragment;
    private WordDetailHeaderIdiomFragment idiom_headerFragment;

    /**
     * Holds whichever quota dialog set_pro showed last, so showGoPro can close it after a purchase
     * or restore.
     */
    private AnyLayer pro_layer;
    /**
     * The loading dialog from show_load; it can be cancelled by a touch outside, which is why
     * clear_load checks that it is still showing.
     */
    private AnyLayer load_layer;
    //pro popular
    private int prePosition = 0;

    //点击过快
    private long lastTime;
    /**
     * Replaced by a fresh instance on each playAudio call through release, and set to null in
     * onDestroy.
     */
    private MediaPlayer mp = new MediaPlayer();

    /**
     * Every page is built from the wordDetailModel field at the moment the pager asks for it, so
     * the adapter is only attached after a successful load has set that field.
     */
    private FragmentPagerAdapter word_detail_page_adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the explanation and 1 the dictionary page; position 2 depends on the
            // entry type. The tab titles added in init_page_and_segment follow the same order.
            switch (position){
                case 0:
                    return new WordDetailExplainFragment(wordDetailModel);
                case 1:
                    return new WordDetailDictionaryFragment(wordDetailModel);
                case 2:
                    // For type "word" the third page is the board fragment; for term or idiom it
                    // is the sentence fragment, matching the third tab title.
                    return wordDetailModel.getRet_array().get(0).getType().get(0).equals("word") ? new WordDetailBoardFragment(wordDetailModel) : new WordDetailSentenceFragment(wordDetailModel);
                    default:
                        return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the three cases above and the three tabs added in
            // init_page_and_segment.
            return 3;
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without the text extra there is nothing to look up, and set_pro and the Realm queries
        // both use it, so the screen closes at once.
        if(getIntent().getStringExtra("text") == null){
            finish();
            return;
        }
        // Swipe back stays off while a detail is shown and is turned back on for the error and
        // empty views.
        setSwipeBackEnable(false);
        // Collecting needs a loaded model, so the button stays inert until set_main_data succeeds.
        collect.setClickable(false);

        // Every path to the data load goes through the daily quota check first.
        set_pro();
    }

    /**
     * Each call shows a new loading dialog and issues a fresh request; the retry button on the
     * network error view calls it again. The result picks one of three views: network error when
     * has_data is false, the detail when the first entry has a supported type, and the empty view
     * otherwise.
     */
    private void set_main_data(){
        show_load();

        NetApi netApi = new NetApi();
        netApi.get_word_detail(getIntent().getStringExtra("text"), this, new NetApi.Word_detail_block() {
            @Override
            public void get_result(WordDetailModel wordDetailModel, boolean has_data) {
                // The loading dialog is kept for 800 ms after the result arrives, whichever branch
                // follows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clear_load();
                    }
                },800);

                // has_data false is treated as a network failure, so the retry view is shown
                // together with the input view.
                if(!has_data){
                    input_view.setVisibility(View.VISIBLE);
                    netword_view.setVisibility(View.VISIBLE);
                    no_data_view.setVisibility(View.GONE);
                    setSwipeBackEnable(true);
                }else if(wordDetailModel != null && wordDetailModel.getRet_array().size() > 0){
                    // Only the first type of the first entry is checked; any type other than word,
                    // term or idiom counts as no data.
                    if(wordDetailModel.getRet_array().get(0).getType().get(0).equals("word") ||
                            wordDetailModel.getRet_array().get(0).getType().get(0).equals("term") ||
                            wordDetailModel.getRet_array().get(0).getType().get(0).equals("idiom")){
                        setSwipeBackEnable(false);
                        // The field must be set before the header and the pager are built, since
                        // both read it.
                        WordDetailActivity.this.wordDetailModel = wordDetailModel;
                        init_header_view();
                        init_page_and_segment();
                        // A "word" entry is completed by set_idiom_data and other types by
                        // set_juzi_data; either one sets the pager adapter again when its data
                        // arrives.
                        if(wordDetailModel.getRet_array().get(0).getType().get(0).equals("word")){
                            set_idiom_data();
                        }else{
                            set_juzi_data();
                        }
                        input_view.setVisibility(View.VISIBLE);
                        no_data_view.setVisibility(View.GONE);
                        netword_view.setVisibility(View.GONE);
                        collect.setClickable(true);
                        // Realm work runs on its own thread with its own instance from
                        // getDefaultInstance, and the results reach the button through
                        // runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Realm realm = Realm.getDefaultInstance();
                                // History is written only when the caller flagged this open as a
                                // search. Rows with the same name as the first entry are deleted
                                // before the new one is inserted, so repeating a search keeps a
                                // single row for that word.
                                if(getIntent().getBooleanExtra("is_search",false)){
                                    RealmResults<SearchHistoryDB> searchHistoryDBRealms = realm.where(SearchHistoryDB.class).equalTo("word", wordDetailModel.getRet_array().get(0).getName().get(0)).findAll();
                                    SearchHistoryDB searchHistoryDB = new SearchHistoryDB();
                                    searchHistoryDB.fill_data(wordDetailModel);

                                    realm.beginTransaction();
                                    searchHistoryDBRealms.deleteAllFromRealm();
                                    realm.insertOrUpdate(searchHistoryDB);
                                    realm.commitTransaction();
                                }
                                // The collect state is looked up by the intent text, the same key
                                // the collect button deletes by, not by the entry name used for
                                // history.
                                RealmResults<CollectDB> collectDBRealmResults = realm.where(CollectDB.class).equalTo("word", getIntent().getStringExtra("text")).findAll();
                                if(collectDBRealmResults.size() > 0){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            collect.setSelected(true);
                                            collect.setImageDrawable(getResources().getDrawable(R.drawable.ciyu_collect_click));
                                        }
                                    });
                                }else{
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            collect.setSelected(false);
                                            collect.setImageDrawable(getResources().getDrawable(R.drawable.ciyu_collect_nomal));
                                        }
                                    });
                                }
                                // Only this thread's instance is closed here; the button updates
                                // posted above run later on the main thread and use no Realm.
                                realm.close();
                            }
                        }).start();
                    }else{
                        // A result with an unsupported type hides the input view as well.
                        input_view.setVisibility(View.GONE);
                        netword_view.setVisibility(View.GONE);
                        no_data_view.setVisibility(View.VISIBLE);
                        setSwipeBackEnable(true);
                    }
                }else{
                    input_view.setVisibility(View.GONE);
                    netword_view.setVisibility(View.GONE);
                    no_data_view.setVisibility(View.VISIBLE);
                    setSwipeBackEnable(true);
                }
            }
        });
    }
    /**
     * Asks NetApi for more data on the current model. On success the returned model replaces the
     * field and the adapter is set again; when has_data is false the model from the first load
     * stays.
     */
    private void set_idiom_data(){
        NetApi netApi = new NetApi();
        netApi.get_word_idiom(wordDetailModel, this, new NetApi.Word_detail_block() {
            @Override
            public void get_result(WordDetailModel wordDetailModel, boolean has_data) {
                if(has_data){
                    WordDetailActivity.this.wordDetailModel = wordDetailModel;
                    word_view_page.setAdapter(word_detail_page_adapter);
                }
            }
        });
    }
    /**
     * Works like set_idiom_data but goes through get_word_juzi; it is used for entries whose type
     * is not "word".
     */
    private void set_juzi_data(){
        NetApi netApi = new NetApi();
        netApi.get_word_juzi(wordDetailModel, this, new NetApi.Word_detail_block() {
            @Override
            public void get_result(WordDetailModel wordDetailModel, boolean has_data) {
                if(has_data){
                    WordDetailActivity.this.wordDetailModel = wordDetailModel;
                    word_view_page.setAdapter(word_detail_page_adapter);
                }
            }
        });
    }


//    生成 HeaderFragment
    private void init_header_view(){
        // With no header container bound, no header fragment is added.
        if(header_view != null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            if(wordDetailModel.getRet_array().get(0).getType().get(0).equals("word")){
                word_headerFragment = new WordDetailHeaderWordFragment(this,wordDetailModel);
                // commitAllowingStateLoss lets the transaction go through even if the network
                // result arrives after the activity's state has been saved.
                fragmentManager.beginTransaction().replace(R.id.header_view,word_headerFragment).commitAllowingStateLoss();
            }else{
                idiom_headerFragment = new WordDetailHeaderIdiomFragment(this,wordDetailModel);
                fragmentManager.beginTransaction().replace(R.id.header_view,idiom_headerFragment).commitAllowingStateLoss();
            }
        }
    }

//    设置 标题 解释 图解 页面
    private void init_page_and_segment(){
        word_view_page.setAdapter(word_detail_page_adapter);
        word_view_page.setCurrentItem(0,true);
        word_segment.addTab(new QMUITabSegment.Tab(getString(R.string.word_detail_segment_explain)));
        // Tab titles follow the type the same way getItem does: dictionary and board for "word",
        // synonym and sentence otherwise.
        word_segment.addTab(new QMUITabSegment.Tab(getString(wordDetailModel.getRet_array().get(0).getType().get(0).equals("word") ? R.string.word_detail_segment_dictionary : R.string.word_detail_segment_synonym)));
        word_segment.addTab(new QMUITabSegment.Tab(getString(wordDetailModel.getRet_array().get(0).getType().get(0).equals("word") ? R.string.word_detail_segment_board : R.string.word_detail_segment_sentence)));
        word_segment.setupWithViewPager(word_view_page,false);
        word_segment.setMode(QMUITabSegment.MODE_FIXED);
        word_segment.setHasIndicator(true);
        word_segment.setIndicatorWidthAdjustContent(true);
        word_segment.setIndicatorDrawable(getResources().getDrawable(R.drawable.word_detail_indicator_gradient));
        word_segment.setDefaultNormalColor(getResources().getColor(R.color.color_511402_40));
        word_segment.setDefaultSelectedColor(getResources().getColor(R.color.color_511402_100));
        word_segment.notifyDataChanged();
    }

    /**
     * view点击关联
     *
     * @param view view
     */
    @OnClick({R.id.pop_icon, R.id.share_icon, R.id.netword_btn, R.id.collect_icon, R.id.no_data_pop_icon})
    void buttonClicked(View view) {
        //提高间隔，防止点击过快
        if ((System.currentTimeMillis() - lastTime) < 1000) {
            // Taps less than 1000 ms after the last accepted click end here.
            return;
        }
        // Only accepted clicks move lastTime, so taps at 0, 500 and 1100 ms accept the first and
        // the third. buy writes the same field.
        lastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.pop_icon:
                finish();
                break;
            case R.id.share_icon:
                BFYMethod.share(this);
                break;
            case R.id.netword_btn:
                // Retry reruns the whole load, including a new loading dialog, without repeating
                // the quota check.
                set_main_data();
                break;
            case R.id.no_data_pop_icon:
                finish();
                break;
            case R.id.collect_icon:
                // The selected state mirrors whether a CollectDB row exists, as set by the
                // background check in set_main_data or by earlier taps.
                if(collect.isSelected()){
                    // Removal runs on the main thread with the activity's realm and deletes every
                    // row whose word equals the intent text.
                    RealmResults<CollectDB> collectDB = realm.where(CollectDB.class).equalTo("word",getIntent().getStringExtra("text")).findAll();

                    realm.beginTransaction();
                    collectDB.deleteAllFromRealm();
                    realm.commitTransaction();

                    // The toast text depends on whether the first type is "word".
                    Toast.makeText(this,"移除" + (wordDetailModel.getRet_array().get(0).getType().get(0).equals("word") ? "生字" : "生词"),Toast.LENGTH_SHORT).show();

                    collect.setSelected(false);
                    collect.setImageDrawable(getResources().getDrawable(R.drawable.ciyu_collect_nomal));
                }else{
                    // A new row is filled from the loaded model and written with insertOrUpdate in
                    // a single transaction.
                    CollectDB collectDB = new CollectDB();
                    collectDB.fill_data(wordDetailModel);

                    realm.beginTransaction();
                    realm.insertOrUpdate(collectDB);
                    realm.commitTransaction();

                    Toast.makeText(this,getResources().getString(R.string.addforcollect),Toast.LENGTH_SHORT).show();

                    collect.setSelected(true);
                    collect.setImageDrawable(getResources().getDrawable(R.drawable.ciyu_collect_click));
                }

                break;
        }
    }

    /**
     * Each call discards the previous player, even if it is still playing, and starts the new
     * source once asynchronous preparation finishes. An IOException from setDataSource is only
     * printed, so nothing plays.
     */
    public void playAudio(String url){
        release();
        try {
            mp.setDataSource(url);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once; playback starts from the prepared listener set below.
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The callback parameter shadows the field, so the field is named
                            // explicitly. After a newer playAudio call, the field is the newer
                            // player.
                            WordDetailActivity.this.mp.start();
                        }
                    });
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Stops, resets and frees the current player if there is one, then always leaves a new idle
     * player in mp for playAudio to configure.
     */
    private void release() {
        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
        }
        mp = new MediaPlayer();
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity is destroyed and leaves the field null.
        mp.stop();
        mp.release();
        mp = null;
        super.onDestroy();
    }
    //pro
    private void set_pro(){
        // When ads are not shown, the quota is skipped and the data loads right away.
        if (!CommonUtil.isShowAd()) {
            set_main_data();
            return;
        }

        // Users with isPro set skip the quota; showGoPro sets that flag.
        if(!PreferenceUtil.getBoolean("isPro",false)){
            //判断日期 刷新日期 刷新每日数据
            String date = PreferenceUtil.getString("date","");

            // date and current_word hold today's date and a comma-joined list of the texts opened
            // today. A new day resets the list to the current text.
            if(CommonUtil.getDateToString(System.currentTimeMillis()).equals(date)){
                //判断内容
                String[] current_word = PreferenceUtil.getString("current_word","").split(",");
                // A text already in today's list can be opened again without counting.
                boolean isFind = false;
                for(int i = 0; i < current_word.length; i++){
                    if(getIntent().getStringExtra("text").equals(current_word[i])){
                        isFind = true;
                        break;
                    }
                }
                if(isFind){
                    set_main_data();
                }else{
                    // Trace of the list length: the first text of the day makes it 1, and the next
                    // two new texts are appended by the final else, giving 3. A fourth new text
                    // hits this branch and is appended, giving 4, and can still be read after the
                    // dialog. A fifth hits the length 4 branch, where closing the dialog finishes
                    // the screen.
                    if(current_word.length == 3){

                        //可以看这个词语 但是不让 下个了
                        PreferenceUtil.put("current_word",PreferenceUtil.getString("current_word","") + "," + getIntent().getStringExtra("text"));

                        // Closing this dialog loads the data, since the text has already been
                        // added to today's list.
                        pro_layer = AnyLayer.with(this)
                                .contentView(R.layout.dialog_get_last_pro)
                                .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_20))
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .onClick(R.id.btn_get_pro, (layer, v) -> {
                                    showProDialogFirst();
                                }).onClick(R.id.iv_data_error_close, (layer, v) -> {
                                    layer.dismiss();
                                    set_main_data();
                                });
                        pro_layer.show();
                    }else if(current_word.length == 4){
                        // Here the text is not added to the list; closing finishes the activity,
                        // and only a purchase or restore, through showGoPro, loads the data.
                        pro_layer = AnyLayer.with(this)
                                .contentView(R.layout.dialog_get_pro)
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_20))
                                .onClick(R.id.btn_get_pro, (layer, v) -> {
                                    showProDialogFirst();
                                }).onClick(R.id.iv_data_error_close, (layer, v) -> {
                                    finish();
                                });
                        pro_layer.show();
                    }else if(current_word.length > 4){
                        //不能看这个词语 退出
                        pro_layer = AnyLayer.with(this)
                                .contentView(R.layout.dialog_get_pro)
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_20))
                                .onClick(R.id.btn_get_pro, (layer, v) -> {
                                    showProDialogFirst();
                                }).onClick(R.id.iv_data_error_close, (layer, v) -> {
                                    layer.dismiss();
                                    finish();
                                });
                        pro_layer.show();
                    }else{
                        // Lengths 1 and 2 append the text and load without a dialog.
                        PreferenceUtil.put("current_word",PreferenceUtil.getString("current_word","") + "," + getIntent().getStringExtra("text"));
                        set_main_data();
                    }
                }
            }else{
                // First open on a new day: the date is stored and the list restarts with this
                // text, at length 1.
                PreferenceUtil.put("date",CommonUtil.getDateToString(System.currentTimeMillis()));
                PreferenceUtil.put("current_word",getIntent().getStringExtra("text"));

                set_main_data();
            }
        }else{
            set_main_data();
        }
    }
    /**
     * Builds the bottom sheet that shows the price and four pro features in a pager with one dot
     * per page. Tapping the bottom bar buys, the restore label restores purchases, and the back
     * icon only closes the sheet.
     */
    private void showProDialogFirst() {
            List<ProBean> proBeanList = new ArrayList<>();
            AnyLayer.with(this)
                    .contentView(R.layout.dialog_pro_vip)
                    .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_40))
                    .cancelableOnTouchOutside(true)
                    .gravity(Gravity.BOTTOM)
                    .contentAnim(new LayerManager.IAnim() {
                        @Override
                        public Animator inAnim(View target) {
                            return AnimHelper.createBottomInAnim(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return AnimHelper.createBottomOutAnim(target);
                        }
                    })
                    .bindData(new LayerManager.IDataBinder() {
                        @Override
                        public void bind(AnyLayer anyLayer) {
                            ViewPager vpPro = anyLayer.getView(R.id.vp_pro);
                            LinearLayout llPointGroup = anyLayer.getView(R.id.ll_point_group);
                            TextView tvPrice = anyLayer.getView(R.id.tv_price);
                            TextView tvOriginalPrice = anyLayer.getView(R.id.tv_original_price);
                            // This replaces all paint flags with strike-through alone, so the
                            // original price is shown crossed out.
                            tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // Both prices come from BFYConfig's parameters, with the second
                            // argument, "18" or "66", as the fallback.
                            tvPrice.setText(getResources().getString(R.string.limited_time) + BFYConfig.getOtherParamsForKey("money", "18"));
                            tvOriginalPrice.setText("¥" + BFYConfig.getOtherParamsForKey("original_price", "66"));
                            //准备数据
                            ProBean one = new ProBean();
                            one.setSrc(R.drawable.icon_pro_one);
                            one.setTitle(getResources().getString(R.string.pro_one));
                            one.setContent(getResources().getString(R.string.pro_one_tip));
                            proBeanList.add(one);
                            ProBean two = new ProBean();
                            two.setSrc(R.drawable.icon_pro_two);
                            two.setTitle(getResources().getString(R.string.pro_two));
                            two.setContent(getResources().getString(R.string.pro_two_tip));
                            proBeanList.add(two);
                            ProBean three = new ProBean();
                            three.setSrc(R.drawable.icon_pro_three);
                            three.setTitle(getResources().getString(R.string.pro_three));
                            three.setContent(getResources().getString(R.string.pro_three_tip));
                            proBeanList.add(three);
                            ProBean four = new ProBean();
                            four.setSrc(R.drawable.icon_pro_four);
                            four.setTitle(getResources().getString(R.string.pro_four));
                            four.setContent(getResources().getString(R.string.pro_four_tip));
                            proBeanList.add(four);
                            // The list is created fresh for each sheet, so reopening the sheet
                            // does not repeat the four pages.
                            ProAdapter proAdapter = new ProAdapter(proBeanList, WordDetailActivity.this);
                            vpPro.setAdapter(proAdapter);
                            // There is one dot per page. The first starts enabled, matching page 0
                            // and prePosition 0; the others are disabled and spaced 30 px to its
                            // left, all 15×15 px.
                            prePosition = 0;
                            for (int i = 0; i < proBeanList.size(); i++) {
                                ImageView pointView = new ImageView(WordDetailActivity.this);
                                pointView.setBackgroundResource(R.drawable.point_selector);
                                LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(15, 15);
                                if (i == 0) {
                                    pointView.setEnabled(true);
                                } else {
                                    pointView.setEnabled(false);
                                    pointParam.leftMargin = 30;
                                }
                                pointParam.bottomMargin = 10;
                                pointView.setLayoutParams(pointParam);
                                llPointGroup.addView(pointView);
                            }
                            //设置滑动不同的页面，当前小点随之变化
                            vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // prePosition names the dot that was enabled last (0 when the
                                    // dots are built), which is disabled again before the new one
                                    // is enabled.
                                    llPointGroup.getChildAt(prePosition).setEnabled(false);
                                    llPointGroup.getChildAt(position).setEnabled(true);
                                    prePosition = position;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    })
                    .onClick(R.id.ll_pro_bottom, (layer, v) -> {
                        // The sheet is closed before payment starts.
                        layer.dismiss();
                        buy();
                    })
                    .onClick(R.id.iv_pro_back, (layer, v) -> {
                        layer.dismiss();
                    })
                    .onClick(R.id.tv_pro_restore, (layer, v) -> {
                        // Restore leaves the sheet open.
                        restoreSkin();
                    })
                    .show();
        }

    /**
     * Ignores taps within 700 ms of the last accepted click, sharing lastTime with buttonClicked,
     * then starts payment for the amount from the "money" parameter, "18" by default. Only success
     * is handled.
     */
    private void buy() {
        //测试点击过快
        if (System.currentTimeMillis() - lastTime < 700) {
            return;
        }
        lastTime = System.currentTimeMillis();
        PayUtil.pay(WordDetailActivity.this, BFYConfig.getOtherParamsForKey("money", "18"), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showGoPro();
            }
        });
    }
    private void restoreSkin() {
        // Restoring an earlier purchase leads to the same pro state as buying.
        PayUtil.restorePay(WordDetailActivity.this, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showGoPro();
            }
        });
    }
    private void showGoPro() {
        // The flag is saved before the dialog shows, so later set_pro calls skip the quota even if
        // this dialog is never closed.
        PreferenceUtil.put("isPro", true);
        AnyLayer.with(this)
                .contentView(R.layout.dialog_vip_pro)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_40))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.ivDismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The quota dialog may still be open under this one; it is closed so the
                        // loaded detail is visible.
                        if (pro_layer != null && pro_layer.isShow()) {
                            pro_layer.dismiss();
                        }
                        // Loads the detail that the quota dialog had held back.
                        set_main_data();
                    }
                })
                .show();
    }

    /**
     * A new dialog object is created on each call and replaces the field, so clear_load only
     * reaches the latest one.
     */
    private void show_load(){
        load_layer = AnyLayer.with(this)
                .contentView(R.layout.dialog_word_detail_upload)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_40))
                .cancelableOnTouchOutside(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                });
        load_layer.show();
    }
    private void clear_load(){
        // Nothing is dismissed when no load has started or when the user already cancelled the
        // dialog with a touch outside.
        if (load_layer != null && load_layer.isShow()) {
            load_layer.dismiss();
        }
    }

}
