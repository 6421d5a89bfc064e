/*
 * Describes one purchasable item shown in a list: prices, coin amounts, validity, images, VIP
 * level and card type, plus the privileges and payment ways attached to it. It extends
 * BaseListViewAdapter.ViewRenderType so it can serve as an adapter row. It is a bare holder whose
 * setters store values as given and whose getters return them unchanged. Unlike ComicsInfoBean it
 * does not implement Parcelable, so it cannot be put into an Intent or Bundle as one.
 */
package com.dorbevia.wydm.bean;

import com.dorbevia.wydm.view.list.BaseListViewAdapter;

import java.util.List;

/**
 * 充值项目
 */
public class ProductItemBean extends BaseListViewAdapter.ViewRenderType {
    /**
     * Each image appears twice, as img/img_url and second_img/second_img_url. The two fields of a
     * pair are set independently, and the class keeps no link between them.
     */
    private String second_img_url;
    private int id;
    private int free_coins;
    private int valid_date;
    private String created_at;
    private int sort_order;
    private String second_img;
    private int discount;
    private String updated_at;
    /**
     * coins and free_coins are stored apart and never summed here, so a caller wanting both, for
     * example 100 and 20, must add them itself to get 120.
     */
    private int coins;
    private String description;
    /**
     * show_more, forever and the other int flags have no range check, so any int set is returned
     * as is.
     */
    private int show_more;
    private int type;
    private int forever;
    private int vip_level;//会员等级
    private int vip_card_type;//vip卡片类型

    private String img;
    /**
     * price and promo_price are Strings, unlike the int amounts, so comparing them or doing
     * arithmetic with them needs parsing first; a price never set is returned as null.
     */
    private String promo_price;
    private int status;
    private String price;
    private String pname;
    private String img_url;
    /**
     * The privilege and pay lists are held by reference. getPay and getPrivilege hand back the
     * same list that was set, so changes made through either side are seen by the other.
     */
    private List<MemberPrivilegeBean> privilege;
    private List<PayWayBean> pay;

    public int getCoins() {
        return coins;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public int getForever() {
        return forever;
    }

    public int getFree_coins() {
        return free_coins;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<PayWayBean> getPay() {
        return pay;
    }

    public String getPname() {
        return pname;
    }

    public String getPrice() {
        return price;
    }

    public List<MemberPrivilegeBean> getPrivilege() {
        return privilege;
    }

    public String getPromo_price() {
        return promo_price;
    }

    public String getSecond_img() {
        return second_img;
    }

    public String getSecond_img_url() {
        return second_img_url;
    }

    public int getShow_more() {
        return show_more;
    }

    public int getSort_order() {
        return sort_order;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getValid_date() {
        return valid_date;
    }

    public int getVip_card_type() {
        return vip_card_type;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setForever(int forever) {
        this.forever = forever;
    }

    public void setFree_coins(int free_coins) {
        this.free_coins = free_coins;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPay(List<PayWayBean> pay) {
        this.pay = pay;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrivilege(List<MemberPrivilegeBean> privilege) {
        this.privilege = privilege;
    }

    public void setPromo_price(String promo_price) {
        this.promo_price = promo_price;
    }

    public void setSecond_img(String second_img) {
        this.second_img = second_img;
    }

    public void setSecond_img_url(String second_img_url) {
        this.second_img_url = second_img_url;
    }

    public void setShow_more(int show_more) {
        this.show_more = show_more;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setValid_date(int valid_date) {
        this.valid_date = valid_date;
    }

    public void setVip_card_type(int vip_card_type) {
        this.vip_card_type = vip_card_type;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
