/*
 * Recycler adapter over saved search-history records from a Realm query. It picks one of three row
 * layouts for each record by its type string. "word" rows show the word, its first pinyin and its
 * labelled bushou and bihua values. "term" rows and rows of every other type show the word with
 * each pinyin bracketed. Tapping a row opens WordDetailActivity with the word and an is_search
 * flag; on term rows, tapping the title, the pinyin text or the click view does the same. Every
 * click handler shares one lastTime field, so an accepted tap blocks all taps in the adapter for
 * one second.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.uitls.db.SearchHistoryDB;

import io.realm.RealmResults;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context parent_context;
    /**
     * Indexed directly by position in every bind and click; getItemCount reports its current size.
     */
    private RealmResults<SearchHistoryDB> list_data;
    /**
     * Time in ms of the last accepted tap, shared by all rows and all their click handlers.
     */
    private long lastTime;

    public SearchHistoryAdapter(RealmResults<SearchHistoryDB> list_data, Context context) {
        this.parent_context = context;
        this.list_data = list_data;
    }

    /**
     * Because each position is its own view type, viewType indexes straight into the list, and
     * holders are not shared between positions with different types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // the view type is the item position, see getItemViewType
        if (list_data.get(viewType).getType().equals("word")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_word, parent, false);
            return new WordHolder(view);
        } else if (list_data.get(viewType).getType().equals("term")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_terms, parent, false);
            return new TermsHolder(view);
        } else {
            // Any type other than "word" and "term" gets the idiom layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_idiom, parent, false);
            return new IdiomHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WordHolder) {
            WordHolder wordHolder = (WordHolder) holder;
            wordHolder.title.setText(list_data.get(position).getWord());
            // Only the first comma-separated pinyin is shown; for example "x,y" shows "x".
            wordHolder.pinyin.setText(list_data.get(position).getPinyins().split(",")[0]);
            wordHolder.bushou.setText("部首：" + list_data.get(position).getBushou());
            wordHolder.bihua.setText("笔画：" + list_data.get(position).getBihua());
        } else if (holder instanceof TermsHolder) {
            TermsHolder termsHolder = (TermsHolder) holder;
            termsHolder.title.setText(list_data.get(position).getWord());
            String pinyinStr = "";
            String[] pinyins = list_data.get(position).getPinyins().split(",");
            // Each pinyin is bracketed, with two spaces between entries and none after the last;
            // for example "x,y" becomes "[x]  [y]".
            for (int i = 0; i < pinyins.length; i++) {
                if (i == pinyins.length - 1) {
                    pinyinStr = pinyinStr + "[" + pinyins[i] + "]";
                } else {
                    pinyinStr = pinyinStr + "[" + pinyins[i] + "]" + "  ";
                }
            }
            termsHolder.desc.setText(pinyinStr);
            // The click view, title and pinyin text each get the same action as the whole row, so
            // a tap on any of them opens the detail screen.
            termsHolder.click_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignored when it comes within 1000 ms of the last accepted tap anywhere in
                    // this adapter.
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        return;
                    }
                    lastTime = System.currentTimeMillis();
                    Intent intent = new Intent(parent_context, WordDetailActivity.class);
                    // Uses the position captured at bind time, and reads the word from the list
                    // when the tap happens.
                    intent.putExtra("text", list_data.get(position).getWord());
                    intent.putExtra("is_search", true);
                    parent_context.startActivity(intent);
                }
            });
            termsHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        return;
                    }
                    lastTime = System.currentTimeMillis();
                    Intent intent = new Intent(parent_context, WordDetailActivity.class);
                    intent.putExtra("text", list_data.get(position).getWord());
                    intent.putExtra("is_search", true);
                    parent_context.startActivity(intent);
                }
            });
            termsHolder.desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        return;
                    }
                    lastTime = System.currentTimeMillis();
                    Intent intent = new Intent(parent_context, WordDetailActivity.class);
                    intent.putExtra("text", list_data.get(position).getWord());
                    intent.putExtra("is_search", true);
                    parent_context.startActivity(intent);
                }
            });
        } else if (holder instanceof IdiomHolder) {
            IdiomHolder idiomHolder = (IdiomHolder) holder;
            idiomHolder.title.setText(list_data.get(position).getWord());
            String pinyinStr = "";
            // Built the same way as the term row's pinyin text.
            String[] pinyins = list_data.get(position).getPinyins().split(",");
            for (int i = 0; i < pinyins.length; i++) {
                if (i == pinyins.length - 1) {
                    pinyinStr = pinyinStr + "[" + pinyins[i] + "]";
                } else {
                    pinyinStr = pinyinStr + "[" + pinyins[i] + "]" + "  ";
                }
            }
            idiomHolder.desc.setText(pinyinStr);
        }
        // Set for every row type, so word and idiom rows also open the detail screen when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastTime < 1000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                Intent intent = new Intent(parent_context, WordDetailActivity.class);
                intent.putExtra("text", list_data.get(position).getWord());
                intent.putExtra("is_search", true);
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
        // Returning the position makes every row a distinct view type, which lets
        // onCreateViewHolder find the record whose type picks the layout.
        return position;
    }

    /**
     * Holder for the fallback layout, holding the title and bracketed pinyin views.
     */
    public class IdiomHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;

        public IdiomHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);

        }
    }

    /**
     * Term row holder; click_view is a separate tappable area with the same action as the row.
     */
    public class TermsHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;
        View click_view;

        public TermsHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
            click_view  = view.findViewById(R.id.click_view);
        }
    }

    /**
     * Word row holder, with the title, first pinyin, bushou and bihua views.
     */
    public class WordHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView pinyin;
        TextView bushou;
        TextView bihua;

        public WordHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            pinyin = view.findViewById(R.id.pinyin);
            bushou = view.findViewById(R.id.bushou);
            bihua = view.findViewById(R.id.bihua);
        }
    }


}
