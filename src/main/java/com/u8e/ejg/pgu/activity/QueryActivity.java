/*
 * Shows a two-pane lookup screen: a left sticky-section list of index labels, and a four-column
 * grid on the right holding the entries for the selected label; tapping an entry opens a detail
 * screen. The intent's "type" extra picks the title, the JSON file and how that JSON is read.
 * initView sets the titles and layout managers, then set_data parses the JSON on a worker thread
 * and builds both adapters back on the UI thread. The parsed jsonArray stays in a field so that
 * each left click can rebuild content_list_arr through update_content_list, and the right adapter
 * is then reset from that list.
 */
package com.u8e.ejg.pgu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.adapter.QueryContentAdapter;
import com.u8e.ejg.pgu.adapter.QueryLeftAdapter;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.model.QueryContentItemModel;
import com.u8e.ejg.pgu.model.QueryContentSectionModel;
import com.u8e.ejg.pgu.model.QueryLeftItemModel;
import com.u8e.ejg.pgu.model.QueryLeftSectionModel;
import com.u8e.ejg.pgu.uitls.Json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class QueryActivity extends BaseActivity {
    @BindView(R.id.left_list)
    QMUIStickySectionLayout left_list_view;
    @BindView(R.id.content_list)
    QMUIStickySectionLayout content_list_view;
    @BindView(R.id.pop_icon)
    ImageView pop_icon;
    @BindView(R.id.title_img)
    ImageView title_img;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    // 左边列表数据
    protected QueryLeftAdapter left_list_adapter;
    private LinearLayoutManager left_list_layout_manager;

    // 右边列表数据
    protected QMUIStickySectionAdapter<QueryContentSectionModel, QueryContentItemModel, QMUIStickySectionAdapter.ViewHolder> content_list_adapter;
    private GridLayoutManager content_list_layout_manager;
    /**
     * Sections shown on the right. update_content_list replaces the whole list; the content
     * adapter renders it and the item click handler reads it to find the tapped entry.
     */
    private ArrayList<QMUISection<QueryContentSectionModel, QueryContentItemModel>> content_list_arr;
    /**
     * The whole parsed file for the current type, kept after set_data so that later left clicks
     * can pull another entry's content without parsing again.
     */
    private JSONArray jsonArray;

    int type;//1拼音，2部首，3笔画
    @Override
    protected int getLayout() {
        return R.layout.activity_query;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra means type 1; any value other than 1 or 2 falls through to the third
        // branch here and in set_data.
        type=getIntent().getIntExtra("type",1);
        if (type==1){
            title_img.setImageResource(R.drawable.find_icon_a);
            title_text.setText("拼音查找");
        }else if (type==2){
            title_img.setImageResource(R.drawable.find_icon_bushou);
            title_text.setText("部首查找");
        }else {
            title_img.setImageResource(R.drawable.find_icon_bihua);
            title_text.setText("笔画查找");
        }

        // Layout managers are attached before any data arrives, so both lists stay empty until the
        // worker thread posts its results.
        set_left_list_view();
        set_content_list_view();
        // JSON parsing runs off the main thread; set_data hands everything that touches views back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                set_data();
            }
        }).start();

    }
    private void set_data() {
        try {
            //*** 设置左边列表数据
            ArrayList<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> left_list_arr = new ArrayList<>();
            if (type==1){
                jsonArray =new JSONArray(Json.getJson("pinyin.json",this));
            }else if (type==2){
                jsonArray =new JSONArray(Json.getJson("bushou.json",this));
            }else {
                jsonArray =new JSONArray(Json.getJson("bihua.json",this));
            }

            // Each top-level object gives one left section: "l" is its header text and "d" its
            // entries, each of which supplies a "p" label.
            for (int i = 0; i < jsonArray.length(); i++) {
                // Only section 0 gets false, so its first item is created already highlighted,
                // matching the update_content_list(0, 0) call below.
                if (i == 0) {
                    left_list_arr.add(create_left_list_section(jsonArray.getJSONObject(i).getString("l"),jsonArray.getJSONObject(i).getJSONArray("d"), false));
                } else {
                    left_list_arr.add(create_left_list_section(jsonArray.getJSONObject(i).getString("l"),jsonArray.getJSONObject(i).getJSONArray("d"), true));
                }
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Parsing may finish after the screen has started closing; returning here
                    // avoids building adapters and touching views for it.
                    if (isFinishing()){
                        return;
                    }
                    // tv_tips stays visible until the data is ready to show.
                    tv_tips.setVisibility(View.INVISIBLE);
                    left_list_adapter = new QueryLeftAdapter(left_list_arr, QueryActivity.this);
                    left_list_view.setAdapter(left_list_adapter, true);
                    left_list_adapter.setData(left_list_arr, true);
                    left_list_adapter.setLeft_list_arr(left_list_arr);
                    left_list_adapter.notifyDataSetChanged();
                    left_list_adapter.setCallback(new QMUIStickySectionAdapter.Callback<QueryLeftSectionModel, QueryLeftItemModel>() {
                        @Override
                        public void loadMore(QMUISection<QueryLeftSectionModel, QueryLeftItemModel> section, boolean isNext) {

                        }

                        @Override
                        public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                            try {
                                // Reads the list back from the adapter, so the show flags being
                                // reset are the same objects the adapter renders.
                                ArrayList<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> left_list_arr = left_list_adapter.getLeft_list_arr();
                                for (int i = 0; i < left_list_arr.size(); i++) {
                                    for (int i2 = 0; i2 < left_list_arr.get(i).getItemCount(); i2++) {
                                        // Only the clicked item keeps show true; every other item
                                        // in every section, folded or not, is cleared, so at most
                                        // one left label is highlighted.
                                        if (left_list_adapter.getSectionIndex(holder.getAdapterPosition()) == i && i2 == left_list_adapter.getItemIndex(position)) {
                                            left_list_arr.get(i).getItemAt(i2).setShow(true);
                                        } else {
                                            left_list_arr.get(i).getItemAt(i2).setShow(false);
                                        }
                                    }
                                }
                                left_list_adapter.setData(left_list_arr, true);
                                left_list_adapter.setLeft_list_arr(left_list_arr);
                                left_list_adapter.notifyDataSetChanged();

                                // Rebuilds the content for the clicked entry; if this throws,
                                // content_list_arr keeps its previous value and the catch skips
                                // the three refresh lines below.
                                update_content_list(left_list_adapter.getSectionIndex(position), left_list_adapter.getItemIndex(position));
                                //添加数据
                                content_list_adapter.setData(content_list_arr, true);
                                content_list_adapter.notifyDataSetChanged();
                                // Returns the right list to its first section header for the new
                                // selection.
                                content_list_adapter.scrollToSectionHeader(content_list_adapter.getSection(0), true);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    try {
                        // content_list_arr is assigned only by update_content_list, so this call
                        // must come before the content adapter is built from it.
                        update_content_list(0, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    content_list_adapter = new QueryContentAdapter(content_list_arr, QueryActivity.this,type);
                    content_list_view.setAdapter(content_list_adapter, false);

                    content_list_adapter.setData(content_list_arr, true);
                    content_list_adapter.notifyDataSetChanged();

                    content_list_adapter.setCallback(new QMUIStickySectionAdapter.Callback<QueryContentSectionModel, QueryContentItemModel>() {
                        @Override
                        public void loadMore(QMUISection<QueryContentSectionModel, QueryContentItemModel> section, boolean isNext) {

                        }

                        @Override
                        public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                            // A negative item index marks a section header row, the same test
                            // getSpanSize uses; only real entries open the detail screen.
                            if (content_list_adapter.getItemIndex(position) >= 0) {

                                // When isFastClick reports true, the tap is dropped and no second
                                // detail screen starts.
                                if (isFastClick()){
                                    return;
                                }
                                Intent intent=new Intent(QueryActivity.this,WordDetailActivity.class);
                                // The section and item indexes of the tapped row index straight
                                // into content_list_arr, the same list the adapter was last given.
                                intent.putExtra("text",content_list_arr.get(content_list_adapter.getSectionIndex(position)).getItemAt(content_list_adapter.getItemIndex(position)).getText());
                                intent.putExtra("is_search",false);

                                startActivity(intent);
                            }
                        }

                        @Override
                        public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * For type 3, entry item_index of section section_index becomes one section (title "p", objects
     * "w"). For other types that entry holds an "s" array, and each element becomes its own section.
     */
    private void update_content_list(int section_index, int item_index) throws JSONException {
        // Builds into a local list and assigns the field only at the end, so a JSONException
        // partway through leaves the previous content intact.
        ArrayList<QMUISection<QueryContentSectionModel, QueryContentItemModel>> content_list_arr_temp = new ArrayList<>();
        if (type==3){
            JSONArray json_array = jsonArray.getJSONObject(section_index).getJSONArray("d");
            content_list_arr_temp.add(create_content_list_section(json_array.getJSONObject(item_index).getString("p"), json_array.getJSONObject(item_index).getJSONArray("w")));
        }else {
            JSONArray json_array = jsonArray.getJSONObject(section_index).getJSONArray("d").getJSONObject(item_index).getJSONArray("s");
            for (int i=0;i<json_array.length();i++){
                content_list_arr_temp.add(create_content_list_section(json_array.getJSONObject(i).getString("p"), json_array.getJSONObject(i).getJSONArray("w")));
            }
        }
        content_list_arr = content_list_arr_temp;
    }

    // *** 设置左边列表
    private void set_left_list_view() {
        left_list_layout_manager = new LinearLayoutManager(this);
        left_list_layout_manager.setOrientation(LinearLayoutManager.VERTICAL);
        left_list_view.setLayoutManager(left_list_layout_manager);
    }
    /**
     * Turns one "d" array into a section whose items carry each entry's "p" label. isFold controls
     * both folding and highlighting: false leaves the section open with item 0 marked as selected,
     * true folds it with nothing selected. An empty array gives a section with no items.
     */
    private QMUISection<QueryLeftSectionModel, QueryLeftItemModel> create_left_list_section(String letter, JSONArray value, boolean isFold) throws JSONException {
        QueryLeftSectionModel section = new QueryLeftSectionModel(letter);

        List<QueryLeftItemModel> items = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            if (i == 0 && !isFold) {
                items.add(new QueryLeftItemModel(value.getJSONObject(i).getString("p"), true));
            } else {
                items.add(new QueryLeftItemModel(value.getJSONObject(i).getString("p"), false));
            }
        }
        // The third argument is QMUI's fold flag, so only section 0 starts expanded.
        return new QMUISection<>(section, items, isFold);
    }

    // *** 设置右边列表
    private void set_content_list_view() {
        // Entries take one of four columns each; the span lookup below widens section headers to
        // the full row.
        content_list_layout_manager = new GridLayoutManager(this, 4);
        content_list_layout_manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Reads content_list_adapter at layout time, so the lookup follows whichever
                // adapter is current. A header row has a negative item index and gets
                // getSpanCount(), which is 4 here.
                if (content_list_adapter.getItemIndex(i) < 0) {
                    return content_list_layout_manager.getSpanCount();
                }
                return 1;
            }
        });
        content_list_view.setLayoutManager(content_list_layout_manager);
    }
    /**
     * Turns a title and its "w" array into one right-hand section, and reads "w" differently for
     * stroke mode than for the other modes.
     */
    private QMUISection<QueryContentSectionModel, QueryContentItemModel> create_content_list_section(String letter, JSONArray value) throws JSONException {
        QueryContentSectionModel section;
        List<QueryContentItemModel> items = new ArrayList<>();
        if (type==3){
            // Stroke mode keeps the title unchanged; each "w" element is an object whose "p" and
            // "z" strings go straight into one item.
            section = new QueryContentSectionModel(letter);
            for (int i=0;i<value.length();i++){
                items.add(new QueryContentItemModel(value.getJSONObject(i).getString("p"),value.getJSONObject(i).getString("z")));
            }
            return new QMUISection<>(section, items, false);
        }else {
            // In the other modes, type 2 titles get 画 appended and type 1 titles stay as given.
            // Each "w" element is a string whose first character is a kind shared by all words
            // that follow it.
            section = new QueryContentSectionModel(letter+(type==2?"画":""));
            for (int i = 0; i < value.length(); i++) {
                // Empty strings are skipped, so substring(0,1) below always has a character to
                // take.
                if (!value.getString(i).isEmpty()){
                    String kind = value.getString(i).substring(0,1);
                    // Commas are tried first, so a string with both commas and spaces is split on
                    // commas only and its pieces keep their spaces; for example "AB,C" gives items
                    // (A,B) and (A,C).
                    if (value.getString(i).substring(1).contains(",")){
                        String[] content = value.getString(i).substring(1).split(",");
                        for (int j=0;j<content.length;j++){
                            items.add(new QueryContentItemModel(kind,content[j]));
                        }
                    }else if (value.getString(i).substring(1).contains(" ")){
                        String[] content = value.getString(i).substring(1).split(" ");
                        for (int j=0;j<content.length;j++){
                            items.add(new QueryContentItemModel(kind,content[j]));
                        }
                    }else {
                        // With no separator the rest of the string is one item; a one-character
                        // string gives an item with empty text.
                        items.add(new QueryContentItemModel(kind,value.getString(i).substring(1)));
                    }
                }

            }
            return new QMUISection<>(section, items, false);
        }

    }



    /**
     * Tapping pop_icon finishes the activity; no other view reaches this handler.
     */
    @OnClick({R.id.pop_icon})//需要监听的控件
    void buttonClicked(View view) {
        if (view.getId() == R.id.pop_icon) {
            finish();
        }
    }

}
