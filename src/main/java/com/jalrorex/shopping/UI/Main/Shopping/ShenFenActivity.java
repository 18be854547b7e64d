/*
 * Identity form screen. It checks the name and then the ID number for emptiness. If both are
 * filled, it writes a fixed state string through PreferencesUtil.setIndex, shows a toast and
 * finishes.
 */
package com.jalrorex.shopping.UI.Main.Shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;
import com.jalrorex.shopping.utils.PreferencesUtil;

/**
 * Identity form: real name and ID number. A filled form is stored as the state "ok", which the
 * member tab shows as under review, and the screen closes.
 */
public class ShenFenActivity extends BasicActivity {

    private TextView tv_title;
    private EditText et_name, et_id_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_fen);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        et_name = findViewById(R.id.et_name);
        et_id_card = findViewById(R.id.et_id_card);

        tv_title.setText("身份认证");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Each empty field shows its own toast and stops the submit. Because the name is
                // checked first, only the name prompt appears when both fields are empty.
                if (et_name.getText().toString().isEmpty()) {
                    showToast("请输入真实姓名");
                    break;
                }
                if (et_id_card.getText().toString().isEmpty()) {
                    showToast("请输入身份证号");
                    break;
                }
                // Only the state string is saved; the entered name and ID number are not kept.
                PreferencesUtil.setIndex(this, "ok");
                showToast("提交成功，等待审核");
                // The toast is shown before finish and stays on screen after the activity closes,
                // since a toast outlives the activity that shows it.
                finish();
                break;
        }
    }
}
