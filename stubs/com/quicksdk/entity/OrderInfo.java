package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for QuickSDK's OrderInfo: keeps what the game sets, so the SDK stand-in can log it.
 */
public class OrderInfo {
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setCpOrderID(String cpOrderID) {
		this.values.put("cpOrderID", cpOrderID);
	}

	public String getCpOrderID() {
		return (String) this.values.get("cpOrderID");
	}

	public void setGoodsName(String goodsName) {
		this.values.put("goodsName", goodsName);
	}

	public void setCount(int count) {
		this.values.put("count", count);
	}

	public void setAmount(double amount) {
		this.values.put("amount", amount);
	}

	public void setPrice(double price) {
		this.values.put("price", price);
	}

	public void setGoodsID(String goodsID) {
		this.values.put("goodsID", goodsID);
	}

	public void setGoodsDesc(String goodsDesc) {
		this.values.put("goodsDesc", goodsDesc);
	}

	@Override
	public String toString() {
		return this.values.toString();
	}
}
