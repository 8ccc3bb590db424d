/*
 * Builds two pages from Realm queries on CollectDB, split by the type field: rows whose type is
 * "word", and the rows whose type is anything else. Both pages are created once and served by
 * position through a FragmentPagerAdapter. The tab segment is joined to the same ViewPager, so tab
 * 0 and page 0 always move together. The close icon finishes the screen.
 */
package com.u8e.ejg.pgu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.fragment.CenterViewPagerFragment;
import com.u8e.ejg.pgu.uitls.db.CollectDB;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-words book: collected characters on the first page, terms and idioms on the second.
 */
public class CenterActivity extends BaseActivity {
    @BindView(R.id.center_segment)
    QMUITabSegment center_segment;
    @BindView(R.id.center_view_pager)
    ViewPager center_view_pager;

    @Override
    protected int getLayout() {
        return R.layout.activity_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> pages = new ArrayList<>();
        // The results come from the activity's realm. The 1 and 2 passed to the fragment match
        // page position plus one.
        pages.add(new CenterViewPagerFragment(realm.where(CollectDB.class).equalTo("type", "word").findAll(), 1));
        pages.add(new CenterViewPagerFragment(realm.where(CollectDB.class).notEqualTo("type", "word").findAll(), 2));
        // getCount is always 2 because the list is fixed before the adapter is set.
        center_view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        center_segment.addTab(new QMUITabSegment.Tab("生字"));
        center_segment.addTab(new QMUITabSegment.Tab("生词"));
        // Passing false keeps the two titles added just above rather than reading them from the
        // adapter, which defines no page titles. The tab order must match the page order.
        center_segment.setupWithViewPager(center_view_pager, false);
        center_segment.setMode(QMUITabSegment.MODE_FIXED);
        center_segment.setHasIndicator(true);
        center_segment.setIndicatorDrawable(getResources().getDrawable(R.drawable.word_detail_indicator_gradient));
        center_segment.setDefaultNormalColor(getResources().getColor(R.color.color_511402_40));
        center_segment.setDefaultSelectedColor(getResources().getColor(R.color.color_511402_100));
        // Applies the mode, indicator and colours set after the tabs were added.
        center_segment.notifyDataChanged();
    }

    @OnClick(R.id.pop_icon)
    void buttonClicked(View view) {
        finish();
    }
}
