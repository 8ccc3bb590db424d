/*
 * Pager adapter that shows one page per ProBean in the list passed to the constructor. Each page
 * is an inflated layout holding an image that Glide loads from the bean's source, plus a title and
 * content text. instantiateItem builds a page, attaches it and returns the page view itself as its
 * key. isViewFromObject matches on that identity, and destroyItem removes the same view from the
 * container. Each call to instantiateItem inflates a new page, with no reuse of views.
 */
package com.u8e.ejg.pgu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.model.ProBean;

import java.util.ArrayList;
import java.util.List;

public class ProAdapter extends PagerAdapter {
    /**
     * Replaced by the constructor's list, which is kept by reference; getCount reads its current
     * size on every call.
     */
    private List<ProBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater = null;

    public ProAdapter(List<ProBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent, so the XML root's layout params are not applied and the
        // container supplies its own when the view is added below.
        View view = inflater.inflate(R.layout.layout_pro_vp, null);
        ImageView iv_pro_item = view.findViewById(R.id.iv_pro_item);
        TextView tv_pro_item_title = view.findViewById(R.id.tv_pro_item_title);
        TextView tv_pro_item_content = view.findViewById(R.id.tv_pro_item_content);
        Glide.with(mContext).load(list.get(position).getSrc()).into(iv_pro_item);
        tv_pro_item_title.setText(list.get(position).getTitle());
        tv_pro_item_content.setText(list.get(position).getContent());
        // The page must be attached here; the pager keeps only the returned key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works as the match because the key and the page are the same object.
        return view == object;
    }

    public class ViewHolder {
        private ImageView iv_pro_item;
        private TextView tv_item_title;
        private TextView tv_item_content;
    }
}
