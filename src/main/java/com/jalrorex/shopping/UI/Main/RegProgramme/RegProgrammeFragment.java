/*
 * Fragment for tab 2 that inflates fragment_reg_programme, with no binding and no state.
 */
package com.jalrorex.shopping.UI.Main.RegProgramme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicFragment;

/**
 * Tab 2 of MainActivity (分类). It only shows its layout.
 */
public class RegProgrammeFragment extends BasicFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reg_programme, container, false);
    }

    /**
     * Empty because nothing is loaded here, so showing the tab again has nothing to refresh.
     */
    @Override
    public void reShow() {

    }

    /**
     * No view registers this fragment as its listener, so no click arrives here.
     */
    @Override
    public void onClick(View v) {

    }
}
