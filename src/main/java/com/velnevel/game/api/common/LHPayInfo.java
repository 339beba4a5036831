/*
 * Purchase request the game fills through setters and hands to IPay.onPay. The price is an int, so
 * it holds only whole yuan. getTotalPriceCent and getProductPrice both derive their results from
 * that one field, and every other field is carried as given, null until set.
 */
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IHandleCallback;

/**
 * One purchase as the game starts it. The price is kept in whole yuan.
 */
public class LHPayInfo {
    /**
     * Both price getters read this field, so changing its unit changes both of their results.
     */
    private int productPrice;
    private String productId;
    private String productName;
    private String roleName;
    private String playerId;
    private String serverId;
    private String orderSerial;
    private String payNotifyUrl;
    /**
     * The handler that travels with this purchase; it stays null unless setPayCallback has run.
     */
    private IHandleCallback payCallback;

    /**
     * Cents are yuan times 100, so a price of 6 gives 600.
     */
    public int getTotalPriceCent() {
        return productPrice * 100;
    }

    /**
     * The price in yuan: "6.00" with pDecimal, else the whole number "6".
     */
    public String getProductPrice(boolean pDecimal) {
        return pDecimal ? productPrice + ".00" : String.valueOf(productPrice);
    }

    public void setProductPrice(int pProductPrice) {
        productPrice = pProductPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String pProductId) {
        productId = pProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String pProductName) {
        productName = pProductName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String pRoleName) {
        roleName = pRoleName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String pPlayerId) {
        playerId = pPlayerId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String pServerId) {
        serverId = pServerId;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String pOrderSerial) {
        orderSerial = pOrderSerial;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String pPayNotifyUrl) {
        payNotifyUrl = pPayNotifyUrl;
    }

    public IHandleCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(IHandleCallback pPayCallback) {
        payCallback = pPayCallback;
    }
}
