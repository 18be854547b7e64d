package com.jalrorex.shopping.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;

/**
 * Screen that shows the page at the "url" extra in a web view under the "title" extra, with a back
 * button that closes it.
 */
public class DetailsActivity extends BasicActivity {

    private TextView tv_title;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);

        tv_title.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links on the page open in this web view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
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
