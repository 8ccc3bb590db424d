// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.QMUITabSegment (absent from the served QMUI 2.0.1):
// a row of text tabs kept in step with a ViewPager, with an indicator under the selected tab.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * QMUI 1.x's QMUITabSegment is a HorizontalScrollView, so a row of tabs too wide for it scrolls
 * there. This stub is a plain LinearLayout, so in MODE_SCROLLABLE any wrap-content tabs that do
 * not fit are clipped instead of scrolled.
 */
public class QMUITabSegment extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final List<Tab> tabs = new ArrayList<>();
    private int mode = MODE_FIXED;
    private boolean hasIndicator = true;
    private boolean indicatorWidthAdjustContent = true;
    private Drawable indicatorDrawable;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLUE;
    private int selectedIndex = -1;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        notifyDataChanged();
        return this;
    }

    /**
     * A tab click shows its page and a page change selects its tab. With useAdapterTitle the tabs
     * are rebuilt from the adapter's page titles.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                tabs.add(new Tab(adapter.getPageTitle(i)));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectedIndex = viewPager.getCurrentItem();
        notifyDataChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataChanged();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        this.indicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        invalidate();
    }

    public void setDefaultNormalColor(int color) {
        this.normalColor = color;
        updateTabViews();
    }

    public void setDefaultSelectedColor(int color) {
        this.selectedColor = color;
        updateTabViews();
    }

    /**
     * Rebuilds the tab views from the tabs added.
     */
    public void notifyDataChanged() {
        removeAllViews();
        int padding = dp(12);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> {
                selectTab(index);
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, true);
                }
            });
            LayoutParams lp = mode == MODE_FIXED
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(view, lp);
        }
        if (selectedIndex < 0 && !tabs.isEmpty()) {
            selectedIndex = 0;
        }
        updateTabViews();
    }

    private void selectTab(int index) {
        selectedIndex = index;
        updateTabViews();
    }

    private void updateTabViews() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setSelected(i == selectedIndex);
            view.setTextColor(i == selectedIndex ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || indicatorDrawable == null || selectedIndex < 0 || selectedIndex >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(selectedIndex);
        int left = tab.getLeft();
        int right = tab.getRight();
        if (indicatorWidthAdjustContent) {
            int textWidth = (int) tab.getPaint().measureText(tab.getText().toString());
            left = tab.getLeft() + (tab.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        int height = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight() : dp(2);
        indicatorDrawable.setBounds(left, getHeight() - height, right, getHeight());
        indicatorDrawable.draw(canvas);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }
}
