/*
 * Plain chat contact record holding the user id, nickname and avatar address, stored as JSON by
 * UserDao.
 */
package com.talviren.kitchen.hx.user;

/**
 * 聊天联系人：用户名（用户id）、昵称和头像地址
 */
public class User {
	private String username;
	private String nick;
	private String avatar;

	/**
	 * No-argument constructor for Gson and for callers that fill fields through setters.
	 */
	public User() {
	}

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
