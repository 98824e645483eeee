/*
 * Response that holds two lists: deposits and trade records. Each list is set separately and stays
 * null until then.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.DepositDto;
import com.talviren.kitchen.dto.TradeDto;

import java.util.List;

public class DepositListResponse extends BaseResponse {
	private List<DepositDto> depositList;
	private List<TradeDto> recordList;

	public List<DepositDto> getDepositList() {
		return depositList;
	}

	public List<TradeDto> getRecordList() {
		return recordList;
	}

	public void setDepositList(List<DepositDto> depositList) {
		this.depositList = depositList;
	}

	public void setRecordList(List<TradeDto> recordList) {
		this.recordList = recordList;
	}

	@Override
	public String toString() {
		// Prints the deposits, then the records, then the inherited message and code through
		// getters, since those fields are private to the base.
		return "DepositListResponse [depositList=" + depositList + ", recordList=" + recordList + ", getReMsg()="
				+ getReMsg() + ", getReCode()=" + getReCode() + "]";
	}


}
