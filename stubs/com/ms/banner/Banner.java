// Stand-in for com.ms:Banner-androidx 2.3.17 (com.ms.banner.Banner, not served here): a ViewPager of
// the pages made by a BannerViewHolder, with auto-play; pages are indexed 0..n-1 and do not loop.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> pages = new ArrayList<>();
    private BannerViewHolder holder;
    private int bannerStyle;
    private boolean autoPlay = true;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // At the last page auto-play switches itself off and only startAutoPlay turns it on
            // again, whereas the library's Banner loops by default and wraps from the last page
            // back to the first.
            int next = viewPager.getCurrentItem() + 1;
            if (next >= pages.size()) {
                autoPlay = false;
                return;
            }
            viewPager.setCurrentItem(next, true);
            if (autoPlay) {
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setPages(List<?> pages, BannerViewHolder holder) {
        this.pages = pages;
        this.holder = holder;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * Kept only: this stand-in draws no indicator or title (style 0 is "no indicator").
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + transformer.getName(), e);
        }
        return this;
    }

    /**
     * Builds the pages and, as the library does by default, starts auto-play.
     */
    public Banner start() {
        viewPager.setAdapter(new BannerPagerAdapter());
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Moves to the next page every DELAY_TIME ms until stopped or the last page is reached.
     */
    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(task);
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(task);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = holder.createView(getContext(), position, pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
