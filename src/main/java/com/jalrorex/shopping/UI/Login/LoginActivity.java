/*
 * Login screen that checks only that both fields are non-empty. It then stores the account through
 * PreferencesUtil and opens MainActivity.
 */
package com.jalrorex.shopping.UI.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;
import com.jalrorex.shopping.UI.Main.MainActivity;
import com.jalrorex.shopping.utils.PreferencesUtil;

/**
 * Login screen: account and password. With both filled, the account is stored, MainActivity opens
 * and this screen closes.
 */
public class LoginActivity extends BasicActivity {

    private EditText et_account, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String account = et_account.getText().toString();
                // The account is checked first, then the password. Each failure shows a toast and
                // leaves the screen as it is.
                if (account.isEmpty()) {
                    showToast("请输入账号");
                    break;
                }
                if (et_password.getText().toString().isEmpty()) {
                    showToast("请输入密码");
                    break;
                }
                // Only the account is stored; the password is checked for emptiness and goes no
                // further.
                PreferencesUtil.saveAccount(this, account);
                startActivity(new Intent(this, MainActivity.class));
                // Finishing here takes the login screen off the back stack, so Back from
                // MainActivity does not return to it.
                finish();
                break;
        }
    }
}
