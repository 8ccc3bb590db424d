/*
 * Shows the hot-words module view and initialises it with the hosting activity once the layout is
 * bound.
 */
package com.u8e.ejg.pgu.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.hot_words.ui.MyHotWordsView;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseFragment;

public class ModuleFragment extends BaseFragment {


    @Override
    protected void initView(Bundle savedInstanceState) {

        // requireActivity is cast to the base activity type, so hosting this fragment in any other
        // activity throws ClassCastException here.
        myHotWordsView.init((BFYBaseActivity) requireActivity(), "YOUR_HOT_WORDS_APP_KEY");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module;
    }

    @BindView(R.id.myHotWordsView)
    MyHotWordsView myHotWordsView;

    public void collapse_screen_view() {

    }
}
