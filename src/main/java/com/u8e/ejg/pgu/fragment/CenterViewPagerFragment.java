/*
 * Shows one page of saved CollectDB rows in a swipeable list, where swiping a row reveals a single
 * delete button on the right. The rows come either from the two-argument constructor or, when that
 * left them unset, from a fresh Realm query in initView that the type argument chooses. Deleting
 * runs a Realm write transaction on the tapped row, redraws the adapter and hides the list once no
 * rows remain. The title text is picked by type.
 */
package com.u8e.ejg.pgu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.adapter.CenterListAdapter;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.uitls.SpacesItemDecoration;
import com.u8e.ejg.pgu.uitls.db.CollectDB;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.realm.RealmResults;

public class CenterViewPagerFragment extends BaseFragment {



    @BindView(R.id.recycle_list)
    SwipeRecyclerView recycle_list;
    CenterListAdapter adapter;

    @BindView(R.id.title)
    TextView title;

    /**
     * Sizes the delete button for each row. The default box is dp_82 high by dp_76 wide. Rows
     * whose type is "term" get the shorter dp_58 height, with the width scaled by the same ratio
     * so the icon keeps its shape. At one pixel per dp the width is 58 / 82 × 76 = 53.75, cut to
     * 53.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int height = getResources().getDimensionPixelSize(R.dimen.dp_82);
            int width = getResources().getDimensionPixelSize(R.dimen.dp_76);
            if (results.get(position).getType().equals("term")) {
                int height_menu = getResources().getDimensionPixelSize(R.dimen.dp_58);
                int width_menu = (int) (((float) height_menu / height) * width);
                height = height_menu;
                width = width_menu;
            }

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setImage(getResources().getDrawable(R.drawable.shengciben_icon_delete))
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };




    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            // Only the right menu has an item, so only a right-side tap deletes. The position
            // indexes the same results that the adapter shows.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                CollectDB db = results.get(position);
                // deleteFromRealm must run inside a write transaction. After the commit the
                // managed results no longer hold the row, so the adapter refresh and the size
                // check below see the new count.
                realm.beginTransaction();
                db.deleteFromRealm();
                realm.commitTransaction();


                adapter.notifyDataSetChanged();
                if (results.size() <= 0){
                    recycle_list.setVisibility(View.GONE);
                }
            }
        }
    };
    LinearLayoutManager layout_manager;
    RealmResults<CollectDB> results;
    private int type = -1;


    public CenterViewPagerFragment() {
    }

    /**
     * Holds the caller's already-queried rows. Only the type is saved in the arguments; the rows
     * are not.
     */
    public CenterViewPagerFragment(RealmResults<CollectDB> results, int type) {
        this.results = results;
        this.type = type;
        // Kept in the arguments as well, for the page that the system re-creates.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_view_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A page that the system re-created has only its type: its rows are queried again, as
        // CenterActivity does.
        if (results == null) {
            type = getArguments().getInt("type");
            // Type 1 selects rows whose type is "word"; any other type selects all the rest.
            results = type == 1 ? realm.where(CollectDB.class).equalTo("type", "word").findAll()
                    : realm.where(CollectDB.class).notEqualTo("type", "word").findAll();
        }
        // With no rows the list is hidden and no adapter is made, so the swipe menu and delete
        // listener are never attached.
        if (results.size() <= 0){
            recycle_list.setVisibility(View.GONE);
        }else{
            recycle_list.setVisibility(View.VISIBLE);
            recycle_list.setSwipeMenuCreator(swipeMenuCreator);
            recycle_list.setOnItemMenuClickListener(menuItemClickListener);
            recycle_list.addItemDecoration(new SpacesItemDecoration(30));
            //结果列表布局

            layout_manager = new LinearLayoutManager(getActivity());
            adapter = new CenterListAdapter(results, getActivity());
            recycle_list.setLayoutManager(layout_manager);
            recycle_list.setAdapter(adapter);
        }

        if (type == 1){
            title.setText("暂无添加生字");
        }else{
            title.setText("暂无添加生词");
        }

    }


}
