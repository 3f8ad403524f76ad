package com.evbenia.gamesdk.model.params;

/**
 * The signed-in account that the login module hands back.
 */
public class HXOSUserInfo {

	private String userName;

	private String token;

	public HXOSUserInfo(String userName, String token) {
		this.userName = userName;
		this.token = token;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
