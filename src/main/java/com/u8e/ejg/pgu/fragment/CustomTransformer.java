/*
 * Shrinks the pages of a ViewPager as they move away from the centre and fades them by their
 * distance from it, while their width stays the same.
 */
package com.u8e.ejg.pgu.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 页面缩放与透明度动画
 */
public class CustomTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_Y = 0.95f;
    private static final float SCALE_X = 0f;
    private static final float Alpha = 0.5f;



    /**
     * Taken from the parent of the first page transformed, so every page must sit directly in the
     * ViewPager.
     */
    private ViewPager viewPager;

    /**
     * 执行动画（必须实现）
     * @param view 实现动画的View
     * @param position 主要就是-1,0,1较为常用，0是当前页，-1是左页面，1是右页面
     */
    @Override
    public void transformPage(@NonNull View view, float position) {
        if(viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        //设置缩放比例
        float scaleFactorY = 1f + position * (position<0?  (1 - SCALE_Y) : -(1 - SCALE_Y));
        //当前控件左边坐标减去ViewPager滚动的坐标再加上当前控件宽度的一半，剪去ViewPager一半的宽度
        float deltaX = view.getLeft() - viewPager.getScrollX() + view.getMeasuredWidth()/2 - viewPager.getMeasuredWidth()/2;
        // With SCALE_X at 0, transX is 0 and the X scale stays 1. Only the Y scale shrinks, by 5%
        // per page of offset, so a position of ±0.5 gives 0.975. A page one full pager width off
        // centre gets an alpha of 1 - 0.5 = 0.5.
        float transX = deltaX * SCALE_X / viewPager.getMeasuredWidth();
        float transAlpha = deltaX * Alpha / viewPager.getMeasuredWidth();
        float scaleFactorX = 1f - Math.abs(transX);
        float alpha = 1f - Math.abs(transAlpha);
        if (scaleFactorX > 0) {
            view.setScaleX(scaleFactorX);
            view.setScaleY(scaleFactorY);
            view.setAlpha(alpha);
        }
    }
}
