// Stand-in for com.ms:Banner-androidx 2.3.17 (com.ms.banner.holder.BannerViewHolder, not served
// here): makes the view of one page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
