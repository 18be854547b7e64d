/*
 * Holds one tab page for DingDanActivity: newInstance stores the key in the argument bundle, and
 * initView inflates the list layout and reads the key back.
 */
package com.jalrorex.shopping.UI.Main.Member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItemFragment extends BasicFragment {

    private String key;
    private SmartRefreshLayout srf_content;
    private RecyclerView rv_content;
    private int index = 1;

    public static ItemFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        ItemFragment fragment = new ItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_2, container, false);
        // getArguments is null unless arguments were set, so this fragment must be built through
        // newInstance.
        key = getArguments().getString("key");

        return view;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {

    }
}
