/*
 * Pages through a list of prepared ImageView banners. A page's view is added to the container when
 * the page is created and removed when it is destroyed. Each page's key object is the view itself,
 * so isViewFromObject matches by identity.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 广告banner
 */
public class BannerPagerAdapter2 extends PagerAdapter {

    /**
     * 包装Banner图的集合
     */
    private List<ImageView> images;

    /**
     * 设置图片集合
     */
    public void setImages(List<ImageView> list) {
        this.images = list;
    }

    /**
     * 移除当前位置的图片控件
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public int getCount() {
        // Requires setImages to have been called first, and the page count is the size of that
        // list.
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
