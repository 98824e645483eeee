/*
 * Response that holds one version DTO alongside the inherited message and code.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.VersionDto;

public class VersionInfoResponse extends BaseResponse {
	
	private VersionDto versionDto;

	public VersionDto getVersionDto() {
		return versionDto;
	}

	public void setVersionDto(VersionDto versionDto) {
		this.versionDto = versionDto;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "VersionInfoResponse [versionDto=" + versionDto + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}

}
