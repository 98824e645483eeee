/*
 * Response that holds one function DTO in functionInfo, alongside the inherited message and code.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.FunctionDto;

public class FuncInfoResponse extends BaseResponse {
	
	private FunctionDto functionInfo;

	public FunctionDto getFunctionInfo() {
		return functionInfo;
	}

	public void setFunctionInfo(FunctionDto functionInfo) {
		this.functionInfo = functionInfo;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "FuncInfoResponse [functionInfo=" + functionInfo + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
}
