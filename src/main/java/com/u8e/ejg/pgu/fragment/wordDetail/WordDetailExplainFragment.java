/*
 * Shows the explanation tab for a looked-up entry, using the first element of the model's
 * ret_array. initView builds one plain-text block from every meaning and puts it in the basic
 * expandable view. For each meaning, the block holds the meaning's first pinyin in brackets,
 * followed by its definitions one per line. When detail meanings exist, the first one is converted
 * from HTML to plain text, passed through FindUtil.findSearch with a fixed colour, and shown in
 * the detail view. Without detail meanings, the detail container is hidden.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;
import com.u8e.ejg.pgu.uitls.FindUtil;

public class WordDetailExplainFragment extends BaseFragment {

    @BindView(R.id.basic_text_view)
    ExpandableTextView basic_text_view;

    @BindView(R.id.detail_text_view)
    ExpandableTextView detail_text_view;

    @BindView(R.id.detail_bottom_view)
    ConstraintLayout detail_view;

    /**
     * Set only by the one-argument constructor, so an instance made with the no-argument
     * constructor returns early in initView and fills no views.
     */
    private WordDetailModel model;

    private String text;

    public WordDetailExplainFragment(){

    }

    public WordDetailExplainFragment(WordDetailModel model){
        this.model = model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_explain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Only the first meaning's pinyin is checked. The loop below still reads
        // getPinyin().get(0) on every later meaning.
        if(model == null || model.getRet_array().get(0).getMean_list().get(0).getPinyin() == null){
            return;
        }

        String content = "";
        // Blocks are separated by one blank line, added only after a meaning that is not the last.
        // Meanings a (definitions x, y) and b (definition z) give "[a]\n\nx\ny\n\n[b]\n\nz\n".
        for(int i = 0; i< model.getRet_array().get(0).getMean_list().size(); i++){
            if(i == model.getRet_array().get(0).getMean_list().size() -1){
                content += "[" + model.getRet_array().get(0).getMean_list().get(i).getPinyin().get(0) + "]" + "\n\n";
                for (int j = 0; j< model.getRet_array().get(0).getMean_list().get(i).getDefinition().size(); j++) {
                    content += model.getRet_array().get(0).getMean_list().get(i).getDefinition().get(j) + "\n";
                }
            } else {
                content += "[" + model.getRet_array().get(0).getMean_list().get(i).getPinyin().get(0) + "]" + "\n\n";
                for (int j = 0; j< model.getRet_array().get(0).getMean_list().get(i).getDefinition().size(); j++) {
                    content += model.getRet_array().get(0).getMean_list().get(i).getDefinition().get(j) + "\n";
                }
                content += "\n";
            }
        }
        basic_text_view.setText(content);


        // Only the first detail entry is displayed, however many the list holds.
        if(model.getRet_array().get(0).getDetail_mean() != null && model.getRet_array().get(0).getDetail_mean().size() > 0){

            detail_view.setVisibility(View.VISIBLE);

            // Html.fromHtml turns the markup into styled text and toString drops the styling, so
            // findSearch receives plain text.
            SpannableString ss = FindUtil.findSearch(Color.parseColor("#ff511402"), Html.fromHtml(model.getRet_array().get(0).getDetail_mean().get(0)).toString());

            detail_text_view.setText(ss);

        } else {
            detail_view.setVisibility(View.GONE);
        }
    }

}
