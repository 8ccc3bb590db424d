/*
 * Lists example sentences for the entry shown. When juzi_array is empty, the fragment puts a
 * no-data fragment carrying a fixed message into the no_data container. Otherwise a vertical
 * RecyclerView shows one row per sentence. Each row has a one-based number and the text name + "；"
 * + sentence, with the name and the separator drawn bold in orange. The adapter reads model
 * directly, so it is attached only after initView has confirmed that model is non-null and the
 * list is non-empty.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;

public class WordDetailSentenceFragment extends BaseFragment {

    private WordDetailNoDataFragment wordDetailNoDataFragment;

    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;

    private LinearLayoutManager recycle_list_layout_manager;

    private WordDetailModel model;

    //要显示列表的Adapter
    protected RecyclerView.Adapter recycle_list_adapter = new RecyclerView.Adapter() {

        //创建ViewHolder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //获取item_list布局
            return new CustomViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_word_detail_sentence, parent, false));
        }

        //给ViewHolder项目赋值
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CustomViewHolder custom_view_holder = (CustomViewHolder) holder;

            // The addition runs left to right, so position is incremented before string
            // conversion. Position 0 shows "1", not "01".
            custom_view_holder.num_text_view.setText(position + 1 + "");

            SpannableString spannableString = new SpannableString(model.getRet_array().get(0).getName().get(0) + "；" + model.getJuzi_array().get(position));

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffff8103"));
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The end index is the name's length plus one, so the separator is covered too. For
            // the name "学" the span runs 0 to 2 over "学；". INCLUSIVE_EXCLUSIVE means text inserted
            // at the start would take the style but text appended at the end would not.
            spannableString.setSpan(colorSpan, 0, model.getRet_array().get(0).getName().get(0).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldSpan, 0, model.getRet_array().get(0).getName().get(0).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            custom_view_holder.title.setText(spannableString);
        }

        @Override
        public int getItemCount() {
            // Dereferences model, so this adapter must not be attached while model is null.
            return model.getJuzi_array().size();
        }


        // Caches the number and sentence views for each row, so binding does not search the
        // hierarchy again.
        class CustomViewHolder extends RecyclerView.ViewHolder {

            TextView num_text_view;
            TextView title;

            public CustomViewHolder(View itemView){
                super(itemView);

                num_text_view = itemView.findViewById(R.id.num_text_view);
                title = itemView.findViewById(R.id.title);

            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_sentence;
    }

    public WordDetailSentenceFragment(){

    }

    public WordDetailSentenceFragment(WordDetailModel model){
        this.model = model;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if(model == null){
            return;
        }

        if (model.getJuzi_array().size() <= 0) {

            wordDetailNoDataFragment = new WordDetailNoDataFragment("抱歉，暂未收录造句");
            // Swaps any fragment in the no_data container for the message fragment. The commit is
            // asynchronous, so the message appears after the transaction runs.
            getFragmentManager().beginTransaction().replace(R.id.no_data, wordDetailNoDataFragment).commit();

        } else {

            recycle_list_layout_manager = new LinearLayoutManager(getContext());
            recycle_list_layout_manager.setOrientation(RecyclerView.VERTICAL);
            // Rows are stacked vertically by the layout manager set here. Without a layout manager
            // the RecyclerView lays out no rows.
            recycle_list.setLayoutManager(recycle_list_layout_manager);
            recycle_list.setAdapter(recycle_list_adapter);
            recycle_list_adapter.notifyDataSetChanged();

        }
    }

}
