/*
 * Shows the membership card products of one card kind in a gallery banner, lists the selected
 * product's privileges in two grids, and starts payment for it. newInstance stores the kind in the
 * arguments; initView reads it back and builds and wires the views; loadData hands off to
 * loadProducts, which fetches products, keeps those of this kind, selects the first and fills the
 * banner. Swiping the banner replaces selectedProduct and redraws the privilege grids and
 * description. The pay button opens a pay-way dialog whose "money" channel calls payByBalance and
 * whose other channels call payOnline; both read selectedProduct and share loadingDialog.
 */
package com.dorbevia.wydm.fragment;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.common.app.dialog.PayWayDialog;
import core.common.app.image.ImageLoader;
import core.common.app.network.DataRequestCallBack;
import core.common.app.network.HttpApi;
import core.common.app.util.DateUtil;
import core.common.app.util.DensityUtil;
import core.common.app.util.DialogUtil;
import core.common.app.util.ListUtil;
import core.common.app.util.ObjectUtil;
import core.common.app.util.ScreenUtil;
import core.common.app.util.StringUtil;
import core.common.app.util.ToastUtil;
import core.common.app.util.UrlUtil;
import core.common.app.util.UserManager;

import cn.client.app.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorbevia.wydm.activity.InputExchangeCodeActivity;
import com.dorbevia.wydm.activity.OnlineServiceActivity;
import com.dorbevia.wydm.adapter.VipPrivilegeAdapter;
import com.dorbevia.wydm.bean.MemberPrivilegeBean;
import com.dorbevia.wydm.bean.PayWayBean;
import com.dorbevia.wydm.bean.ProductItemBean;
import com.dorbevia.wydm.bean.VipInfoBean;
import com.dorbevia.wydm.utils.GridSpacingItemDecoration;
import com.dorbevia.wydm.view.MultipleStatusLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡购买卡片Fragment
 */
public class MemberProductFragment extends AbsLazyFragment {

    /**
     * Card kind this page shows, read from the "type" argument (1 when the key is absent) and
     * compared with each product's vip_card_type in loadProducts.
     */
    public int kind;

    public MultipleStatusLayout statusLayout;
    public TextView privilegeTitle, seniorPrivilegeTitle, descText, expireDateText;
    public RecyclerView basicRecyclerView, seniorRecyclerView;
    public VipPrivilegeAdapter basicAdapter, seniorAdapter;
    public Banner banner;
    public LinearLayout hintLayout;
    public TextView exchangeVipButton;  // 兑换会员按钮
    public TextView payNowButton;       // 立即支付按钮
    /**
     * Null until products load; then the first matching product, replaced on each banner page
     * change, and its id is what both payment requests send.
     */
    public ProductItemBean selectedProduct;  // 当前选中的产品
    /**
     * Created once in initViews and shown around both payment requests; each of their callbacks
     * dismisses it.
     */
    public Dialog loadingDialog;  // 支付加载对话框

    /**
     * The kind is stored under the key "type", the same key initView reads, so arguments survive
     * fragment re-creation.
     */
    public static MemberProductFragment newInstance(int kind) {
        MemberProductFragment fragment = new MemberProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        // Without arguments no views are looked up or wired and kind keeps its field default of 0.
        if (null == getArguments()) {
            return;
        }


        kind = getArguments().getInt("type", 1);
        initViews(rootView);
    }

    @Override
    public void loadData() {
        loadProducts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_product;
    }


    /**
     * 兑换会员点击事件
     */
    private void onExchangeClick(View view) {
        InputExchangeCodeActivity.start(getContext());
    }

    /**
     * 立即支付点击事件
     */
    private void onPayClick(View view) {
        showPaymentDialog();
    }

    /**
     * 底部提示点击事件
     */
    private void onHintClick(View view) {
        OnlineServiceActivity.start(requireContext());
    }

    /**
     * The retry view reloads the whole list; loadProducts switches back to the loading view first.
     */
    private void onRetryClick(View view) {
        loadProducts();
    }

    /**
     * Holds no view references, so onBindView looks up the card's child views with findViewById on
     * every bind.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Renders each product as a card image with its promotional price and a struck-through
     * original price laid over it.
     */
    public class BannerProductAdapter extends BannerAdapter<ProductItemBean, ProductViewHolder> {

        public BannerProductAdapter(List<ProductItemBean> list) {
            super(list);
        }

        @Override
        public void onBindView(ProductViewHolder holder, ProductItemBean data, int position, int size) {
            try {
                ImageView image = holder.itemView.findViewById(R.id.img_product);
                LinearLayout priceLayout = holder.itemView.findViewById(R.id.layout_price);
                TextView priceText = holder.itemView.findViewById(R.id.tv_price);
                TextView priceOldText = holder.itemView.findViewById(R.id.tv_old_price);

                FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) image.getLayoutParams();
                // Card width is the screen width less 210dp and height keeps a 150:231 ratio with
                // integer division; e.g. a 1080px screen at density 3 gives 1080 - 630 = 450 and
                // 450 * 231 / 150 = 693.
                int width = ScreenUtil.getScreenWidth(requireContext()) - DensityUtil.dp2px(requireContext(), 210);
                int height = width * 231 / 150;
                // The width is set to MATCH_PARENT, so the computed width only drives the height.
                imgParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                imgParams.height = height;
                image.setLayoutParams(imgParams);

                //计算价格位置
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) priceLayout.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                // Puts the price row at 180/231 of the image height; with a height of 693 the top
                // margin is 540px.
                layoutParams.topMargin = height * 180 / 231;

                //设置图片
                ImageLoader.load(getContext(), image, data.getImg());

                //设置价格
                priceText.setText(String.format("%s元", StringUtil.defaultIfEmpty(data.getPromo_price(), "0")));

                //设置价格
                priceOldText.setText(String.format("原价：%s元", StringUtil.defaultIfEmpty(data.getPrice(), "0")));
                //设置划线
                priceOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } catch (Exception e) {
                // A failure in any step skips the remaining steps for that card only; other cards
                // still bind.
                e.printStackTrace();
            }

        }

        @Override
        public ProductViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the banner attaches the returned holder's
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_product, parent, false);
            return new ProductViewHolder(view);
        }
    }

    /**
     * 获取商品数据
     */
    public final void loadProducts() {
        // Called both at first load and from retry, so the loading view is shown again on every
        // request.
        statusLayout.showLoading();
        HttpApi.requestProducts(new DataRequestCallBack() {
            @Override
            public void onFailure() {
                super.onFailure();
                // Failure and error responses both show the error view, whose retry click calls
                // loadProducts again.
                statusLayout.showError();
            }

            @Override
            public void onError(int statusCode, String responseBody) {
                super.onError(statusCode, responseBody);
                statusLayout.showError();
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                statusLayout.showNoNetwork();
            }

            @Override
            public void onSuccess(String result, String message, boolean isCache, boolean isFromCache) {
                super.onSuccess(result, message, isCache, isFromCache);
                // Content is shown before parsing. Empty results, or none of this page's kind, then
                // switch the layout to the empty view.
                statusLayout.showContent();
                // Content is shown first, and each of the three empty checks below (blank body, no
                // "product" array items, none of this kind) then swaps it for the empty view.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jo = JSON.parseObject(result);
                    // The body is expected to be a JSON object whose "product" key holds an array
                    // of product items.
                    List<ProductItemBean> products = JSON.parseArray(jo.getString("product"), ProductItemBean.class);
                    if (ListUtil.isNotEmpty(products)) {
                        List<ProductItemBean> productForUser = new ArrayList<>();
                        for (ProductItemBean product : products) {
                            // Null items are skipped and only items of this page's kind kept in
                            // server order; e.g. kinds [1, 2, 1] with kind 1 keep the first and
                            // third.
                            if (product != null && product.getVip_card_type() == kind) {
                                productForUser.add(product);
                            }
                        }

                        if (ListUtil.isNotEmpty(productForUser)) {
                            // Selecting the first match up front lets the privileges and the pay
                            // button work before any swipe.
                            selectedProduct = productForUser.get(0);
                            //刷新产品cell展示
                            refreshProductView();
                            // The privilege grids are filled for item 0 before the banner is
                            // built, matching the banner's first page.
                            setupBanner(productForUser);
                        } else {
                            statusLayout.showEmpty();
                        }
                    } else {
                        statusLayout.showEmpty();
                    }
                } else {
                    statusLayout.showEmpty();
                }

            }
        });
    }

    /**
     * 初始化视图
     */
    public final void initViews(View rootView) {
        try {


            // The banner is configured here once; its adapter is set only after products arrive,
            // in setupBanner.
            banner = rootView.findViewById(R.id.cardBanner);
            // 设置画廊效果
            banner.setBannerGalleryEffect(90, 15);

            banner.addPageTransformer(new ScaleInTransformer());


            descText = rootView.findViewById(R.id.tv_desc);
            // 初始化按钮
            exchangeVipButton = rootView.findViewById(R.id.btn_exchange_vip);
            payNowButton = rootView.findViewById(R.id.btn_pay_now);

            // 设置点击事件
            exchangeVipButton.setOnClickListener(this::onExchangeClick);
            payNowButton.setOnClickListener(this::onPayClick);

            // 设置底部提示点击事件
            hintLayout = rootView.findViewById(R.id.layout_hint);
            hintLayout.setOnClickListener(this::onHintClick);

            statusLayout = rootView.findViewById(R.id.multipleStatusLayout);
            // Loading is shown from view creation so the page is not blank before loadData runs.
            statusLayout.showLoading();
            statusLayout.setOnRetryClickListener(this::onRetryClick);


            seniorRecyclerView = rootView.findViewById(R.id.seniorRecyclerView);
            // The grid does not take nested scroll events, leaving scrolling to its parent; the
            // basic grid below is set up the same way.
            seniorRecyclerView.setNestedScrollingEnabled(false);
            // Four columns with 15dp spacing; the basic grid uses the same layout and spacing.
            GridLayoutManager seniorLayoutManager = new GridLayoutManager(getContext(), 4);
            seniorRecyclerView.setLayoutManager(seniorLayoutManager);
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4,
                    DensityUtil.dp2px(requireContext(), 15),
                    true, true, true);
            seniorRecyclerView.addItemDecoration(itemDecoration);
            seniorAdapter = new VipPrivilegeAdapter();
            seniorRecyclerView.setAdapter(seniorAdapter);


            basicRecyclerView = rootView.findViewById(R.id.basicRecyclerView);
            basicRecyclerView.setNestedScrollingEnabled(false);
            GridLayoutManager basicLayoutManager = new GridLayoutManager(getContext(), 4);
            basicRecyclerView.setLayoutManager(basicLayoutManager);
            GridSpacingItemDecoration basicDecoration = new GridSpacingItemDecoration(4,
                    DensityUtil.dp2px(requireContext(), 15),
                    true, true, true);
            basicRecyclerView.addItemDecoration(basicDecoration);
            basicAdapter = new VipPrivilegeAdapter();
            basicRecyclerView.setAdapter(basicAdapter);

            seniorPrivilegeTitle = rootView.findViewById(R.id.tv_senior_vip_privilege);
            privilegeTitle = rootView.findViewById(R.id.tv_vip_privilege);
            // Both titles and both grids start hidden; refreshProductView shows each pair only
            // when the product has privileges of that level.
            seniorPrivilegeTitle.setVisibility(View.GONE);
            privilegeTitle.setVisibility(View.GONE);
            basicRecyclerView.setVisibility(View.GONE);
            seniorRecyclerView.setVisibility(View.GONE);


            expireDateText = rootView.findViewById(R.id.tv_expire_date);
            // A guest placeholder stays in place unless stored vip info carries a non-empty expiry
            // time.
            expireDateText.setText(String.format("到期时间：%s", "游客"));
            // 初始化加载对话框
            loadingDialog = DialogUtil.createLoadingDialog(requireContext());
            //获取用户会员时间
            VipInfoBean vipInfoBean = UserManager.getInstance().getVipInfo();
            if (ObjectUtil.isNotNull(vipInfoBean)) {
                String expired_time = vipInfoBean.getExpired_time();
                if (!DateUtil.isEmpty(expired_time)) {
                    // The expiry time is reformatted to year-month-day before display.
                    expireDateText.setText(String.format("到期时间：%s", DateUtil.formatDate(expired_time, "yyyy-MM-dd")));
                }
            }
        } catch (Exception e) {
            // Setup runs in one try block, so an exception stops the remaining steps and leaves
            // later fields unset.
            e.printStackTrace();
        }
    }

    /**
     * 设置画廊风格的Banner
     */
    public final void setupBanner(List<ProductItemBean> products) {
        // The adapter gets the filtered list, and the listener below captures that same list so
        // page positions index into it.
        BannerProductAdapter bannerProductAdapter = new BannerProductAdapter(products);

        banner.setAdapter(bannerProductAdapter);

        // 设置当前选中项的变化监听
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change swaps the selected product and redraws its description and
                // privileges.
                selectedProduct = products.get(position);
                refreshProductView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Redraws the description and privilege grids for selectedProduct: both adapters are cleared
     * and both titles hidden first, then privileges are split by level. When the product has no
     * privileges the adapters stay empty, the titles stay hidden and the grids keep their earlier
     * visibility.
     */
    public final void refreshProductView() {
        if (ObjectUtil.isNotNull(selectedProduct)) {
            seniorAdapter.clear();
            basicAdapter.clear();

            seniorPrivilegeTitle.setVisibility(View.GONE);
            privilegeTitle.setVisibility(View.GONE);

            descText.setText(StringUtil.nonNull(selectedProduct.getDescription()));
            List<MemberPrivilegeBean> privilege = selectedProduct.getPrivilege();
            if (ListUtil.isNotEmpty(privilege)) {
                List<MemberPrivilegeBean> basicPrivileges = new ArrayList<>();
                List<MemberPrivilegeBean> seniorPrivileges = new ArrayList<>();
                for (MemberPrivilegeBean memberPrivilegeBean : privilege) {
                    // Level 1 goes to the basic grid and level 2 to the senior grid; other levels
                    // are dropped, e.g. levels [1, 2, 3, 1] give two basic, one senior and one
                    // ignored.
                    if (memberPrivilegeBean.getPrivilege_level() == 1) {
                        //基础
                        basicPrivileges.add(memberPrivilegeBean);
                    } else if (memberPrivilegeBean.getPrivilege_level() == 2) {
                        //高级
                        seniorPrivileges.add(memberPrivilegeBean);
                    }

                }
                if (ListUtil.isNotEmpty(basicPrivileges)) {
                    privilegeTitle.setVisibility(View.VISIBLE);
                    basicRecyclerView.setVisibility(View.VISIBLE);
                    // refreshAddItems is called after clear, so the grid holds only this product's
                    // privileges.
                    basicAdapter.refreshAddItems(basicPrivileges);
                } else {
                    privilegeTitle.setVisibility(View.GONE);
                    basicRecyclerView.setVisibility(View.GONE);
                }
                if (ListUtil.isNotEmpty(seniorPrivileges)) {
                    seniorPrivilegeTitle.setVisibility(View.VISIBLE);
                    seniorRecyclerView.setVisibility(View.VISIBLE);
                    seniorAdapter.refreshAddItems(seniorPrivileges);
                } else {
                    seniorPrivilegeTitle.setVisibility(View.GONE);
                    seniorRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void showPaymentDialog() {

        // Guards a tap before products have loaded or when none matched this kind.
        if (selectedProduct == null) {
            ToastUtil.show(requireContext(), String.format("请先选择%s产品～", "金币"));
            return;
        }
        // A product with a null or empty pay list cannot be paid, so a not-enabled message is
        // shown instead of the dialog.
        if (selectedProduct.getPay() == null || selectedProduct.getPay().isEmpty()) {
            ToastUtil.show(requireContext(), getResources().getString(R.string.str_pay_all_not_enable));
            return;
        }
        PayWayDialog payDialog = new PayWayDialog(requireContext(), selectedProduct);
        payDialog.setOnPayWaySelectedListener(new PayWayDialog.OnPayWaySelectedListener() {
            @Override
            public void onPayWaySelected(PayWayBean payWayBean) {
                // The channel "money" pays from balance; every other channel creates an online
                // order.
                if (payWayBean.getChannel().equals("money")) {
                    payByBalance();
                } else {
                    payOnline(payWayBean);
                }

            }
        });
        DialogUtil.show(requireContext(), payDialog);

    }

    public final void payByBalance() {
        // The loading dialog is shown before the request and dismissed in each of the four
        // callbacks.
        DialogUtil.show(requireContext(), loadingDialog);
        HttpApi.exchangeProduct(selectedProduct.getId(), new DataRequestCallBack() {
            @Override
            public void onFailure() {
                super.onFailure();
                DialogUtil.dismiss(loadingDialog);
            }

            @Override
            public void onError(int statusCode, String responseBody) {
                super.onError(statusCode, responseBody);
                // A non-empty response body is shown as the error text; otherwise the default
                // exchange-failed string is used.
                ToastUtil.show(getContext(), StringUtil.defaultIfEmpty(responseBody, getString(R.string.str_exchange_fail)));
                DialogUtil.dismiss(loadingDialog);
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                DialogUtil.dismiss(loadingDialog);
            }

            @Override
            public void onSuccess(String result, String message, boolean isCache, boolean isFromCache) {
                super.onSuccess(result, message, isCache, isFromCache);
                try {
                    ToastUtil.show(getContext(), StringUtil.defaultIfEmpty(message, getString(R.string.str_exchange_success)));
                    DialogUtil.dismiss(loadingDialog);
                    // Success closes the hosting activity; the try block catches the
                    // IllegalStateException requireActivity throws when the fragment is no longer
                    // attached.
                    requireActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void payOnline(PayWayBean payChannelBean) {
        // A null channel returns before the loading dialog is shown, so nothing is left open.
        if (payChannelBean == null) {
            return;
        }
        DialogUtil.show(requireContext(), loadingDialog);
        // Orders are created with the "online" mode and the chosen channel name for the selected
        // product's id.
        HttpApi.createOrder(selectedProduct.getId(), "online", payChannelBean.getChannel(), new DataRequestCallBack() {
            @Override
            public void onFailure() {
                super.onFailure();
                DialogUtil.dismiss(loadingDialog);
            }

            @Override
            public void onError(int statusCode, String responseBody) {
                super.onError(statusCode, responseBody);
                DialogUtil.dismiss(loadingDialog);
                ToastUtil.show(getContext(), StringUtil.defaultIfEmpty(responseBody, "创建订单失败"));
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                DialogUtil.dismiss(loadingDialog);
            }

            @Override
            public void onSuccess(String result, String message, boolean isCache, boolean isFromCache) {
                super.onSuccess(result, message, isCache, isFromCache);
                // The dialog is dismissed before parsing so it closes even when the body is blank
                // or malformed.
                DialogUtil.dismiss(loadingDialog);
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jo = JSON.parseObject(result);
                        String url = jo.getString("payUrl");
                        if (!TextUtils.isEmpty(url)) {
                            String type = jo.getString("type");
                            // Only a response of type "url" with a non-empty payUrl opens a page;
                            // any other type, or a missing url, ends quietly after the dialog
                            // closes.
                            if (!TextUtils.isEmpty(type) && type.equals("url")) {
                                UrlUtil.openUrl(requireContext(), url);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
