/*
 * Holds the values ShareManager copies into each platform's share parameters; titleUrl is the
 * title link for QQ and QZone and the page URL for WeChat, and any field left unset stays null.
 */
package com.talviren.share;

public class ShareContent {
	private String title;
	private String text;
	private String titleUrl;
	private String imagePath;
	private String imageUrl;

	public String getTitleUrl() {
		return titleUrl;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
