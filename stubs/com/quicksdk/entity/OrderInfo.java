/*
 * Stand-in for QuickSDK's order data: keeps the values that the game sets.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setCpOrderID(String value) {
        values.put("CpOrderID", value);
    }

    public void setGoodsName(String value) {
        values.put("GoodsName", value);
    }

    public void setCount(int value) {
        values.put("Count", value);
    }

    public void setAmount(double value) {
        values.put("Amount", value);
    }

    public void setGoodsID(String value) {
        values.put("GoodsID", value);
    }

    public void setGoodsDesc(String value) {
        values.put("GoodsDesc", value);
    }

    public void setPrice(double value) {
        values.put("Price", value);
    }

    public void setExtrasParams(String value) {
        values.put("ExtrasParams", value);
    }

    public String getCpOrderID() {
        return (String) values.get("CpOrderID");
    }
}
