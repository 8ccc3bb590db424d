/*
 * Connects the fragment's recycle_list and title fields to the views with those ids in the
 * inflated layout, and fails if either is missing or of the wrong type. On unbind it clears both
 * fields.
 */
package com.u8e.ejg.pgu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CenterViewPagerFragment_ViewBinding implements Unbinder {
    private CenterViewPagerFragment target;

    public CenterViewPagerFragment_ViewBinding(CenterViewPagerFragment target, View source) {
        this.target = target;

        target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", SwipeRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        CenterViewPagerFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_list = null;
        target.title = null;
    }
}
