/*
 * Lists the word groups and the idioms of the model's first result in two three-column grids, each
 * collapsed to its first 9 entries until its expand image is tapped. update_ui copies those first
 * entries into dictionary_arr and idiom_arr and decides which sections, the divider and the
 * empty-state message show. initView attaches the layout managers and adapters before calling it.
 * When a section is expanded, its adapter reads the full list straight from the model, and tapping
 * an item opens WordDetailActivity for that item's text with is_search set to false. When the
 * result's type is not "word", the two headings take the synonym and antonym strings.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;

import java.util.ArrayList;

public class WordDetailDictionaryFragment extends BaseFragment {

    /**
     * Set only through the one-argument constructor; when it is null, initView returns before
     * attaching any adapter.
     */
    private WordDetailModel model;

    @BindView(R.id.dictionary_view)
    ConstraintLayout dictionary_view;
    @BindView(R.id.dictionary_list)
    RecyclerView dictionary_list;
    @BindView(R.id.dictionary_expand_img)
    ImageView dictionary_expand_img;
    @BindView(R.id.idiom_view)
    ConstraintLayout idiom_view;
    @BindView(R.id.no_data_view)
    FrameLayout no_data_view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.idiom_list)
    RecyclerView idiom_list;
    @BindView(R.id.idiom_expand_img)
    ImageView idiom_expand_img;
    @BindView(R.id.hor_img)
    ImageView hor_img;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.bottom_title)
    TextView bottom_title;

    private GridLayoutManager dictionary_layout_manager;

    /**
     * Collapsed copy of up to 9 word-group names, cleared and refilled by update_ui.
     */
    private ArrayList<String> dictionary_arr = new ArrayList<>();
    /**
     * True while the word-group grid is expanded; the adapter then reads the model instead of
     * dictionary_arr.
     */
    private boolean dictionary_show = false;
    protected RecyclerView.Adapter dictionary_adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_word_detail_idiom, parent, false);
            return new CustomViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CustomViewHolder customViewHolder = ((CustomViewHolder) holder);
            // This branch and getItemCount test the same flag, so a position never runs past the
            // list it is read from.
            if (dictionary_show) {
                customViewHolder.title.setText(model.getRet_array().get(0).getZuci_array().getRet_array().get(position).getName().get(0));
            } else {
                customViewHolder.title.setText(dictionary_arr.get(position));
            }
            // The listener always indexes the model's full list; collapsed positions 0 to 8 hold
            // the same names as dictionary_arr, so either mode opens the word that was tapped.
            customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WordDetailActivity.class);
                    intent.putExtra("text", model.getRet_array().get(0).getZuci_array().getRet_array().get(position).getName().get(0));
                    intent.putExtra("is_search", false);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Expanded, the count is the model's full list, for example 15 cells instead of 9 when
            // collapsed.
            if (dictionary_show) {
                return model.getRet_array().get(0).getZuci_array().getRet_array().size();
            }
            return dictionary_arr.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            TextView title;

            public CustomViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }
        }

        private int dp2px(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
        }
    };

    private GridLayoutManager idiom_layout_manager;

    private ArrayList<String> idiom_arr = new ArrayList<>();
    private boolean idiom_show = false;
    protected RecyclerView.Adapter idiom_adapter = new RecyclerView.Adapter() {
        // shared by all items so that quick taps on different idioms are throttled too
        private long lastTime;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_word_detail_idiom, parent, false);
            return new CustomViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CustomViewHolder customViewHolder = ((CustomViewHolder) holder);
            // Same source switch as the word-group adapter, driven here by idiom_show.
            if (idiom_show) {
                customViewHolder.title.setText(model.getIdiom_array().get(position));
            } else {
                customViewHolder.title.setText(idiom_arr.get(position));
            }
            customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted tap are dropped. If a tap is
                    // accepted at 5000 ms, one at 5800 is ignored and one at 6000 opens, because
                    // 1000 is not less than 1000.
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        return;
                    }
                    lastTime = System.currentTimeMillis();
                    Intent intent = new Intent(getActivity(), WordDetailActivity.class);
                    // Indexes the model's idiom list, whose first 9 entries match idiom_arr, so
                    // collapsed and expanded cells open the same text.
                    intent.putExtra("text", model.getIdiom_array().get(position));
                    intent.putExtra("is_search", false);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (idiom_show) {
                return model.getIdiom_array().size();
            }
            return idiom_arr.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            TextView title;

            public CustomViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }
        }

        private int dp2px(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_detail_dictionary;
    }

    public WordDetailDictionaryFragment() {

    }

    public WordDetailDictionaryFragment(WordDetailModel model) {
        this.model = model;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (model == null) {
            return;
        }
        // Three columns, and the grid refuses vertical scrolling of its own.
        dictionary_layout_manager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dictionary_list.setLayoutManager(dictionary_layout_manager);
        dictionary_list.setAdapter(dictionary_adapter);

        idiom_layout_manager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        idiom_list.setLayoutManager(idiom_layout_manager);
        idiom_list.setAdapter(idiom_adapter);

        // Runs after both adapters are attached, so its notifyDataSetChanged calls reach the
        // grids.
        update_ui();
    }

    /**
     * Rebuilds the collapsed lists and section visibility from the model. The first statement
     * already reads the model and the first result's type, so the model must be non-null with
     * non-empty result and type lists. The later null test matters for dictionary_view, which is
     * null until views are bound and again after unbind.
     */
    public void update_ui() {
        if (!model.getRet_array().get(0).getType().get(0).equals("word")) {
            top_title.setText(getResources().getString(R.string.detailSynonym));
            bottom_title.setText(getResources().getString(R.string.detailAntonym));
        }

        if (model != null && dictionary_view != null) {
            // Cleared first so that repeated calls rebuild the lists rather than append to them.
            dictionary_arr.clear();
            idiom_arr.clear();

            if (model.getRet_array().get(0).getZuci_array() != null && model.getRet_array().get(0).getZuci_array().getRet_array().size() > 0) {
                dictionary_view.setVisibility(View.VISIBLE);
                // With 9 or fewer entries the collapsed grid already shows every one, so the
                // expand image is hidden.
                if (model.getRet_array().get(0).getZuci_array().getRet_array().size() <= 9) {
                    dictionary_expand_img.setVisibility(View.GONE);
                }
                // collapsed view shows at most 9 entries
                for (int i = 0; i < model.getRet_array().get(0).getZuci_array().getRet_array().size(); i++) {
                    // With 12 entries the loop adds indexes 0 to 8 and breaks once the size
                    // reaches 9; with 4 entries it adds all 4.
                    dictionary_arr.add(model.getRet_array().get(0).getZuci_array().getRet_array().get(i).getName().get(0));
                    if (dictionary_arr.size() == 9) {
                        break;
                    }
                }
                dictionary_adapter.notifyDataSetChanged();
            } else {
                // With no word groups, both the section and the divider between the two sections
                // are hidden.
                dictionary_view.setVisibility(View.GONE);
                hor_img.setVisibility(View.GONE);
            }

            if (model.getIdiom_array() != null && model.getIdiom_array().size() > 0) {
                // The divider shows only when both sections have entries; if the word groups were
                // empty, the branch above has already hidden it.
                if (model.getRet_array().get(0).getZuci_array() != null && model.getRet_array().get(0).getZuci_array().getRet_array().size() > 0) {
                    hor_img.setVisibility(View.VISIBLE);
                }
                idiom_view.setVisibility(View.VISIBLE);

                if (model.getIdiom_array().size() <= 9) {
                    idiom_expand_img.setVisibility(View.GONE);
                }

                // Copies at most the first 9 idioms, in the same way as the word groups.
                for (int i = 0; i < model.getIdiom_array().size(); i++) {
                    idiom_arr.add(model.getIdiom_array().get(i));
                    if (idiom_arr.size() == 9) {
                        break;
                    }
                }
                idiom_adapter.notifyDataSetChanged();
            } else {
                idiom_view.setVisibility(View.GONE);
            }
            // The visibilities set above decide the empty state; its message is one of two texts,
            // chosen by whether the type is "word".
            if (idiom_view.getVisibility() == View.GONE && dictionary_view.getVisibility() == View.GONE) {
                no_data_view.setVisibility(View.VISIBLE);
                String type = model.getRet_array().get(0).getType().get(0);
                String text = type.equals("word") ? "抱歉，暂未收录词典" : "抱歉，暂未收录近反义词";
                title.setText(text);
            } else {
                no_data_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each expand image flips its section between collapsed and full, swaps its icon, and notifies
     * the adapter so that count and bindings are re-read from the newly chosen source; for
     * example, 15 idioms go from 9 cells to 15 and back.
     */
    @OnClick(value = {R.id.dictionary_expand_img, R.id.idiom_expand_img})
    void buttonClicked(View v) {
        switch (v.getId()) {
            case R.id.dictionary_expand_img:
                dictionary_show = !dictionary_show;
                if (dictionary_show) {
                    dictionary_expand_img.setImageResource(R.drawable.ciyu_icon_shousuo);
                } else {
                    dictionary_expand_img.setImageResource(R.drawable.ciyu_icon_zhankai);
                }
                dictionary_adapter.notifyDataSetChanged();
                break;
            case R.id.idiom_expand_img:
                idiom_show = !idiom_show;
                if (idiom_show) {
                    idiom_expand_img.setImageResource(R.drawable.ciyu_icon_shousuo);
                } else {
                    idiom_expand_img.setImageResource(R.drawable.ciyu_icon_zhankai);
                }
                idiom_adapter.notifyDataSetChanged();
                break;
        }
    }
}
