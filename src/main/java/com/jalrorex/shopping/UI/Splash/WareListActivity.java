/*
 * Ware list screen. On create it reads a campaign id from the intent and requests that campaign's
 * wares through OkHttpHelper. When the list arrives, it sets a WaresAdapter on the recycler view.
 * The back button closes the screen.
 */
package com.jalrorex.shopping.UI.Splash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.shopping.Adapter.WaresAdapter;
import com.jalrorex.shopping.NetWork.respond.Wares;
import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;
import com.jalrorex.shopping.http.OkHttpHelper;
import com.jalrorex.shopping.http.SpotsCallBack;
import com.squareup.okhttp.Response;

import java.util.List;

/**
 * Screen that lists the wares of the campaign whose id comes under "compaigin_id", as loaded from
 * the server.
 */
public class WareListActivity extends BasicActivity {

    private TextView tv_title;
    private RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_list);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        recyclerview = findViewById(R.id.recyclerview);

        tv_title.setText("商品列表");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // HomeFragment puts the id as a long (Campaign.getId).
        long campaignId = getIntent().getLongExtra("compaigin_id", 0);
        requestWares(campaignId);
    }

    /**
     * The list is filled only from a successful response. On error, it stays empty.
     */
    private void requestWares(long campaignId) {
        // The id is appended as decimal text, so id 42 ends the query with campaignId=42.
        String url = "http://203.0.113.10:8081/course_api/wares/campaign/list?campaignId=" + campaignId;
        OkHttpHelper.getInstance().get(url, new SpotsCallBack<List<Wares>>(this) {

            @Override
            public void onSuccess(Response response, List<Wares> list) {
                // The adapter is created only here, so until a response arrives the recycler view
                // has no adapter and shows no rows.
                recyclerview.setAdapter(new WaresAdapter(WareListActivity.this, list));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
