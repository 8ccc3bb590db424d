/*
 * Runs the home screen: a recommendation card filled page by page from NetApi, shortcut buttons
 * into the query, search, camera and saved-word screens, and spoken playback of the current entry.
 * Loaded entries build up in recommendModel, current_recommend_index points at the entry on the
 * card, and current_page is the next page to ask for, with 1000 marking that a page came back
 * empty. update_recommend fetches and appends entries, then calls update_recommend_data. That
 * method either draws the card or, when too few entries remain ahead, asks for the next page
 * first. One 1000 ms guard covers all the click handlers.
 */
package com.u8e.ejg.pgu.fragment;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.CenterActivity;
import com.u8e.ejg.pgu.activity.QueryActivity;
import com.u8e.ejg.pgu.activity.SearchActivity;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.RecommendModel;
import com.u8e.ejg.pgu.uitls.CommonUtil;
import com.u8e.ejg.pgu.uitls.NetApi.NetApi;
import com.u8e.ejg.pgu.uitls.NotifyUtil;
import com.u8e.ejg.pgu.uitls.ShadowRelativeLayout.ShadowRelativeLayout;
import com.u8e.ejg.pgu.uitls.db.CollectDB;

import java.io.IOException;
import java.util.ArrayList;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.title_layout)
    LinearLayout title_layout;

    //推荐
    private int current_recommend_index = 0;
    /**
     * Page number passed to get_home_recommend_word. The value 1000 means there are no more pages;
     * it is set when a page returns no entries.
     */
    private int current_page = 0;
    private RecommendModel recommendModel;
    @BindView(R.id.recommend_pinyin)
    TextView recommend_pinyin;
    @BindView(R.id.recommend_desc)
    TextView recommend_desc;
    @BindView(R.id.recommend_no_data_view)
    LinearLayout recommend_no_data_view;

    //tts
    private MediaPlayer mp = new MediaPlayer();
    @BindView(R.id.netword_view)
    ConstraintLayout netword_view;

    @BindView(R.id.input_photo)
    ImageView input_photo;
    @BindView(R.id.input_view)
    ShadowRelativeLayout input_view;
    @BindView(R.id.bushou_img)
    public ImageView bushou_img;
    @BindView(R.id.pinyin_img)
    public ImageView pinyin_img;
    @BindView(R.id.bihua_img)
    public ImageView bihua_img;
    @BindView(R.id.new_words_btn)
    ImageView new_words_btn;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }



    @Override

    protected void initView(Bundle savedInstanceState) {
        // Starts from an empty list so that the first callback's size checks have a list to read.
        recommendModel = new RecommendModel();
        recommendModel.setRet_array(new ArrayList<RecommendModel.RetArrayBean>());
        update_recommend();
    }

    private void update_recommend(){
        // Any callback that passes the isAdded check dismisses the loading layer 500 ms later.
        // When nothing has loaded at all, netword_view is also shown, and its button reloads.
        show_load();
        new NetApi().get_home_recommend_word(current_page, getActivity(), new NetApi.Recommend_block() {

            @Override
            public void get_result(final RecommendModel model, boolean success) {
                // The answer can arrive after the fragment is detached. It is dropped then,
                // because the code below needs the activity and the views.
                if (!isAdded()){
                    return;
                }

                // An empty page counts only once something has loaded: it is the end of the pages.
                if (success && model != null && model.getRet_array() != null && (model.getRet_array().size() > 0 || recommendModel.getRet_array().size() > 0)){
                    recommendModel.getRet_array().addAll(model.getRet_array());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Paging stops before the card is drawn again; an index that "next"
                            // moved past the last entry meanwhile wraps to the first.
                            if (model.getRet_array().size() <= 0){
                                current_page = 1000;
                                if (current_recommend_index >= recommendModel.getRet_array().size()) current_recommend_index = 0;
                            }
                            update_recommend_data();
                        }
                    });
                }

                // Checks the whole list, not this page. An error after earlier pages still hides
                // netword_view and keeps the card.
                if (recommendModel.getRet_array().size() <= 0){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clear_load();
                        }
                    },500);
                    netword_view.setVisibility(View.VISIBLE);
                }else{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clear_load();
                        }
                    },500);
                    netword_view.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so the saved-words button disappears once every CollectDB row
        // has been deleted elsewhere and comes back when one is added.
        if (realm.where(CollectDB.class).findAll().size() <= 0){
            new_words_btn.setVisibility(View.GONE);
        }else{
            new_words_btn.setVisibility(View.VISIBLE);
        }
    }

    private void update_recommend_data(){
        title_layout.removeAllViews();
        // Asks for the next page while fewer than three entries lie past the current one. With 10
        // entries, index 7 fails 7 < 7, so page+1 is fetched. If that page brings 10 more, the
        // callback redraws, 7 < 17 holds, and the card shows index 7. If it comes back empty,
        // current_page becomes 1000 and the card is drawn with no further fetch. An empty list
        // also fails the test, which is how the first page loads.
        if ((!(current_recommend_index < recommendModel.getRet_array().size() - 3)) && current_page != 1000){
            current_page += 1;
            update_recommend();
            return;
        }
        // Builds one 40 dp square cell for each UTF-16 char of the name. Each cell opens
        // WordDetailActivity for the whole name with is_search false.
        for (int i = 0; i < recommendModel.getRet_array().get(current_recommend_index).getName().length(); i++){
            String str = recommendModel.getRet_array().get(current_recommend_index).getName().substring(i,i+1);
            TextView textView = new TextView(requireActivity());
            textView.setBackground(requireActivity().getResources().getDrawable(R.drawable.shengciben_bg_ci));
            textView.setTextColor(requireActivity().getResources().getColor(R.color.color_ff8a06_100));
            textView.setTextSize(25);
            textView.getPaint().setFakeBoldText(true);
            textView.setText(str);
            textView.setGravity(Gravity.CENTER);
            title_layout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick())return;
                    Intent intent = new Intent(getActivity(), WordDetailActivity.class);
                    intent.putExtra("text",recommendModel.getRet_array().get(current_recommend_index).getName());
                    intent.putExtra("is_search",false);
                    getActivity().startActivity(intent);
                }
            });
            // Set again on every pass of the loop, but it is the same each time. The index is read
            // at click time, so it follows the card.
            title_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick())return;
                    Intent intent = new Intent(getActivity(), WordDetailActivity.class);
                    intent.putExtra("text",recommendModel.getRet_array().get(current_recommend_index).getName());
                    intent.putExtra("is_search",false);
                    getActivity().startActivity(intent);
                }
            });

            // Read after addView, which gives the TextView LinearLayout parameters; before that,
            // getLayoutParams would return null.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.width = dp2px(40);
            layoutParams.height = dp2px(40);
            layoutParams.setMargins(0,0,dp2px(12),0);
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
        }

        recommend_pinyin.setText(recommendModel.getRet_array().get(current_recommend_index).getPinyin());
        recommend_desc.setText(recommendModel.getRet_array().get(current_recommend_index).getDefinition());
    }

    private int dp2px(float dp){
        // At density 3, 40 dp gives 120 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private long lastTime = 0;

    @OnClick({R.id.recommend_no_data_reload,R.id.recommend_voice,R.id.recommend_reload,R.id.bushou_img,
            R.id.pinyin_img,R.id.bihua_img,R.id.recomment_view,R.id.input_photo,R.id.input_view,R.id.new_words_btn,R.id.netword_btn})
    void buttonClicked(View view){
        // One timestamp serves every button below, so any tap within 1000 ms of the last accepted
        // one is ignored.
        if ((System.currentTimeMillis() - lastTime)< 1000){
            return;
        }
        lastTime = System.currentTimeMillis();
        // Built for the three query shortcuts, which differ only in the type extra: pinyin_img 1,
        // bushou_img 2, bihua_img 3.
        Intent intent = new Intent(getActivity(), QueryActivity.class);

        switch (view.getId()){
            case R.id.netword_btn:
            case R.id.recommend_no_data_reload:
                // Reload discards all loaded entries and restarts from the first entry of page 0.
                current_page = 0;
                current_recommend_index = 0;
                recommendModel = new RecommendModel();
                recommendModel.setRet_array(new ArrayList<RecommendModel.RetArrayBean>());
                update_recommend();
                break;
            case R.id.bushou_img:
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.pinyin_img:
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.bihua_img:
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.input_photo:
                initPermission();
                break;
            case R.id.input_view:
                startActivity(new Intent(getActivity(),SearchActivity.class));
                break;
            case R.id.recommend_voice:
                // The index can point past the list, for example before any entry has loaded, so
                // it is checked before baike_tts is read.
                if (current_recommend_index >= recommendModel.getRet_array().size()){
                    return;
                }
                if (recommendModel.getRet_array().get(current_recommend_index).getBaike_tts() != null){
                    playAudio(recommendModel.getRet_array().get(current_recommend_index).getBaike_tts());
                }

                break;
            case R.id.new_words_btn:
                startActivity(new Intent(getActivity(),CenterActivity.class));
                break;
            case R.id.recomment_view:
                // Opens the detail only when an entry exists at the index and its name is not
                // empty, here with is_search true.
                if (recommendModel !=null && recommendModel.getRet_array() != null && recommendModel.getRet_array().size()>current_recommend_index && recommendModel.getRet_array().get(current_recommend_index)
                        .getName().length()>0) {
                    Intent detailIntent = new Intent(getActivity(), WordDetailActivity.class);
                    detailIntent.putExtra("text", recommendModel.getRet_array().get(current_recommend_index)
                            .getName());
                    detailIntent.putExtra("is_search", true);
                    startActivity(detailIntent);
                }
                break;
            case R.id.recommend_reload:
                // Wraps to the first entry only when paging has ended and the card shows the last
                // one. For example, with 5 entries and current_page at 1000, index 4 goes to 0.
                // Otherwise the index steps on, and update_recommend_data may fetch more before
                // drawing.
                if (current_page == 1000 && current_recommend_index == (recommendModel.getRet_array().size() - 1)){
                    current_recommend_index = 0;
                }else{
                    current_recommend_index += 1;
                }
                update_recommend_data();
                break;
        }
    }

    private void initPermission(){
        String[] CAMERA = new String[]{Manifest.permission.CAMERA};
        // Asks for CAMERA through NotifyUtil, tagged "camera1" with code 1033. CameraActivity is
        // started only when the permission is granted, with request code 1 for its result.
        NotifyUtil.permissionRequest(requireContext(), "camera1",
                1033, "相机权限:用于图片的拍摄并进行文字识别",
                CAMERA, new NotifyUtil.IHomePermissionCallback() {
                    @Override
                    public void onResult(boolean isPass) {
                        if (isPass) {
                            startActivityForResult(new Intent(getActivity(),CameraActivity.class),  1);

                        } else {
                            CommonUtil.showToast(requireContext(),"请到设置-应用-权限管理中开启相机权限");
                        }
                    }
                });
    }

    private AnyLayer load_layer;

    public void playAudio(String url){
        // MediaPlayer accepts setDataSource only in its idle state, so each play stops and
        // releases the old player and starts from a newly made one.
        release();
        try {
            mp.setDataSource(url);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs asynchronously. Start is called from onPrepared, which is posted to
            // the UI thread.
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HomeFragment.this.mp.start();
                        }
                    });
                }
            });
        } catch (IOException e) {
            // A bad data source only logs the trace, and nothing plays.
            e.printStackTrace();
        }
    }

    private void release(){
        if (mp != null){
            mp.stop();
            mp.reset();
            mp.release();
        }

        mp = new MediaPlayer();
    }

    @Override
    public void onDestroyView() {
        // mp is left null here. A later playAudio still works, because release skips a null player
        // and then builds a new one.
        mp.stop();
        mp.release();
        mp = null;
        super.onDestroyView();
    }

    private void show_load(){
        // Each call replaces load_layer, so clear_load can only dismiss the most recent layer. The
        // layer fades in and out over a dimmed background and closes on a tap outside it.
        load_layer = AnyLayer.with(requireActivity())
                .contentView(R.layout.dialog_word_detail_upload)
                .backgroundColorInt(ContextCompat.getColor(requireActivity(),
                        R.color.color_000000_40))
                .cancelableOnTouchOutside(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createAlphaOutAnim(content);
                    }
                });
        load_layer.show();
    }

    private void clear_load(){
        // Does nothing if the layer was never shown or has already closed, for example after a tap
        // outside it.
        if (load_layer != null && load_layer.isShow()){
            load_layer.dismiss();
        }
    }
}
