/*
 * Response that holds the list of express companies; the setter keeps the caller's list reference.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.ExpressCompanyDto;

import java.util.List;

public class CompanyListResponse extends BaseResponse {
	private List<ExpressCompanyDto> companyList;

	public List<ExpressCompanyDto> getCompanyList() {
		return companyList;
	}

	public void setCompanyList(List<ExpressCompanyDto> companyList) {
		this.companyList = companyList;
	}

	@Override
	public String toString() {
		// The inherited message and code are read through getters, because their fields are
		// private to the base.
		return "CompanyListResponse [companyList=" + companyList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
}
