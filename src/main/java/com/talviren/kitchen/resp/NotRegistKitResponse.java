/*
 * Response that holds a list of banner DTOs and a separate single banner DTO named wordDto. The
 * two are set independently and stay null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.BannerDto;

import java.util.List;

public class NotRegistKitResponse extends BaseResponse {
	
	private List<BannerDto> unregistList;
	private BannerDto wordDto;

	public List<BannerDto> getUnregistList() {
		return unregistList;
	}

	public BannerDto getWordDto() {
		return wordDto;
	}

	public void setUnregistList(List<BannerDto> unregistList) {
		this.unregistList = unregistList;
	}

	public void setWordDto(BannerDto wordDto) {
		this.wordDto = wordDto;
	}

	@Override
	public String toString() {
		// Prints wordDto before the list, the reverse of the field order. The inherited message
		// and code follow through getters.
		return "NotRegistKitResponse [wordDto=" + wordDto + ", unregistList=" + unregistList + ", getReMsg()="
				+ getReMsg() + ", getReCode()=" + getReCode() + "]";
	}
	
}
