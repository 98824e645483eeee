/*
 * Response that holds a list of goods comments; the setter keeps the caller's list reference.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsCommentDto;

import java.util.List;

public class EvaluationResponse extends BaseResponse {
	private List<GoodsCommentDto> commentList;

	public List<GoodsCommentDto> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<GoodsCommentDto> commentList) {
		this.commentList = commentList;
	}

	@Override
	public String toString() {
		// The inherited message and code come through getters, because their fields are private to
		// the base.
		return "EvaluationResponse [commentList=" + commentList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
}
