/*
 * Builds the home tab from a banner slider, a list of recommended campaigns and a scrolling text
 * line. initView binds the views and then starts two independent GET requests through the shared
 * OkHttpHelper. The banner reply is stored in mBanner and turned into slides by initSlider. The
 * campaign reply goes straight to initData, which only then gives the RecyclerView its adapter,
 * decoration and layout manager. The replies may arrive in either order, and errors are ignored,
 * leaving the slider or the list empty. Tapping a campaign opens WareListActivity, and tapping the
 * scrolling text opens DetailsActivity.
 */
package com.jalrorex.shopping.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.jalrorex.shopping.Adapter.HomeCatgoryAdapter;
import com.jalrorex.shopping.NetWork.request.Banner;
import com.jalrorex.shopping.NetWork.request.Campaign;
import com.jalrorex.shopping.NetWork.respond.HomeCampaign;
import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicFragment;
import com.jalrorex.shopping.UI.Splash.WareListActivity;
import com.jalrorex.shopping.UI.View.ScrollTextView;
import com.jalrorex.shopping.UI.decoration.CardViewtemDecortion;
import com.jalrorex.shopping.http.BaseCallback;
import com.jalrorex.shopping.http.OkHttpHelper;
import com.jalrorex.shopping.http.SpotsCallBack;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BasicFragment {

    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    private SliderLayout mSliderLayout;
    private RecyclerView mRecyclerView;
    private HomeCatgoryAdapter mAdapter;
    /**
     * Set only by the banner callback; initSlider reads it and treats null as having no slides.
     */
    private List<Banner> mBanner;

    private ScrollTextView tv_marquee;
    private ArrayList<String> textData = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to a parent, and the returned view becomes
        // this fragment's view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        mSliderLayout = view.findViewById(R.id.slider);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        tv_marquee = view.findViewById(R.id.tv_marquee);
        // Both requests are asynchronous, so initView returns before either reply and the slider
        // and list start out empty.
        requestImages();
        initRecyclerView();

        // Three lines, each prefixed with the app name, are handed to the marquee in this order.
        textData.add(getString(R.string.app_name) + " 服务第一，为客户提供方便");
        textData.add(getString(R.string.app_name) + " 质量为本，为客户提供方便");
        textData.add(getString(R.string.app_name) + " 客户至上，为客户提供方便");

        tv_marquee.setList(textData);
        tv_marquee.startScroll();

        // The fragment itself receives the tap, and onClick dispatches it by view id.
        tv_marquee.setOnClickListener(this);

        return view;
    }


    private void requestImages() {
        String url = "http://203.0.113.10:8081/course_api/banner/query?type=1";
        // Only a successful reply fills the slider, because onError does nothing and no slide is
        // added on failure.
        httpHelper.get(url, new SpotsCallBack<List<Banner>>(getContext()) {

            @Override
            public void onSuccess(Response response, List<Banner> list) {
                mBanner = list;
                initSlider();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    private void initRecyclerView() {
        String url = "http://203.0.113.10:8081/course_api/campaign/recommend";
        // Only onSuccess acts, and the other callbacks are empty, so a failed request leaves the
        // RecyclerView with no adapter at all.
        httpHelper.get(url, new BaseCallback<List<HomeCampaign>>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, List<HomeCampaign> list) {

                initData(list);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void initData(List<HomeCampaign> list) {
        // The adapter, the click listener, the decoration and the layout manager are all set up
        // here, after the campaign data exists, rather than in initView.
        mAdapter = new HomeCatgoryAdapter(list,getActivity());
        mAdapter.setOnCampaignClickListener(new HomeCatgoryAdapter.OnCampaignClickListener(){

            @Override
            public void onClick(View view, Campaign campaign) {
                Intent intent = new Intent(getActivity(), WareListActivity.class);
                // The id travels under the key "compaigin_id", spelled as it stands, so any reader
                // of this extra must use the same string.
                intent.putExtra("compaigin_id",campaign.getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CardViewtemDecortion());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void initSlider() {
        // A null list adds no slides, but the indicator, animation, transformer and duration below
        // are still applied.
        if(mBanner!=null){
            for(Banner banner:mBanner){
                TextSliderView textSliderView = new TextSliderView(getActivity());
                //初始化 slider
                textSliderView.image(banner.getImgUrl());
                textSliderView.description(banner.getName());
                //设置 textSlierView
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                mSliderLayout.addSlider(textSliderView);
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.RotateUp);
        // Sets the slider's cycle duration to 3000.
        mSliderLayout.setDuration(3000);

    }

    @Override
    public void reShow() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto-cycling is stopped when the fragment is destroyed so the slider stops changing
        // slides after that point.
        mSliderLayout.stopAutoCycle();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.tv_marquee:

                // Opens DetailsActivity with a fixed title and page address passed as extras.
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title", "资讯详情")
                        .putExtra("url", "http://www.shop.example/h5/h5-assurance/assurance.html"));

                break;
        }
    }

    /**
     * Adapts Glide to the banner library's ImageLoader; path may be any object Glide can load,
     * such as a URL string.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
