/*
 * Settings screen that offers cache clearing, an update check, app info, the user agreement,
 * account settings and logout as tappable rows. onCreate sets up the status bar, shows the current
 * cache size and routes every row's click into one switch in onClick. Clearing the cache and
 * logging out both go through a confirm dialog whose positive button performs the action. The
 * other rows show a toast or open another screen. TotalCacheSize refreshes the cache-size label
 * both at startup and after each clear.
 */
package com.jalrorex.shopping.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;
import com.jalrorex.shopping.UI.Login.LoginActivity;
import com.jalrorex.shopping.UI.View.MyCancelDialog;
import com.jalrorex.shopping.utils.DataCleanManager;
import com.jalrorex.shopping.utils.PreferencesUtil;

public class SeetingActivity extends BasicActivity {

    /**
     * tv_cache_size must be assigned before TotalCacheSize runs, because that method writes to it
     * directly.
     */
    private TextView tv_cache_size, tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seeting);

        // Sets the status bar height and background through base-activity helpers before the views
        // are bound.
        setSystemBarHeight();
        setSystemBarColor(getDrawable(R.drawable.bg_star_end));

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getResourcesString(R.string.about_us));
        tv_cache_size = findViewById(R.id.tv_cache_size);
        // Runs only after tv_cache_size is found. If it ran earlier, the null view would throw
        // inside the try, the exception would only be printed, and the label would stay empty.
        TotalCacheSize();

        findViewById(R.id.ll_cache_size).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_guanyu).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        findViewById(R.id.ll_account_setting).setOnClickListener(this);
        findViewById(R.id.ll_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cache_size:
                new MyCancelDialog(this).builder().setTitle("提示")
                        .setMsg("是否清楚缓存")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing runs on the click thread, and the size is read again
                                // right away so the label shows what remains.
                                DataCleanManager.clearAllCache(SeetingActivity.this);
                                TotalCacheSize();
                            }
                        })
                        .show();
                break;
            case R.id.ll_update: // 版本更新
                showToast("已经是最新版本了");
                break;
            case R.id.ll_guanyu: // 关于我们
                showToast(getResourcesString(R.string.app_name) + "版本:" + "V1.0.2");
                break;
            case R.id.ll_privacy: // 用户协议
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.ll_account_setting: // 账号设置
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.ll_logout: // 退出当前账号
                new MyCancelDialog(this).builder().setTitle(getString(R.string.logout))
                        .setMsg(getString(R.string.logout_msg))
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored login state is cleared before the login screen opens, and
                                // finish removes this screen so the back button does not return to
                                // a logged-out settings page.
                                PreferencesUtil.logout(SeetingActivity.this);
                                startActivity(new Intent(SeetingActivity.this, LoginActivity.class));
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Any exception from reading the cache size is caught and only logged, so a failure leaves the
     * label unchanged instead of crashing the screen.
     */
    private void TotalCacheSize() {
        try {
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
