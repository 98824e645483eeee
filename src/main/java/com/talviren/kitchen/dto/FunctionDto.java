package com.talviren.kitchen.dto;

/**
 * 说明文字: type is the title, text the body.
 */
public class FunctionDto {

	private String type;
	private String text;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
