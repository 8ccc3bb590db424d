/*
 * Shows a free-drawing board captioned with the first name of the first result in the model passed
 * to the constructor. Two buttons step a counter in num_text_view between 1 and 5 and set the
 * board's paint width from it. A third button clears the drawing, and look_btn toggles whether the
 * caption shows. All four clicks arrive at buttonClicked, which tells them apart by view id.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rm.freedrawview.FreeDrawView;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;

public class WordDetailBoardFragment extends BaseFragment {

    /**
     * Set only by the one-argument constructor; when it is null, initView leaves the caption as
     * the layout defines it.
     */
    private WordDetailModel model;

    @BindView(R.id.board_title_lab)
    TextView board_title_lab;
    @BindView(R.id.num_text_view)
    TextView num_text_view;
    @BindView(R.id.board_view)
    FreeDrawView board_view;
    @BindView(R.id.look_btn)
    ImageView look_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_board;
    }

    public WordDetailBoardFragment() {

    }

    public WordDetailBoardFragment(WordDetailModel model) {
        this.model = model;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only null model and null list are guarded; get(0) on the result list and on its name
        // list still needs both to be non-empty.
        if (model != null && model.getRet_array() != null) {
            board_title_lab.setText(model.getRet_array().get(0).getName().get(0));
        }
    }

    @OnClick(value = {R.id.jian_btn, R.id.jia_btn, R.id.clear_btn, R.id.look_btn})
    void buttonClicked(View v) {
        switch (v.getId()) {
            case R.id.jian_btn:
                // The counter is parsed from the displayed text, so that text must always hold an
                // integer; 1 is the floor.
                if (Integer.parseInt(num_text_view.getText().toString()) == 1) {
                    return;
                }
                int jian = Integer.parseInt(num_text_view.getText().toString()) - 1;
                num_text_view.setText(String.valueOf(jian));
                // Width comes from the new value: stepping from 3 down to 2 gives (2+1)*3 = 9 dp.
                board_view.setPaintWidthDp((jian+1)*3);
                break;
            case R.id.jia_btn:
                if (Integer.parseInt(num_text_view.getText().toString()) == 5) {
                    return;
                }
                int jia = Integer.parseInt(num_text_view.getText().toString()) + 1;
                num_text_view.setText(String.valueOf(jia));
                // Stepping up uses another formula: 3 to 4 gives (4+2)*2 = 12 dp, and 1 up to 2
                // gives 8 dp where stepping down to 2 gives 9 dp; 5 is the ceiling.
                board_view.setPaintWidthDp((jia+2)*2);
                break;
            case R.id.clear_btn:
                board_view.clearDraw();
                break;
            case R.id.look_btn:
                // The selected state holds the toggle: selected means the caption is hidden and
                // the hide icon shows, unselected means the caption is visible again.
                look_btn.setSelected(!look_btn.isSelected());
                if (look_btn.isSelected()) {
                    look_btn.setImageDrawable(getResources().getDrawable(R.drawable.lianzi_icon_hide));
                    board_title_lab.setVisibility(View.GONE);
                }else {
                    look_btn.setImageDrawable(getResources().getDrawable(R.drawable.lianzi_icon_look));
                    board_title_lab.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
