// Stand-in for the maker's hot-words library com.bafenyi.hot_words.ui.MyHotWordsView (not served
// here): an empty view.
package com.bafenyi.hot_words.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public class MyHotWordsView extends View {

    public MyHotWordsView(Context context) {
        super(context);
    }

    public MyHotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BFYBaseActivity activity, String appKey) {
    }
}
