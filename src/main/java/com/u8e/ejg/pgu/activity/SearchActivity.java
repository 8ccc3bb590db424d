/*
 * Each edit of the search field calls search with the trimmed text. Empty text shows every
 * SearchHistoryDB row through a new SearchHistoryAdapter. Other text is sent through NetApi, and a
 * successful answer fills the one SearchListAdapter. The list view swaps between these two
 * adapters as the mode changes. No edit happens at launch, so onResume is what first shows the
 * history.
 */
package com.u8e.ejg.pgu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.adapter.SearchHistoryAdapter;
import com.u8e.ejg.pgu.adapter.SearchListAdapter;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.uitls.NetApi.NetApi;
import com.u8e.ejg.pgu.uitls.db.SearchHistoryDB;

/**
 * Lists the search suggestions for the typed text, or the search history while the field is
 * empty.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.list_view)
    RecyclerView list_view;

    private SearchListAdapter search_list_adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list_view.setLayoutManager(new LinearLayoutManager(this));
        // One suggestion adapter is reused for every query. It starts with null data and is
        // attached to the list only after a successful answer.
        search_list_adapter = new SearchListAdapter(null, this);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty and shows the history. For example " 山
                // " searches for "山".
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history may have grown while a word was open.
        if (search_edit.getText().toString().trim().isEmpty()) {
            show_history();
        }
    }

    private void search(String key) {
        if (key.isEmpty()) {
            show_history();
            return;
        }
        // The callback keeps key, so it can be compared with the field's text when the answer
        // arrives. A failed query leaves the list unchanged.
        new NetApi().query(key, this, (data, isSuccess) -> {
            // An answer for text that has changed since is dropped.
            if (isSuccess && key.equals(search_edit.getText().toString().trim())) {
                search_list_adapter.setData(data);
                // The adapter is set again on every answer because the list may be showing the
                // history adapter at that moment.
                list_view.setAdapter(search_list_adapter);
                search_list_adapter.notifyDataSetChanged();
            }
        });
    }

    private void show_history() {
        // A new adapter is built on every call, over all history rows.
        list_view.setAdapter(new SearchHistoryAdapter(realm.where(SearchHistoryDB.class).findAll(), this));
    }

    @OnClick(R.id.pop_icon)
    void buttonClicked(View view) {
        finish();
    }
}
