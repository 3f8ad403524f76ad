/*
 * A plain mutable bean that does no checking of its own. CheckUtil requires every field except
 * gearMark and orderTime, which have setters only and are neither read back nor checked here.
 * Unset strings stay null and amount stays 0, and both fail CheckUtil.
 */
package com.evbenia.gamesdk.model.params;

/**
 * One order, filled by the game and checked by CheckUtil before it reaches the pay module.
 */
public class HXOSPayParams {

	private String username;
	/**
	 * CheckUtil refuses 0 and negatives, so an unset amount blocks the order.
	 */
	private int amount;
	/**
	 * Must be non-empty; CheckUtil checks it third, after username and amount.
	 */
	private String orderid;
	private String rolename;
	/**
	 * An empty value is reported with CheckUtil's playid message.
	 */
	private String rolenid;
	private String productname;
	private String productDesc;
	/**
	 * Write-only here: there is no getter, and CheckUtil never looks at it.
	 */
	private String gearMark;
	private String gameServerId;
	private String gameServerName;
	/**
	 * Write-only like gearMark, and not checked.
	 */
	private String orderTime;
	/**
	 * Unlike gearMark and orderTime, CheckUtil requires this, so an empty extra blocks the order.
	 */
	private String extra;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolenid() {
		return rolenid;
	}

	public void setRolenid(String rolenid) {
		this.rolenid = rolenid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setGearMark(String gearMark) {
		this.gearMark = gearMark;
	}

	public String getGameServerId() {
		return gameServerId;
	}

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public String getGameServerName() {
		return gameServerName;
	}

	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
