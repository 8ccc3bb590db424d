/*
 * Lists saved CollectDB entries from a Realm query and picks one of three row layouts by each
 * entry's type: "word", "term", or any other type, which gets the idiom layout. A word row shows
 * the first pinyin, the radical and the stroke count; term and idiom rows show all pinyin readings
 * in brackets. Tapping a row opens WordDetailActivity for that entry's word with is_search false,
 * and taps are limited to one per second across all rows. getItemViewType and onBindViewHolder
 * must agree on the type strings, because the bind casts the holder to the class for that type.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.uitls.db.CollectDB;

import io.realm.RealmResults;

public class CenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context parent_context;

    private RealmResults<CollectDB> list_data;

    /**
     * Time in milliseconds of the last accepted tap. All rows share it, so a tap on any row blocks
     * taps on every row for 1000 ms. It starts at 0, so the first tap always passes.
     */
    private long lastTime;

    public class WordHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView pinyin;
        TextView bushou;
        TextView bihua;
        ConstraintLayout bottom_view;
        TextView type_title;

        public WordHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            pinyin = itemView.findViewById(R.id.pinyin);
            bushou = itemView.findViewById(R.id.bushou);
            bihua = itemView.findViewById(R.id.bihua);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            type_title = itemView.findViewById(R.id.type_title);
        }
    }

    public class TermsHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView desc;
        ConstraintLayout bottom_view;
        TextView type_title;

        public TermsHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            type_title = itemView.findViewById(R.id.type_title);
        }
    }

    public class IdiomHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView desc;
        ConstraintLayout bottom_view;
        TextView type_title;

        public IdiomHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            type_title = itemView.findViewById(R.id.type_title);
        }
    }

    /**
     * The results object is stored as given, not copied into a list, so the row count and contents
     * are read from the query each time they are needed.
     */
    public CenterListAdapter(RealmResults<CollectDB> list_data, Context parent_context) {
        this.parent_context = parent_context;
        this.list_data = list_data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // the view type names the row's layout, see getItemViewType
        if (viewType == 0) {
            return new CenterListAdapter.WordHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_list_word, parent, false));
        } else if (viewType == 1) {
            return new CenterListAdapter.TermsHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_list_terms, parent, false));
        } else {
            return new CenterListAdapter.IdiomHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_list_idiom, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // An entry whose type is none of the three strings gets the idiom layout from
        // getItemViewType, but none of these branches sets its text.
        if (list_data.get(position).getType().equals("word")) {
            CenterListAdapter.WordHolder wordHolder = (CenterListAdapter.WordHolder) holder;
            wordHolder.bottom_view.setBackgroundResource(R.drawable.shengciben_bg);
            wordHolder.type_title.setVisibility(View.GONE);
            wordHolder.title.setText(list_data.get(position).getWord());
            // Only the first comma-separated reading is shown: "hǎo,hào" is shown as "hǎo".
            wordHolder.pinyin.setText(list_data.get(position).getPinyins().split(",")[0]);
            wordHolder.bushou.setText("部首：" + list_data.get(position).getBushou());
            wordHolder.bihua.setText("笔画：" + list_data.get(position).getBihua());
        } else if (list_data.get(position).getType().equals("term")) {
            CenterListAdapter.TermsHolder termsHolder = (CenterListAdapter.TermsHolder) holder;
            termsHolder.bottom_view.setBackgroundResource(R.drawable.shengciben_bg_ciyu);
            termsHolder.title.setText(list_data.get(position).getWord());
            termsHolder.type_title.setVisibility(View.GONE);

            // Each reading goes in brackets with two spaces between them: "a,b" becomes "[a]
            // [b]". An empty pinyin string gives "[]", because split returns one empty element.
            String[] pinyins = list_data.get(position).getPinyins().split(",");
            String pinyinStr = "";
            for (int i = 0; i < pinyins.length; i++) {
                if (i == pinyins.length - 1) {
                    pinyinStr += "[" + pinyins[i] + "]";
                } else {
                    pinyinStr += "[" + pinyins[i] + "]  ";
                }
            }
            termsHolder.desc.setText(pinyinStr);
        } else if (list_data.get(position).getType().equals("idiom")) {
            CenterListAdapter.IdiomHolder idiomHolder = (CenterListAdapter.IdiomHolder) holder;
            idiomHolder.bottom_view.setBackgroundResource(R.drawable.shengciben_bg);
            idiomHolder.title.setText(list_data.get(position).getWord());
            idiomHolder.type_title.setVisibility(View.GONE);

            // Uses the same bracket format as term rows: "a,b,c" becomes "[a]  [b]  [c]".
            String[] pinyins = list_data.get(position).getPinyins().split(",");
            String pinyinStr = "";
            for (int i = 0; i < pinyins.length; i++) {
                if (i == pinyins.length - 1) {
                    pinyinStr += "[" + pinyins[i] + "]";
                } else {
                    pinyinStr += "[" + pinyins[i] + "]  ";
                }
            }
            idiomHolder.desc.setText(pinyinStr);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap within 1000 ms of the last accepted tap is dropped, so a fast double tap
                // opens only one detail screen.
                if (System.currentTimeMillis() - lastTime < 1000) {
                    return;
                }

                lastTime = System.currentTimeMillis();

                Intent intent = new Intent(parent_context, WordDetailActivity.class);
                // The word is read from list_data when the tap happens, not when the row was
                // bound.
                intent.putExtra("text", list_data.get(position).getWord());
                intent.putExtra("is_search", false);
                parent_context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for "word", 1 for "term", 2 for the rest: a holder is only reused for a row of the same
        // layout, even after rows are deleted and others move up to its position.
        return list_data.get(position).getType().equals("word") ? 0 : list_data.get(position).getType().equals("term") ? 1 : 2;
    }
}
