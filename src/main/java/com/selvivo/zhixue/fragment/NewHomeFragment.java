/*
 * Builds the home screen: a three-column grid of fixed feature icons, plus a banner list requested
 * from the server for the city id saved in AppPrefs. onCreateView injects the views, registers
 * with EventBus, shows the saved city name and logs the display metrics. onActivityCreated runs
 * after that, so it can build the grid from the injected RecyclerView before requesting banners,
 * whose response goes to BannerCallback. A "cityid" event refreshes the city label and requests
 * banners again, and the EventBus registration is removed in onDetach.
 */
package com.selvivo.zhixue.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.BannerAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.view.SpaceItemDecoration;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewHomeFragment extends Fragment {
    @ViewInject(R.id.tv_city_value)
    private TextView cityText;

    @ViewInject(R.id.rv_home)
    private RecyclerView recyclerView;

    BannerAdapter adapter;

    /**
     * Icon resources for the grid cells, shown in this order.
     */
    private Integer[] bannerIcons = new Integer[]{
            R.drawable.icon_home_course, R.drawable.icon_home_schedule,
            R.drawable.icon_home_order, R.drawable.icon_home_auth,
            R.drawable.icon_home_service, R.drawable.icon_home_fundraising};

    private void loadBanner() {
        ApiManager.getInstance().getApi().getBannerList(AppPrefs.getCityId(getActivity()),
                new BannerCallback(this));
    }

    private void setupRecycler() {
        // Column count, used both for the grid and for the padding check below.
        final int col = 3;
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), col);

        final ArrayList<Integer> list = new ArrayList<>();
        Collections.addAll(list, bannerIcons);
        // 不能被3整除,开始判断
        if (bannerIcons.length % col == 1) {
            list.add(R.drawable.banner_default);
            list.add(R.drawable.banner_default);
        } else if (bannerIcons.length % col == 2) {
            list.add(R.drawable.banner_default);
        }

        adapter = new BannerAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);

        // The span lookup gets the manager as well as the fragment and is set before the manager
        // is attached to the RecyclerView.
        manager.setSpanSizeLookup(new HomeSpanSizeLookup(this, manager));
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // At this point onCreateView has already injected recyclerView, so the grid can be built
        // before the banner request is sent.
        super.onActivityCreated(savedInstanceState);
        setupRecycler();
        loadBanner();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, null);
        ViewUtils.inject(this, view);

        // Subscribes the @Subscriber methods; the matching unregister is in onDetach.
        EventBus.getDefault().register(this);

        // With no saved city name, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(AppPrefs.getCityName(getActivity()))) {
            cityText.setText(AppPrefs.getCityName(getActivity()));
        }
        cityText.setOnClickListener(new CityClickListener(this));

        // Reads the screen size and density only to log them; nothing below uses these values for
        // layout.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        float density = dm.density;
        Logger.d("width:" + dm.widthPixels + "//height:" + dm.heightPixels
                + "//densityDpi:" + densityDpi + "//density:" + density, new Object[0]);

        return view;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * The label and the request both reread the city from AppPrefs, not from the event value.
     */
    @Subscriber(tag = "cityid")
    public void refreshBanner(String cityId) {
        cityText.setText(AppPrefs.getCityName(getActivity()));
        loadBanner();
    }

}
