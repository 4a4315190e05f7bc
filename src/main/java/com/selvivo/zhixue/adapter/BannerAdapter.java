/*
 * Feeds a RecyclerView whose position 0 is a banner header and whose later positions each show one
 * image from a list of image resource ids. setBanners builds one ImageView per banner, loads each
 * photo through ImageLoader when it has been initialised, and asks for the header to be rebound.
 * Binding the header wraps those views in a BannerPagerAdapter, starts auto scrolling and rebuilds
 * the row of dot indicators. The dotViews array is shared with BannerPageListener, which
 * highlights the selected page's dot and skips entries still null. Entry rows get their click
 * handling from BannerImageHolder.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewBannerData;
import com.selvivo.zhixue.helper.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the banner header and the entry image views.
 */
public class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Image resource ids for the entry rows; the id at index i is shown at adapter position i + 1.
     */
    private List<Integer> imageIds;
    private List<NewBannerData> banners;

    /**
     * Built by setBanners in the same order as banners, so view i shows banner i's photo.
     */
    private List<ImageView> bannerViews;
    Context context;
    /**
     * Sized to the banner count in setBanners and filled on each header bind; BannerPageListener
     * reads it directly to switch dot images.
     */
    ImageView[] dotViews;

    public BannerAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    private BannerPagerAdapter pagerAdapter;
    private BannerPageListener pageListener;

    /**
     * Replaces the banner list and rebuilds the banner views; notifyItemChanged(0) makes the
     * header rebind so the pager and dots pick up the new data.
     */
    public void setBanners(List<NewBannerData> bannerList) {
        this.banners = bannerList;
        dotViews = new ImageView[banners.size()];
        bannerViews = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerViews.add(view);
            // Images are requested only once ImageLoader is initialised; otherwise the views are
            // added but stay empty.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(banners.get(i).getBannerPhoto(), view);
            }
        }
        this.notifyItemChanged(0);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra position for the header: with 6 image ids the list has 7 items, positions 1 to
        // 6 being entries.
        return imageIds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 an entry; onCreateViewHolder picks the holder class by
        // these values.
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // A null or empty banner list falls to the else branch, which gives the pager an
            // adapter with no views.
            if (banners != null && banners.size() != 0) {
                pagerAdapter = new BannerPagerAdapter(context, bannerViews);
                pagerAdapter.setBannerData(banners);
                ((BannerHolder) holder).getBannerPager().setAdapter(pagerAdapter);
                ((BannerHolder) holder).getBannerPager().startAutoScroll();
                ((BannerHolder) holder).getBannerPager().removeOnPageChangeListener(pageListener);
                // A fresh listener replaces the one removed just above, so rebinding the header
                // leaves one page listener on the pager.
                pageListener = new BannerPageListener(this);
                ((BannerHolder) holder).getBannerPager().addOnPageChangeListener(pageListener);


                ((BannerHolder) holder).getDotContainer().removeAllViews();


                // One dot per banner, each 13.32 by 6.66 dp with 6.66 dp left padding; all start
                // with the plain dot image.
                for (int i = 0; i < banners.size(); i++) {
                    dotViews[i] = new ImageView(context);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dpToPx(context, 13.32f), DensityUtil.dpToPx(context, 6.66f));
                    dotViews[i].setLayoutParams(layoutParams);
                    dotViews[i].setImageResource(R.drawable.dot_bg);
                    dotViews[i].setPadding(DensityUtil.dpToPx(context, 6.66f), 0, 0, 0);
                    ((BannerHolder) holder).getDotContainer().addView(dotViews[i]);
                }
                // The first dot is highlighted to match the pager's first page.
                if (dotViews != null && dotViews.length > 0) {
                    dotViews[0].setImageResource(R.drawable.dot_bg_open);
                }
                pagerAdapter.notifyDataSetChanged();
            } else {
                pagerAdapter = new BannerPagerAdapter(context, null);
                ((BannerHolder) holder).getBannerPager().setAdapter(pagerAdapter);
            }
        } else {
            ((BannerImageHolder) holder).getImage().setImageURI(Uri.parse("res:///" + String.valueOf(imageIds.get(position - 1))));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a BannerHolder, any other type a BannerImageHolder.
        return viewType == 0 ?
                new BannerHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, null)) :
                new BannerImageHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, null));
    }


}
