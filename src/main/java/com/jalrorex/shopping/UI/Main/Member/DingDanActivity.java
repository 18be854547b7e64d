/*
 * Shows a back button and five tab pages, each an ItemFragment built with one of the key
 * constants, in a ViewPager linked to a TabLayout. initData fills the fragment list and the title
 * list in the same order, so adapter position n pairs the nth key with the nth title. The selected
 * tab gets the item_tab custom view with its title copied in. A tab that loses selection drops
 * back to the default look.
 */
package com.jalrorex.shopping.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;

import java.util.ArrayList;

public class DingDanActivity extends BasicActivity {

    /**
     * Keys passed to ItemFragment.newInstance; the order of the adds in initData, not these
     * values, decides each tab's position.
     */
    public static final String ALL = "1";
    public static final String COMPLETED = "2";
    public static final String UNFINISHED = "3";
    public static final String IN_PROGRESS = "4";
    public static final String CANCELLED = "5";

    private TabLayout mTabLayout;
    private ViewPager mVpContent;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Static, so every instance of this activity shares it; initData clears it before adding,
     * which keeps the count at five instead of growing on each creation.
     */
    private static ArrayList<ItemFragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTabLayout = findViewById(R.id.tl_my_article_title);
        mVpContent = findViewById(R.id.vp_content);

        // Must run after the views above are found, since initData uses mTabLayout and mVpContent.
        initData();
    }

    private void initData() {
        mFragments.clear();
        mTitles.clear();
        mFragments.add(ItemFragment.newInstance(ALL));
        mFragments.add(ItemFragment.newInstance(COMPLETED));
        mFragments.add(ItemFragment.newInstance(UNFINISHED));
        mFragments.add(ItemFragment.newInstance(IN_PROGRESS));
        mFragments.add(ItemFragment.newInstance(CANCELLED));
        mTitles.add("全部");
        mTitles.add("已完成");
        mTitles.add("未完成");
        mTitles.add("进行中");
        mTitles.add("已取消");

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit of 5 with five pages keeps every page alive, so switching tabs does not rebuild
        // fragment views.
        mVpContent.setOffscreenPageLimit(5);
        mVpContent.setAdapter(new ArticleAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mVpContent);

        // The listener below is added after setup, so it never fires for the tab already selected;
        // that tab's custom view is set here by hand.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        tab.setCustomView(R.layout.item_tab);
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setText(tab.getText());

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(R.layout.item_tab);
                TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setText(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns the tab to plain text, so only the selected tab
                // shows the item_tab layout.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class ArticleAdapter extends FragmentPagerAdapter {
        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // One position indexes both lists; getItem and getPageTitle rely on mFragments and
            // mTitles having the same size and order.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
