/*
 * Runs MainActivity's home screen and WareListActivity against the local server started by
 * CourseApi. It checks what the fetched answers turn into: banner slides, campaign rows whose
 * click opens a ware list, and ware rows. The server address reaches the app through the
 * "shopping.server" system property, which OkHttpHelper swaps in for its own address. One test
 * points that property at a missing path to get error answers and restores it in finally. Answers
 * come back on other threads, so each network test polls with CourseApi.await until the views hold
 * data.
 */
package com.jalrorex.shopping.UI.Main.Home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.*;
import com.jalrorex.shopping.CourseApi;
import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Main.MainActivity;
import com.jalrorex.shopping.UI.Splash.WareListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * CourseApi.start only starts the server and sets the property on its first call; later calls
     * return the same base address.
     */
    @Before
    public void server() throws Exception {
        CourseApi.start();
    }

    @Test
    public void bannersBecomeSlides() throws Exception {
        SliderAdapter slides = slides(Robolectric.setupActivity(MainActivity.class));
        CourseApi.await(() -> slides.getCount() > 0);

        // The slide URL is built on the server's base address, so it is compared with what start
        // returns and not with a fixed host.
        assertEquals(2, slides.getCount());
        assertEquals("新品上市", slides.getSliderView(0).getDescription());
        assertEquals(CourseApi.start() + "/course_api/img/banner.png", slides.getSliderView(1).getUrl());
    }

    @Test
    public void errorAnswersAddNoSlides() throws Exception {
        String base = CourseApi.start();
        // The property is process-wide, so appending "/missing" sends every request of this
        // activity to paths the server does not know, and the unsuccessful status reaches the
        // callback's onError.
        System.setProperty("shopping.server", base + "/missing");
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // The latest dialog closing shows the answer has come back, after which the slide
            // count can be checked as final.
            CourseApi.await(() -> !ShadowDialog.getLatestDialog().isShowing());

            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, slides(activity).getCount());
        } finally {
            // Restored in finally because later tests in the same process read the same property.
            System.setProperty("shopping.server", base);
        }
    }

    @Test
    public void campaignClickOpensItsWareList() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        CourseApi.await(() -> list.getChildCount() > 0);

        // Two campaign rows arrive, and the first one's ll_campaigns holds one cell per campaign.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("超值购", text(list.getChildAt(0), R.id.tv_title));
        ViewGroup cells = list.getChildAt(0).findViewById(R.id.ll_campaigns);
        assertEquals(2, cells.getChildCount());
        assertEquals("数码配件", text(cells.getChildAt(1), R.id.tv_name));
        cells.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WareListActivity.class.getName(), intent.getComponent().getClassName());
        // The campaign id travels as a long under the key "compaigin_id", spelled as the activity
        // reads it.
        assertEquals(12, intent.getLongExtra("compaigin_id", 0));
    }

    @Test
    public void wareListShowsTheCampaignsWares() throws Exception {
        // The same id, 12L, is put as a long so the activity's getLongExtra finds it without a
        // server round trip through the home screen.
        RecyclerView list = Robolectric.buildActivity(WareListActivity.class, new Intent().putExtra("compaigin_id", 12L)).setup().get().findViewById(R.id.recyclerview);
        CourseApi.await(() -> list.getChildCount() > 0);

        assertEquals("蓝牙耳机", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("￥59.9", text(list.getChildAt(1), R.id.tv_price));
    }

    @Test
    public void marqueeTurnsAndOpensDetails() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView marquee = activity.findViewById(R.id.tv_marquee);
        // The marquee shows one line at a time and turns every 3 seconds; after three lines the
        // fourth check sees the first line again.
        for (String line : new String[]{"服务第一", "质量为本", "客户至上", "服务第一"}) {
            assertEquals("商城 " + line + "，为客户提供方便", marquee.getText().toString());
            // Advances the looper's clock by exactly one turn, so each loop step sees the next
            // line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        marquee.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The started Intent is reused to build DetailsActivity, so the check covers the extras
        // the marquee click put in it.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("资讯详情", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("http://www.shop.example/h5/h5-assurance/assurance.html", shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * The slider wraps its adapter in an InfinitePagerAdapter; getRealAdapter unwraps it so
     * getCount is the real number of slides.
     */
    private static SliderAdapter slides(MainActivity activity) {
        return ((InfinitePagerAdapter) ((ViewPagerEx) activity.findViewById(R.id.daimajia_slider_viewpager)).getAdapter()).getRealAdapter();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
