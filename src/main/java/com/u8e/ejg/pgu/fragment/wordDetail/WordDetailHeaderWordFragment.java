/*
 * Builds the header for a single character from the first ret_array element. It shows the
 * character, its first radical and first stroke count, and the wubi code when one exists. For
 * every meaning it adds a pinyin chip to a FlexboxLayout, and each chip's speaker icon calls the
 * parent activity's playAudio with that meaning's first tone_py value. The parent activity is
 * taken from the constructor and reassigned in onAttach. update_ui runs from initView once the
 * views are bound.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;

public class WordDetailHeaderWordFragment extends BaseFragment {

    @BindView(R.id.word_content)
    TextView word_content;

    @BindView(R.id.pinyin_list)
    FlexboxLayout pinyin_list;

    @BindView(R.id.bushou)
    TextView bushou;

    @BindView(R.id.bihua)
    TextView bihua;

    @BindView(R.id.wubi)
    TextView wubi;

    private WordDetailActivity parent_activity;

    private WordDetailModel model;

    public WordDetailHeaderWordFragment() {
    }

    public WordDetailHeaderWordFragment(WordDetailActivity parent_activity, WordDetailModel model) {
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
        // Throws ClassCastException when the host activity is not a WordDetailActivity.
        parent_activity = (WordDetailActivity) requireActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_header_word;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        update_ui();
    }

    public void update_ui() {

        if (model == null) {
            return;
        }

        word_content.setText(model.getRet_array().get(0).getName().get(0));

        bushou.setText("部首：" + model.getRet_array().get(0).getWord_radicals().get(0));

        bihua.setText("笔画" + model.getRet_array().get(0).getStroke_count().get(0));

        // When the wubi list is null or empty, the wubi view keeps whatever text the layout gives
        // it.
        if (model.getRet_array().get(0).getWubi() != null && model.getRet_array().get(0).getWubi().size() > 0) {
            wubi.setText("五笔：" + model.getRet_array().get(0).getWubi().get(0));
        }

        // When the first meaning has exactly one tone_py entry, the radical line gets a 12dp
        // bottom margin. Two or more entries leave the layout's margin untouched.
        if (model.getRet_array().get(0).getMean_list().get(0).getTone_py().size() == 1) {
            ConstraintLayout.LayoutParams layout_params = (ConstraintLayout.LayoutParams) bushou.getLayoutParams();
            layout_params.bottomMargin = dp2px(12);
            bushou.setLayoutParams(layout_params);
        }

        for (int i = 0; i < model.getRet_array().get(0).getMean_list().size(); i++) {
            // Passing pinyin_list with attachToRoot false makes the inflated root get Flexbox
            // layout params without being attached yet. addView at the end of the loop attaches
            // it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_word_detail_header_pinyin, pinyin_list, false);

            TextView pinyin_text_view = view.findViewById(R.id.pinyin);

            pinyin_text_view.setText(model.getRet_array().get(0).getMean_list().get(i).getPinyin().get(0));

            // A lone pronunciation is enlarged to 24sp. With several meanings, every chip keeps
            // the layout's size.
            if (model.getRet_array().get(0).getMean_list().size() == 1) {
                pinyin_text_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }

            int index = i;

            view.findViewById(R.id.sound_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is a per-iteration copy, so each chip plays its own meaning. The model
                    // is read when the icon is tapped.
                    parent_activity.playAudio(model.getRet_array().get(0).getMean_list().get(index).getTone_py().get(0));
                }
            });

            pinyin_list.addView(view);
        }

    }

    private int dp2px(float value) {
        // Truncating conversion from dp to px. For example, 12dp at density 3.0 gives 36px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
