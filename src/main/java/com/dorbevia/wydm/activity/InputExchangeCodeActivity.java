/*
 * Takes the exchange code the user typed, trims it and, when it is not blank, sends it through
 * HttpApi.exchangeCode. The callback toasts the server's message, or a local default text when the
 * server sends none. An accepted code closes the screen. A refusal, a missing network or a failed
 * request leaves the screen open so the user can try again. HttpApi.init must already have run, as
 * MemberProductActivity does, because the request reads the context and address it sets.
 */
package com.dorbevia.wydm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.client.app.R;

import core.common.app.network.DataRequestCallBack;
import core.common.app.network.HttpApi;
import core.common.app.util.StringUtil;
import core.common.app.util.ToastUtil;

/**
 * 兑换码: sends the code to the server and shows its answer; closes when the code is accepted.
 */
public class InputExchangeCodeActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InputExchangeCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_exchange_code);
        EditText codeText = findViewById(R.id.et_code);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String code = codeText.getText().toString().trim();
            // Input made only of whitespace trims to empty, so it is stopped here and no request
            // is sent.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show(this, getString(R.string.str_input_exchange_code));
                return;
            }
            HttpApi.exchangeCode(code, new DataRequestCallBack() {
                @Override
                public void onSuccess(String result, String message, boolean isCache, boolean isFromCache) {
                    // If the server's message is null or empty, the local success text is shown
                    // instead.
                    ToastUtil.show(InputExchangeCodeActivity.this, StringUtil.defaultIfEmpty(message, getString(R.string.str_exchange_success)));
                    finish();
                }

                @Override
                public void onError(int statusCode, String responseBody) {
                    // A refusal shows the server's own message text; onNoNetwork and onFailure
                    // pass null, so the generic failure text shows.
                    onFailure(responseBody);
                }

                @Override
                public void onNoNetwork() {
                    onFailure(null);
                }

                @Override
                public void onFailure() {
                    onFailure(null);
                }

                private void onFailure(String message) {
                    ToastUtil.show(InputExchangeCodeActivity.this, StringUtil.defaultIfEmpty(message, getString(R.string.str_exchange_fail)));
                }
            });
        });
    }
}
