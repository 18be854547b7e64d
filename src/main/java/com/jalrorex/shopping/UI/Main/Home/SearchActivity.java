/*
 * An activity that shows the search layout and ignores clicks.
 */
package com.jalrorex.shopping.UI.Main.Home;

import android.os.Bundle;
import android.view.View;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;

public class SearchActivity extends BasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void onClick(View view) {

    }
}
