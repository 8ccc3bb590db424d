/*
 * Shows a single message in its title view, supplied through the constructor. With the no-argument
 * constructor the text is null, so the title shows empty text.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseFragment;

public class WordDetailNoDataFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;

    private String title_str;

    public WordDetailNoDataFragment(){
    }

    public WordDetailNoDataFragment(String title_str){
        this.title_str = title_str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_no_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(title_str);
    }

}
