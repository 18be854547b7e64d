/*
 * Checks MainActivity's five-tab bottom bar: which fragment is shown, which tab's icon and label
 * wear the selected style, the permissions asked at start, the tab picked by an Intent extra, the
 * state after recreate and the back key. Five parallel arrays hold, per tab index from 0 to 4, the
 * clickable area, icon, label, selected and grey drawables and fragment class. assertShown walks
 * them together for one chosen index. CourseApi.start runs before each test so the home tab's
 * requests find a server. One more test checks SearchActivity's layout.
 */
package com.jalrorex.shopping.UI.Main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrorex.shopping.CourseApi;
import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicFragment;
import com.jalrorex.shopping.UI.Main.Home.HomeFragment;
import com.jalrorex.shopping.UI.Main.Home.SearchActivity;
import com.jalrorex.shopping.UI.Main.Member.MemberFragment;
import com.jalrorex.shopping.UI.Main.Publication.PublicationFragment;
import com.jalrorex.shopping.UI.Main.RegProgramme.RegProgrammeFragment;
import com.jalrorex.shopping.UI.Main.Shopping.ShoppingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Entry i of every array belongs to the same tab in bar order; assertShown also relies on the
     * fragment manager listing the five fragments in this order.
     */
    private static final int[] TABS = {R.id.cl_home, R.id.cl_reservation, R.id.cl_qrcode, R.id.cl_shopping, R.id.cl_member};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_reservation, R.id.iv_reg_programme, R.id.iv_shopping, R.id.iv_member};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_reservation, R.id.tv_reg_programme, R.id.tv_shopping, R.id.tv_member};
    private static final int[] SELECTED = {R.drawable.ic_home, R.drawable.ic_re_mai, R.drawable.ic_fenlei, R.drawable.ic_shooping, R.drawable.ic_my_mumber};
    private static final int[] GREY = {R.drawable.ic_home_gray, R.drawable.ic_re_mai_bf, R.drawable.ic_fenlei_bf, R.drawable.ic_shooping_bf, R.drawable.ic_my_mumber_bf};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, PublicationFragment.class, RegProgrammeFragment.class, ShoppingFragment.class, MemberFragment.class};

    @Before
    public void server() throws Exception {
        CourseApi.start();
    }

    @Test
    public void startOpensHomeTabAndAsksPermissions() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertShown(activity, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code must be 1, and the four permissions must come in exactly this order.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        for (int tab : TABS) {
            assertTrue(activity.findViewById(tab).isShown());
        }
    }

    @Test
    public void eachTabClickShowsItsFragmentAndStyle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The order 1, 2, 3, 4, 0 visits every tab and ends on home, so switching back to the
        // first tab is checked too. Idling after each click lets the fragment transaction commit
        // before assertShown reads it.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            activity.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(activity, i);
        }
    }

    @Test
    public void fragmentTypeExtraPicksTheTabAtStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.FRAGMENT_TYPE, MainActivity.SHOPPING_FRAGMENT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // SHOPPING_FRAGMENT serves both as the extra's value and as the index into the arrays, so
        // it must equal the shopping tab's position in them.
        assertShown(activity, MainActivity.SHOPPING_FRAGMENT);
    }

    @Test
    public void recreatedScreenKeepsItsFiveTabsWithHomeShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.cl_member).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the member tab is chosen and the activity is recreated, the new instance shows
        // home and still holds exactly five BasicFragments.
        assertShown(controller.recreate().get(), 0);
    }

    @Test
    public void backOpensTheLauncherHomeAndKeepsTheActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences preferences = activity.getSharedPreferences("shopping", Context.MODE_PRIVATE);
        // commit writes synchronously, so "imgs" is stored before the back key is sent.
        preferences.edit().putString("imgs", "a.png").commit();

        // onKeyDown must return true, meaning the back key is consumed, and the activity must not
        // finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
        // The back key also removes the "imgs" entry from the app's preferences file.
        assertFalse(preferences.contains("imgs"));
    }

    @Test
    public void searchActivityShowsItsLayout() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The search box is the first child of the layout's root view.
        EditText search = (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(search.isShown());
        assertEquals("搜索商品", search.getHint().toString());
    }

    /**
     * Only the chosen tab's fragment is visible, and only its tab wears the selected look.
     */
    private static void assertShown(MainActivity activity, int index) {
        // Only BasicFragment instances are kept, so other fragments the manager may hold do not
        // shift the indexes.
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BasicFragment) {
                fragments.add(fragment);
            }
        }
        assertEquals(5, fragments.size());
        int accent = activity.getColor(R.color.colorAccent);
        int grey = activity.getColor(R.color.color_d2);
        for (int i = 0; i < 5; i++) {
            boolean chosen = i == index;
            assertEquals(FRAGMENTS[i], fragments.get(i).getClass());
            assertEquals(chosen, !fragments.get(i).isHidden());
            ImageView icon = activity.findViewById(ICONS[i]);
            assertEquals(chosen ? SELECTED[i] : GREY[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            TextView label = activity.findViewById(LABELS[i]);
            assertEquals(chosen ? accent : grey, label.getCurrentTextColor());
            // getTextSize is in pixels, so 11 and 10 hold for the test's default density.
            assertEquals(chosen ? 11f : 10f, label.getTextSize(), 0.01f);
        }
    }
}
