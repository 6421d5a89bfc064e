/*
 * Robolectric tests of the member product page, each run against a local TestServer whose canned
 * "config" and "products" answers are set in setUp and replaced per test before the page opens.
 * open() launches MemberProductActivity and waits for the fragment to leave its loading state,
 * after which tests read the fragment's fields and views directly, while pay() drives the pay-way
 * dialog. answer() only changes what a path returns next, so a test can reopen the page or click
 * retry to see another outcome, and server.requests shows the form each path last received.
 */
package com.dorbevia.wydm;

import static com.dorbevia.wydm.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.client.app.R;
import core.common.app.dialog.PayWayDialog;
import core.common.app.util.UserManager;

import com.dorbevia.wydm.activity.InputExchangeCodeActivity;
import com.dorbevia.wydm.activity.MemberProductActivity;
import com.dorbevia.wydm.activity.OnlineServiceActivity;
import com.dorbevia.wydm.fragment.MemberProductFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberProductPageTest {
    /**
     * Four products: ids 1, 2 and 4 are vip_card_type 1 and id 3 is type 2, so kind 1 yields three
     * cards and kind 2 one. Only id 1 has pay ways and privileges at levels 1, 2 and 3; id 2 has
     * two level-1 privileges; id 4 has no price and an empty privilege list.
     */
    static final String PRODUCTS = "{\"message\":\"\",\"data\":{\"product\":["
            + "{\"id\":1,\"vip_card_type\":1,\"price\":\"30\",\"promo_price\":\"25\",\"description\":\"月卡说明\",\"privilege\":["
            + "{\"privilege_level\":1,\"name\":\"免广告\"},{\"privilege_level\":2,\"name\":\"抢先看\"},{\"privilege_level\":3,\"name\":\"其他\"}],"
            + "\"pay\":[{\"name\":\"余额兑换\",\"channel\":\"money\"},{\"name\":\"在线支付\",\"channel\":\"alipay\"}]},"
            + "{\"id\":2,\"vip_card_type\":1,\"price\":\"298\",\"promo_price\":\"198\",\"description\":\"年卡说明\",\"privilege\":["
            + "{\"privilege_level\":1,\"name\":\"免广告\"},{\"privilege_level\":1,\"name\":\"高清\"}]},"
            + "{\"id\":4,\"vip_card_type\":1,\"description\":\"体验卡\",\"privilege\":[]},"
            + "{\"id\":3,\"vip_card_type\":2,\"price\":\"50\",\"promo_price\":\"45\",\"description\":\"超级说明\"}]}}";

    TestServer server;
    FragmentActivity activity;
    MemberProductFragment page;

    @Before
    public void setUp() throws Exception {
        // The member lives in a singleton, so it is cleared before each test to keep one test's
        // expiry date out of the next.
        UserManager.getInstance().setMember(null);
        // Defaults are a config with an empty member and the full product list; tests call answer
        // again to replace either before calling open.
        server = new TestServer().answer("config", 200, "{\"data\":{\"member\":{}}}").answer("products", 200, PRODUCTS);
    }

    @After
    public void tearDown() {
        // Releases the port the server bound for this test.
        server.stop();
    }

    /** Starts the launcher for kind and waits until the page has left its loading state. */
    void open(Integer kind) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberProductActivity.class);
        // Without the extra, the first test expects the three kind-1 cards.
        if (kind != null) {
            intent.putExtra("kind", kind);
        }
        activity = Robolectric.buildActivity(MemberProductActivity.class, intent).setup().get();
        // Polls until the fragment sits at android.R.id.content with its status layout built; the
        // null checks come first so status() never runs on a missing page.
        await(() -> {
            page = (MemberProductFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            return page != null && page.statusLayout != null && !status().equals("加载中…");
        });
    }

    /** The state's text the status layout shows, or "content". */
    String status() {
        // The status layout's first child is a TextView that shows the loading, empty, error and
        // offline texts and is hidden while content shows.
        TextView statusView = (TextView) page.statusLayout.getChildAt(0);
        return statusView.getVisibility() == View.VISIBLE ? statusView.getText().toString() : "content";
    }

    /**
     * Depth-first search that adds every view under view whose id equals id, each cast to
     * TextView, to found; callers pass a fresh list, which is returned.
     */
    static List<TextView> texts(View view, int id, List<TextView> found) {
        if (view.getId() == id) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    @Test
    public void showsTheCardsOfItsKindAndSelectsTheFirst() throws Exception {
        open(null);
        assertEquals("content", status());
        // Three cards: only the vip_card_type 1 products of PRODUCTS.
        assertEquals(3, page.banner.getRealCount());
        List<String> prices = new ArrayList<>();
        for (TextView price : texts(page.banner, R.id.tv_price, new ArrayList<>())) {
            prices.add(price.getText().toString());
        }
        // Cards show the promo price followed by 元, e.g. 25元 for id 1, and the kind-2 product's
        // 45元 must not appear.
        assertTrue(prices.toString(), prices.contains("25元") && !prices.contains("45元"));
        // The first card's old price keeps a 原价： prefix and is struck through via its paint flag.
        TextView oldPrice = texts(page.banner, R.id.tv_old_price, new ArrayList<>()).get(0);
        assertTrue(oldPrice.getText().toString().startsWith("原价："));
        assertTrue((oldPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(1, page.selectedProduct.getId());
        assertEquals("月卡说明", page.descText.getText().toString());
        // For id 1 the test expects the level-1 privilege in the basic list and the level-2 one in
        // the senior list, with the level-3 one in neither.
        assertEquals(1, page.basicAdapter.getItemCount());
        assertEquals(1, page.seniorAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.seniorPrivilegeTitle.getVisibility());
    }

    @Test
    public void swipingSelectsTheNextCard() throws Exception {
        open(1);
        // Position 2 is expected to select the second card, id 2, and position 3 the third, id 4,
        // so banner positions here start at 1.
        page.banner.setCurrentItem(2);
        // The selection follows the page change only after the main looper runs, so the test waits
        // for it.
        await(() -> page.selectedProduct.getId() == 2);
        assertEquals("年卡说明", page.descText.getText().toString());
        // Id 2 has two level-1 privileges and none at level 2, so the senior list is empty and
        // hidden.
        assertEquals(2, page.basicAdapter.getItemCount());
        assertEquals(0, page.seniorAdapter.getItemCount());
        assertEquals(View.GONE, page.seniorRecyclerView.getVisibility());

        page.banner.setCurrentItem(3);
        await(() -> page.selectedProduct.getId() == 4);
        // Id 4's privilege list is empty, so both privilege titles are hidden.
        assertEquals(View.GONE, page.privilegeTitle.getVisibility());
        assertEquals(View.GONE, page.seniorPrivilegeTitle.getVisibility());
    }

    @Test
    public void expiryLineShowsTheMembersDateOrGuest() throws Exception {
        // The expected line keeps only the date part of expired_time: "2027-03-05 10:00:00"
        // becomes 2027-03-05.
        server.answer("config", 200, "{\"data\":{\"member\":{\"vip_info\":{\"expired_time\":\"2027-03-05 10:00:00\"}}}}");
        open(1);
        assertEquals("到期时间：2027-03-05", page.expireDateText.getText().toString());

        // The first open stored a member in the singleton; clearing it and answering config with
        // non-JSON makes the page fall back to 游客.
        UserManager.getInstance().setMember(null);
        server.answer("config", 200, "not json");
        open(1);
        assertEquals("到期时间：游客", page.expireDateText.getText().toString());
    }

    @Test
    public void emptyErrorRetryAndNoNetworkStates() throws Exception {
        // An empty product list gives the empty state rather than content.
        server.answer("products", 200, "{\"data\":{\"product\":[]}}");
        open(1);
        assertEquals("暂无数据", status());

        // A 500 answer gives the retry state; the answer is swapped back before the status text is
        // clicked, so the retry loads the full list and selects id 1.
        server.answer("products", 500, "{\"message\":\"服务器错误\"}");
        open(1);
        assertEquals("加载失败，点击重试", status());
        server.answer("products", 200, PRODUCTS);
        page.statusLayout.getChildAt(0).performClick();
        await(() -> status().equals("content"));
        assertEquals(1, page.selectedProduct.getId());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page shows the offline retry text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(1);
        assertEquals("网络不可用，点击重试", status());
    }

    /** Taps "pay now" and the pay way of the given name, and waits for the server's answer. */
    void pay(String payWay) throws Exception {
        // Only works on a card that has pay ways, such as id 1; the dialog checked is the latest
        // one Robolectric recorded.
        page.payNowButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayWayDialog);
        // Pay-way rows are taken as the views without an id inside layout_pay_ways and matched by
        // their shown name, which comes from the pay entries' name field.
        for (TextView item : texts(dialog.findViewById(R.id.layout_pay_ways), View.NO_ID, new ArrayList<>())) {
            if (item.getText().toString().equals(payWay)) {
                item.performClick();
            }
        }
        // The server's answer counts as handled once the page's loading dialog is no longer
        // showing.
        await(() -> !page.loadingDialog.isShowing());
    }

    @Test
    public void balancePayIsRefusedOrClosesThePageOnSuccess() throws Exception {
        // A refused exchange (402) toasts the server's message and leaves the page open.
        server.answer("exchange", 402, "{\"message\":\"余额不足\"}");
        open(1);
        pay("余额兑换");
        // The exchange form carries only the selected card's id.
        assertEquals("product_id=1", server.requests.get("exchange"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A 200 answer with null data counts as success: a toast from the app's strings and the
        // activity finishing.
        server.answer("exchange", 200, "{\"message\":\"\",\"data\":null}");
        open(1);
        pay("余额兑换");
        assertEquals(activity.getString(R.string.str_exchange_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlinePayOpensThePayUrlOrToastsTheRefusal() throws Exception {
        // An order answer of type url opens payUrl in a browser through an ACTION_VIEW intent.
        server.answer("order", 200, "{\"data\":{\"payUrl\":\"http://pay.example/1\",\"type\":\"url\"}}");
        open(1);
        pay("在线支付");
        // The order form names the card, the online type and the chosen pay way's channel, here
        // alipay.
        assertEquals("product_id=1&type=online&channel=alipay", server.requests.get("order"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://pay.example/1", browser.getDataString());

        // A refused order toasts the server's message instead.
        server.answer("order", 400, "{\"message\":\"不支持该支付方式\"}");
        open(1);
        pay("在线支付");
        assertEquals("不支持该支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardWithoutPayWaysToasts() throws Exception {
        // Kind 2 has only id 3, which has no pay entry, so the button toasts without opening the
        // pay-way dialog and pay() cannot be used.
        open(2);
        assertEquals(3, page.selectedProduct.getId());
        page.payNowButton.performClick();
        assertEquals(activity.getString(R.string.str_pay_all_not_enable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeCodeScreenSendsTheCodeAndShowsTheAnswer() throws Exception {
        open(1);
        page.exchangeVipButton.performClick();
        // The exchange button starts InputExchangeCodeActivity; the test builds that screen from
        // the started intent because Robolectric only records it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(InputExchangeCodeActivity.class, intent).setup().get();
        TextView code = screen.findViewById(R.id.et_code);
        View confirm = screen.findViewById(R.id.btn_confirm);

        // With an empty code the screen toasts a prompt and sends nothing; requests records every
        // path called, so the missing key proves no request went out.
        confirm.performClick();
        assertEquals(screen.getString(R.string.str_input_exchange_code), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.containsKey("exchange_code"));

        // A 400 answer toasts its message and leaves the screen open, after the code was posted as
        // a form field.
        server.answer("exchange_code", 400, "{\"message\":\"兑换码无效\"}");
        code.setText("VIP-TEST-1");
        confirm.performClick();
        await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("code=VIP-TEST-1", server.requests.get("exchange_code"));
        assertFalse(screen.isFinishing());

        // A 200 answer closes the screen and toasts the server's message.
        server.answer("exchange_code", 200, "{\"message\":\"已兑换30天会员\"}");
        confirm.performClick();
        await(screen::isFinishing);
        assertEquals("已兑换30天会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintRowOpensTheOnlineServicePage() throws Exception {
        open(1);
        // The hint row starts OnlineServiceActivity, built here from the started intent; its web
        // view is the content's first child.
        page.hintLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(OnlineServiceActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // TestServer wrote this setting in its constructor, so the expected url is the test
        // server's base plus "service".
        String base = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("api_base_url", null);
        assertEquals(base + "service", shadowOf(webView).getLastLoadedUrl());
    }
}
