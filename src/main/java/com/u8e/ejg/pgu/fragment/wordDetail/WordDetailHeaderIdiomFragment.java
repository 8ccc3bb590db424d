/*
 * Builds the header for a multi-character entry. Each character of the first name becomes a
 * tappable tile that opens a new WordDetailActivity for that single character. Each meaning
 * becomes a pinyin row whose speaker icon asks the parent activity to play that meaning's first
 * tone_py value. The model arrives only through the two-argument constructor. The parent activity
 * comes from that constructor and is reassigned in onAttach. initView calls update_ui once, after
 * the layout is bound.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;

public class WordDetailHeaderIdiomFragment extends BaseFragment {

    @BindView(R.id.title_layout)
    LinearLayout title_layout;

    @BindView(R.id.pinyin_layout)
    LinearLayout pinyin_layout;

    /**
     * Serves as the context for the created TextViews, as the sender of startActivity, and as the
     * target of playAudio.
     */
    private WordDetailActivity parent_activity;

    private WordDetailModel model;

    public WordDetailHeaderIdiomFragment(){
    }

    public WordDetailHeaderIdiomFragment(WordDetailActivity parent_activity, WordDetailModel model){
        this.parent_activity = parent_activity;
        this.model = model;
    }

    /**
     * A fragment has its activity only once attached, so the no-arg constructor that the system
     * uses to re-create it cannot take it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // WordDetailActivity.
        parent_activity = (WordDetailActivity) requireActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_header_idiom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        update_ui();
    }

    // dp转像素
    private int dp2px(float value) {
        // Converts density-independent pixels to pixels and truncates. At density 2.0, 50dp gives
        // 100px. It needs the fragment attached, because it reads the context's display metrics.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public void update_ui(){

        if(model == null){
            return;
        }

        // Every char index of the first name produces one tile, so a four-character idiom yields
        // four tiles.
        for(int i=0;i<model.getRet_array().get(0).getName().get(0).length();i++){
            String character = model.getRet_array().get(0).getName().get(0).substring(i, i + 1);

            TextView textView = new TextView(parent_activity);

            textView.setBackground(parent_activity.getResources().getDrawable(R.drawable.shengciben_bg_ci));
            textView.setTextColor(parent_activity.getResources().getColor(R.color.color_744335_100));
            textView.setTextSize(32);
            textView.getPaint().setFakeBoldText(true);
            textView.setText(character);
            textView.setGravity(Gravity.CENTER);

            // The view must be added before its layout params are read below. LinearLayout.addView
            // assigns default LinearLayout.LayoutParams, whereas a fresh TextView has null params.
            title_layout.addView(textView);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(parent_activity, WordDetailActivity.class);
                    // Opens a new detail screen for the tapped character, with is_search false.
                    intent.putExtra("text", textView.getText());
                    intent.putExtra("is_search", false);
                    parent_activity.startActivity(intent);
                }
            });

            LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams)textView.getLayoutParams();
            // Tiles are 50dp square with 8dp margins on the left and right. Weight 1 lets them
            // share any extra row width equally.
            layout_params.width = dp2px(50);
            layout_params.height = dp2px(50);
            layout_params.setMargins(dp2px(8),0,dp2px(8),0);
            layout_params.weight = 1;
            textView.setLayoutParams(layout_params);

        }

        for(int i=0;i<model.getRet_array().get(0).getMean_list().size();i++){
            // Inflating with a null parent drops the item root's layout params. addView below then
            // supplies LinearLayout defaults, which the cast further down depends on.
            View view = View.inflate(getContext(), R.layout.item_list_word_detail_header_pinyin,null);

            ImageView sound_img = view.findViewById(R.id.sound_img);

            TextView pinyin_text_view = view.findViewById(R.id.pinyin);

            pinyin_text_view.setText(model.getRet_array().get(0).getMean_list().get(i).getPinyin().get(0));

            pinyin_layout.addView(view);

            // A per-iteration copy, so each listener captures its own row index instead of the
            // loop variable.
            int index = i;

            sound_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is read at click time, so the audio follows whatever the model
                    // holds when the icon is tapped.
                    parent_activity.playAudio(model.getRet_array().get(0).getMean_list().get(index).getTone_py().get(0));
                }
            });

            LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams)view.getLayoutParams();
            layout_params.setMargins(dp2px(10),0,0,0);
            layout_params.weight = 1;
            view.setLayoutParams(layout_params);

        }

    }



}
