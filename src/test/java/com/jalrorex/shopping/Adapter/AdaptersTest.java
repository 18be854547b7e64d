/*
 * Checks the app's list adapters under Robolectric by binding rows parsed from JSON into a real
 * RecyclerView inside a plain Activity, then reading back what each row shows. Each test builds
 * its data with parse and hands the adapter to show, which attaches the list and lays it out at a
 * fixed size. It then joins the texts of one view id across all rows with texts and compares them
 * with an expected string. Click tests record the index each listener receives. The last test
 * loads a drawable through the home banner's image loader and polls for it with CourseApi.await.
 */
package com.jalrorex.shopping.Adapter;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.google.gson.Gson;
import com.jalrorex.shopping.CourseApi;
import com.jalrorex.shopping.NetWork.respond.*;
import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Main.Home.HomeFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * A fresh bare Activity per test, made by setUp; it only hosts the view under test, so each
     * show or setContentView replaces whatever was shown before.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Row i of an adapter gets json[i], since items are parsed in order with a new Gson each. Most
     * keys and values in the strings are unquoted, which Gson reads leniently.
     */
    private static <T> ArrayList<T> parse(Class<T> type, String... json) {
        ArrayList<T> list = new ArrayList<>();
        for (String item : json) list.add(new Gson().fromJson(item, type));
        return list;
    }

    /**
     * The list becomes the Activity's content and is laid out before returning, so the adapter has
     * already created and bound its rows; without the layout pass the list would have no children
     * to read.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * Exactly 1080 by 5000 pixels is tall enough for every row of these short lists to be laid out
     * at once. Idling the main looper afterwards runs work posted during layout before any
     * assertion reads the views.
     */
    private static void layout(View view) {
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(5000, EXACTLY));
        view.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the list's toString, e.g. two rows showing "A" and "B" give "[A, B]". A row whose
     * TextView is empty adds an empty entry, as in "[, x, y, ]". Every child must contain a
     * TextView with that id.
     */
    private static String texts(ViewGroup list, int id) {
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText());
        return texts.toString();
    }

    @Test
    public void matchRowShowsTeamsAndStartTime() {
        RecyclerView list = show(new News3Adapter(activity, parse(SaiChengData.ResultBean.ListBean.DataListBean.MatchListBean.class,
                "{team_a_name:A,team_b_name:B,start_time:'12:00',team_a_logo:'http://127.0.0.1:1/a.png'}")));
        assertEquals("[A][B][12:00]", texts(list, R.id.tv_name_1) + texts(list, R.id.tv_name_2) + texts(list, R.id.tv_date));
    }

    /**
     * Built with null data and filled through setDatas; each player row holds its own nested
     * rv_list of options.
     */
    @Test
    public void playerRowsShowOwnOptionGridsAndSetDatasReplaces() {
        News4Adapter adapter = new News4Adapter(activity, null);
        adapter.setDatas(parse(XuanShouData.ResultBean.DataBean.class,
                "{name:A,desc:a,option_list:[{item_key:kda,item_str:'3.1'},{item_key:play_count,item_str:'12'},{item_key:x,item_str:y}]}",
                "{name:B,desc:b,option_list:[{item_key:damage_deal_rate,item_str:'0.7'}]}"));
        RecyclerView list = show(adapter);
        assertEquals("[A, B][a, b]", texts(list, R.id.tv_name) + texts(list, R.id.tv_desc));
        RecyclerView first = list.getChildAt(0).findViewById(R.id.rv_list), second = list.getChildAt(1).findViewById(R.id.rv_list);
        // Known item_key values get a label, while the unknown key "x" gets an empty label yet its
        // value "y" still shows.
        assertEquals("[KDA：, 比赛场次：, ][3.1, 12, y]", texts(first, R.id.tv_item_key) + texts(first, R.id.tv_item));
        // Options 0 and 2 share a top edge, so all three options sit on one line of the nested
        // list.
        assertEquals(first.getChildAt(0).getTop(), first.getChildAt(2).getTop());
        assertEquals("[伤害占比：][0.7]", texts(second, R.id.tv_item_key) + texts(second, R.id.tv_item));
        // A second setDatas replaces the rows rather than adding to them: after a new layout only
        // "C" is left.
        adapter.setDatas(parse(XuanShouData.ResultBean.DataBean.class, "{name:C,option_list:[]}"));
        layout(list);
        assertEquals("[C]", texts(list, R.id.tv_name));
    }

    @Test
    public void heroStatsAreLabelledAndCutToFourCharacters() {
        RecyclerView list = show(new News6Adapter(activity, parse(YingXiongData.ResultBean.DataBean.OptionListBean.class,
                "{item_key:win_rate,item_one:'0.4567'}", "{item_key:ban_count,item_one:'12'}")));
        // "0.4567" becomes "0.45", the first four characters; rounding would have given "0.46".
        // "12" is shorter than four characters and stays whole.
        assertEquals("[胜率：, 被Ban数：][0.45, 12]", texts(list, R.id.tv_item_key) + texts(list, R.id.tv_item));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void rankedRowsShowLabelsAndClickGivesPosition() {
        List<Integer> clicks = new ArrayList<>();
        NewsAdapter adapter = new NewsAdapter(activity, (index, view) -> clicks.add(index));
        // The raw cast is needed because parse returns an ArrayList of HashMap, which is not the
        // adapter's declared element type.
        adapter.setDatas((ArrayList) parse(HashMap.class, "{name:A,index:'1',number:'9'}", "{name:B,index:'2',number:'5'}"));
        RecyclerView list = show(adapter);
        assertEquals("[1, 2][A, B][选择, 详情][威力：9, 威力：5]",
                texts(list, R.id.tv_index) + texts(list, R.id.tv_name) + texts(list, R.id.tv_text) + texts(list, R.id.tv_number));
        // Row 1 is clicked before row 0, so the recorded [1, 0] shows the listener gets the
        // clicked row's position and not a count of clicks.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(1, 0), clicks);
    }

    @Test
    public void newsRowsMarkAndForwardClicksOnlyForLinkTypeOne() {
        ArrayList<NewInfoData.ResultBean.DataBean> items = parse(NewInfoData.ResultBean.DataBean.class,
                "{event_time_str:t1,content:c1,link_type:'0'}", "{event_time_str:t2,content:c2,link_type:'1'}");
        List<Integer> clicks = new ArrayList<>();
        NewsInfoAdapter news = new NewsInfoAdapter(activity, (index, view) -> clicks.add(index));
        news.setDatas(items);
        // The recommended list's listener adds 10, so a recorded value tells which adapter fired.
        TuiJianAdapter recommended = new TuiJianAdapter(activity, (index, view) -> clicks.add(10 + index));
        recommended.setDatas(items);
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(news, recommended)) {
            RecyclerView list = show(adapter);
            assertEquals("[t1, t2][c1, c2]", texts(list, R.id.tv_date) + texts(list, R.id.tv_title));
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_info).getVisibility());
            assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_info).getVisibility());
            list.getChildAt(0).performClick();
            list.getChildAt(1).performClick();
        }
        // Each adapter forwards only the click on its link_type '1' row, index 1; the clicks on
        // row 0 forward nothing.
        assertEquals(Arrays.asList(1, 11), clicks);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void selectRowsSitBetweenTallerSpacers() {
        RecyclerView list = show(new SelectAdapter(activity, new ArrayList<>(Arrays.asList("x", "y"))));
        // Two items become four rows, with an empty-text row at each end around "x" and "y".
        assertEquals("[, x, y, ]", texts(list, R.id.tv_item));
        String heights = "";
        for (int i = 0; i < 4; i++) heights += list.getChildAt(i).getHeight() + " ";
        assertEquals("240 120 120 240 ", heights);
    }

    @Test
    public void bannerLoaderPutsImageIntoView() throws Exception {
        ImageView image = new ImageView(activity);
        activity.setContentView(image);
        layout(image);
        new HomeFragment.GlideImageLoader().displayImage(activity, R.drawable.ic_home, image);
        // The image may arrive only after later main-looper turns, so await idles and polls, for
        // up to 200 rounds of 25 ms, until a drawable is set.
        CourseApi.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
