/*
 * Lets the user enter an app id and an app token, prefilled from LoginPrefs. setAppId writes both
 * to the "cloud_smart_config" preferences, re-runs the GarteVexApplication credential and host
 * setup, and opens LoginActivity. setAppStatus stores the API URL together with a debug flag. Both
 * take a View, which fits the click-handler signature. Both depend on onCreate having looked up
 * the views first.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.util.LoginPrefs;

public class SetAppIdActivity extends AppCompatActivity {
    /**
     * The four view fields are null until onCreate assigns them with findViewById.
     */
    EditText appIdInput;
    EditText tokenInput;
    ImageView leftIcon;
    TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_id);
        // 标题处理
        leftIcon = findViewById(R.id.tool_bar_iv_left);
        titleView = findViewById(R.id.tool_bar_title);
        //输入框
        appIdInput = findViewById(R.id.set_appid_et_id);
        tokenInput = findViewById(R.id.set_appid_et_token);

        titleView.setText("调试App");
        // The left toolbar icon is hidden, so this screen has no back arrow of its own.
        leftIcon.setVisibility(View.GONE);

        // Assumes the returned array holds at least two entries: index 0 is shown as the app id
        // and index 1 as the token.
        String[] credentials = LoginPrefs.getLoginCredentials(this);
        appIdInput.setText(credentials[0]);
        tokenInput.setText(credentials[1]);
    }

    public void setAppId(View view) {
        String appId = appIdInput.getText().toString();
        String appToken = tokenInput.getText().toString();
        // Both fields must be non-empty. Input is not trimmed, so a value of only spaces passes
        // this check and gets saved.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appToken)){
            // 参数有效才会操作
            SharedPreferences.Editor editor = getSharedPreferences("cloud_smart_config", MODE_PRIVATE).edit();
            // The values go into the preferences before the two GarteVexApplication calls, so
            // those calls run after the new pair is stored. apply updates the in-memory
            // preferences at once and writes to disk later.
            editor.putString("ql_login_appId", appId);
            editor.putString("ql_login_appToken", appToken);
            editor.apply();
            GarteVexApplication.loadCredentials();
            GarteVexApplication.configureHost();
            // This activity is not finished, so it stays on the back stack under LoginActivity.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

        }else {
            Toast.makeText(this, "appid或apptoken不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    public void setAppStatus(View view) {
        // Only the two ids below are handled; any other view id does nothing. Both branches save
        // the same URL and differ only in the flag passed to saveApiUrlDebug.
        switch (view.getId()) {
            case R.id.tv_online: {
                Toast.makeText(this, "线上地址环境", Toast.LENGTH_SHORT).show();
                LoginPrefs.saveApiUrl(this, "http://api.charge.example");
                LoginPrefs.saveApiUrlDebug(this, true);
                break;
            }
            case R.id.tv_unonline: {
                Toast.makeText(this, "线下地址环境", Toast.LENGTH_SHORT).show();
                LoginPrefs.saveApiUrl(this, "http://api.charge.example");
                LoginPrefs.saveApiUrlDebug(this, false);
                break;
            }
        }
    }
}
