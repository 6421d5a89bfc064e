/*
 * Entry screen. It initialises HttpApi, requests the config and stores the config's member in
 * UserManager. Then it places a MemberProductFragment of the intent's kind over the whole content
 * area. Every outcome of the request ends in showPage, so the page always appears. A failed
 * request leaves the member untouched, and a null config sets it to null, which makes the user a
 * guest.
 */
package com.dorbevia.wydm.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.dorbevia.wydm.bean.ConfigInfoBean;
import com.dorbevia.wydm.fragment.MemberProductFragment;

import core.common.app.network.DataRequestCallBack;
import core.common.app.network.HttpApi;
import core.common.app.util.UserManager;

/**
 * The start: loads the config, whose member UserManager keeps, then shows the member card page of
 * the intent's "kind" (1 when absent). When the config can't be had the page shows as a guest.
 */
public class MemberProductActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before any request, because requests read the application context and
        // base address that init sets.
        HttpApi.init(this);
        // On recreation, the fragment manager restores the earlier fragment, so there is no need
        // to request the config again or add a second page.
        if (savedInstanceState != null) {
            return;
        }
        HttpApi.requestConfig(new DataRequestCallBack() {
            @Override
            public void onSuccess(String result, String message, boolean isCache, boolean isFromCache) {
                ConfigInfoBean config = JSON.parseObject(result, ConfigInfoBean.class);
                UserManager.getInstance().setMember(config == null ? null : config.getMember());
                showPage();
            }

            @Override
            public void onError(int statusCode, String responseBody) {
                showPage();
            }

            @Override
            public void onNoNetwork() {
                showPage();
            }

            @Override
            public void onFailure() {
                showPage();
            }
        });
    }

    private void showPage() {
        // The answer can arrive after the activity is gone, and in that case no fragment
        // transaction is attempted.
        if (isDestroyed()) {
            return;
        }
        // commitAllowingStateLoss lets the page be added even after the state has been saved,
        // where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MemberProductFragment.newInstance(getIntent().getIntExtra("kind", 1)))
                .commitAllowingStateLoss();
    }
}
