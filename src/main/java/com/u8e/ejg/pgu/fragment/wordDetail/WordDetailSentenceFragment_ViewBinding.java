/*
 * Binds the RecyclerView with id recycle_list from the given source view into the target
 * fragment's recycle_list field when constructed; unbind clears that field and drops the target
 * reference.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class WordDetailSentenceFragment_ViewBinding implements Unbinder {
    private WordDetailSentenceFragment target;

    public WordDetailSentenceFragment_ViewBinding(WordDetailSentenceFragment target, View source) {
        this.target = target;

        target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WordDetailSentenceFragment target = this.target;
        // A second unbind finds target already null and throws here, so unbind may run only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_list = null;
    }
}
