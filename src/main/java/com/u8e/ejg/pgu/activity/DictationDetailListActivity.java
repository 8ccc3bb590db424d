/*
 * Shows a grid of dictation entries for one category and lets the user start a dictation session
 * over them. initView reads the intent extras, wires the switch between the "word" and "term"
 * types and builds the empty list in set_detail_list_view; get_data then fetches entries of the
 * current type through NetApi and copies them into the shared dictationDetailModel. That model is
 * handed to the adapter, counted in the ready dialog and passed to DictationDetailActivity. When
 * that screen returns with is_end set to "true", a finish dialog offers to restart it with the
 * same model.
 */
package com.u8e.ejg.pgu.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.adapter.DictationDetailAdapter;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.model.DictationDetailModel;
import com.u8e.ejg.pgu.uitls.NetApi.NetApi;

import java.util.ArrayList;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DictationDetailListActivity extends BaseActivity {
    /**
     * Current entry type sent with each request, "word" or "term"; it starts from the intent extra
     * and the switch callback changes it.
     */
    private String type ;
    /**
     * One instance shared with the adapter; get_data replaces its list rather than the object, so
     * the adapter keeps the same reference.
     */
    private DictationDetailModel dictationDetailModel;
    /**
     * Each show_load call overwrites this, so clear_load dismisses whichever layer it holds at
     * that moment.
     */
    private AnyLayer load_layer;
    private AnyLayer ready_layer; //听写开始前的弹框
    /**
     * get_data switches its span count between 4 and 2 depending on type.
     */
    private GridLayoutManager dictation_layout_manager;
    DictationDetailAdapter dictation_list_view_adapter;

    @BindView(R.id.no_data_view)
    ConstraintLayout no_data_view;//无数据
    @BindView(R.id.switch_button)
    FSwitchButton switch_button; //词汇或词组 切换

    @BindView(R.id.switch_first_text)
    TextView switch_first_text; //词组

    @BindView(R.id.switch_second_text)
    TextView switch_second_text; //词汇

    @BindView(R.id.title_text)
    TextView title_text;

    @BindView(R.id.list_view)
    RecyclerView list_view;

    @OnClick({R.id.pop_icon, R.id.tingxie_btn})
    void buttonClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_icon: //返回按钮
                finish();
                break;
            case R.id.tingxie_btn: //开始听写按钮
                // Opens a confirmation dialog instead of starting dictation directly; that
                // dialog's start button launches DictationDetailActivity.
                show_ready_dialog();
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_dictation_detail_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "type" extra is required here, since it is compared with "term" a few lines below.
        type = getIntent().getStringExtra("type");
        title_text.setText(getIntent().getStringExtra("title"));
        // Checked means "term" and unchecked means "word"; each change recolours the two labels to
        // highlight the active one and reloads data for the new type.
        switch_button.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton switchButton) {
                if (checked) {
                    type = "term";
                    switch_first_text.setTextColor(getResources().getColor(R.color.color_ff8a06_60));
                    switch_second_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));

                } else {
                    type = "word";
                    switch_first_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
                    switch_second_text.setTextColor(getResources().getColor(R.color.color_ff8a06_60));
                }
                get_data();
            }
        });


        // In the "term" branch the switch is set to checked, and its callback sets type and calls
        // get_data when it fires; other types load directly.
        if (type.equals("term")) { //上一页点开词组
            switch_button.setChecked( type.equals("term"), false, true);
        } else {
            get_data();
        }
        // Creates the model, adapter and layout manager that get_data's response handler writes
        // into.
        set_detail_list_view();
    }

    /**
     * Shows a loading layer, then requests entries for the cate, grade and value extras plus type;
     * type is read at call time, so a toggle fetches the newly chosen type.
     */
    private void get_data() {
        show_load();
        new NetApi().get_dictation_detail(this,
                getIntent().getStringExtra("cate"), type,
                getIntent().getStringExtra("grade"),
                getIntent().getStringExtra("value"),
                new NetApi.Dictation_detail_block() {
                    @Override
                    public void get_result(DictationDetailModel model, boolean isSuccess) {
                        // The loading layer is dismissed 800 ms after any response, success or
                        // not, on a Handler created on the thread running this callback.
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                clear_load();
                            }
                        };
                        handler.postDelayed(r, 800);
                        if (isSuccess) {
                            // Non-empty result: words use 4 columns and terms 2, so 10 words fill
                            // 3 rows (4+4+2) while 10 terms take 5 rows.
                            if (model.getRet_array().size() > 0) {
                                no_data_view.setVisibility(View.GONE);
                                if (type.equals("word"))
                                    dictation_layout_manager.setSpanCount(4);
                                else
                                    dictation_layout_manager.setSpanCount(2);
                                dictation_list_view_adapter.setType(type);
                                // Copies the new list into the shared model instead of replacing
                                // the model, so the adapter built with it shows the data after
                                // notifyDataSetChanged.
                                dictationDetailModel.setRet_array(model.getRet_array());
                                dictation_list_view_adapter.notifyDataSetChanged();
                            } else {
                                // An empty result shows the no-data view but leaves the previous
                                // list in the model and the grid.
                                no_data_view.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A failed request is handled the same way as an empty one.
                            no_data_view.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void set_detail_list_view() {
        dictationDetailModel = new DictationDetailModel();
        dictationDetailModel.setRet_array(new ArrayList<>());
        dictation_list_view_adapter = new DictationDetailAdapter(dictationDetailModel,this);
        // Starts at 4 columns, the span get_data uses for "word"; the override always allows
        // vertical scrolling.
        dictation_layout_manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        list_view.setLayoutManager(dictation_layout_manager);
        list_view.setAdapter(dictation_list_view_adapter);
    }

    private void show_load() {
        // Each call builds a new layer and stores only the latest reference; a tap outside
        // dismisses it before the delayed clear.
        load_layer = AnyLayer.with(this)
                .contentView(R.layout.dialog_word_detail_upload)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_40))
                .cancelableOnTouchOutside(true).
                        contentAnim(new LayerManager.IAnim() {
                            @Override
                            public Animator inAnim(View target) {
                                return AnimHelper.createAlphaInAnim(target);
                            }

                            @Override
                            public Animator outAnim(View target) {
                                return AnimHelper.createAlphaOutAnim(target);
                            }
                        })
                .show();
    }

    private void clear_load() {
        // Skips the dismiss when the layer is missing or already hidden, for example after the
        // user tapped outside before the 800 ms delay ended.
        if (load_layer != null && load_layer.isShow())
            load_layer.dismiss();
    }


    private void show_ready_dialog() {
        // Returns early while a ready dialog is already showing, so repeated taps on the start
        // button do not stack dialogs.
        if (ready_layer != null && ready_layer.isShow())
            return;
        ready_layer = AnyLayer.with(this)
                .contentView(R.layout.dialog_ready_dictation)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_40))
                .cancelableOnTouchOutside(true)
                .gravity(Gravity.CENTER)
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
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView desc_text = anyLayer.getView(R.id.desc_text);
                        // The count is read from the model when the dialog is bound, so it
                        // reflects the last successful load; the text gives that count and says
                        // each word is read twice.
                        desc_text.setText("本次生词数" + Integer.toString(dictationDetailModel.getRet_array().size()) + "个，每个词读2遍");
                    }
                })
                .onClick(R.id.btn_star, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Ignores the tap when DictationDetailActivity is already on top, so quick
                        // repeated taps do not launch it twice.
                        boolean contains_dic = ActivityUtils.getTopActivity() instanceof DictationDetailActivity;
                        if (contains_dic)
                            return;
                        anyLayer.dismiss();
                        Intent intent = new Intent(DictationDetailListActivity.this, DictationDetailActivity.class);
                        // Putting the model object in the intent requires DictationDetailModel to
                        // be Parcelable or Serializable.
                        intent.putExtra("model",dictationDetailModel);
                        intent.putExtra("title",title_text.getText());
                        // Request code 1 is the value onActivityResult checks for.
                        startActivityForResult(intent,1);
                    }
                })
                .onClick(R.id.ivDismiss, new LayerManager.OnLayerClickListener() {    //dialog上的x按钮
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns for request code 1 are handled, and the finish dialog appears
        // only when the "is_end" extra equals "true".
        if (requestCode==1&&resultCode==RESULT_OK) {
            if (data.getStringExtra("is_end").equals("true"))
                AnyLayer.with(this)
                        .contentView(R.layout.dialog_dictation_over)
                        .backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_20))
                        .gravity(Gravity.CENTER)
                        .contentAnim(new LayerManager.IAnim() {
                            @Override
                            public Animator inAnim(View target) {
                                return AnimHelper.createAlphaInAnim(target);
                            }

                            @Override
                            public Animator outAnim(View target) {
                                return AnimHelper.createAlphaOutAnim(target);
                            }
                        }).bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // This local shadows the activity's title_text only inside bind; the
                        // restart click below reads the activity field again.
                        TextView title_text = anyLayer.getView(R.id.title_text);
                        TextView cancle = anyLayer.getView(R.id.cancle);
                        TextView sure = anyLayer.getView(R.id.sure);
                        // Relabels the dialog: the title says the dictation has ended, cancle
                        // restarts and sure ends.
                        title_text.setText("本次听写已结束");
                        cancle.setText("重新开始");
                        sure.setText("结束");
                    }
                }).onClickToDismiss(R.id.sure).onClick(R.id.cancle, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        Intent intent = new Intent(DictationDetailListActivity.this, DictationDetailActivity.class);
                        intent.putExtra("model",dictationDetailModel);
                        intent.putExtra("title",title_text.getText());
                        startActivityForResult(intent,1);
                    }
                }).show();
        }
    }
}
