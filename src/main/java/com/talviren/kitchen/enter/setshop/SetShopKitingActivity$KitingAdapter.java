/*
 * Supplies rows to the records ListView. On every call it reads the activity's isTradeMode flag
 * and its trades or deposits list directly, so the activity must call notifyDataSetChanged after
 * changing either. getView reuses row views through a holder kept in each view's tag and writes a
 * position, a status label, an amount and a date into it.
 */
package com.talviren.kitchen.enter.setshop;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.DepositDto;
import com.talviren.kitchen.dto.TradeDto;
import com.talviren.kitchen.ui.DateUtils;

public class SetShopKitingActivity$KitingAdapter extends BaseAdapter {
	final SetShopKitingActivity activity;

	LayoutInflater inflater;

	public SetShopKitingActivity$KitingAdapter(SetShopKitingActivity activity,Context context){
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// The count follows the current mode. If the flag changes without a refresh, positions are
		// still counted against the previous list.
		return activity.isTradeMode ? activity.trades.size(): activity.deposits.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// These defaults remain when a deposit's status is none of "0", "1" or "2", giving an
		// empty label.
		String orderStatus = "";
		long time = 0L;
		double sum = 0.0;
		

		SetShopKitingActivity$KitingAdapter$ViewHolder holder;
		// A fresh row is inflated and its holder stored in the tag only when no view is offered
		// for reuse; a reused row already carries its holder.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.set_shop_kiting_item, parent, false);
			holder = new SetShopKitingActivity$KitingAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SetShopKitingActivity$KitingAdapter$ViewHolder) convertView.getTag();
		}

		Log.d("SetShopKitingActivity", "flag=====" + activity.isTradeMode);
		if (activity.isTradeMode) {
			TradeDto trade = activity.trades.get(position);
			// Negative amounts show as 0, so -5.0 is displayed as 0.0.
			sum = trade.getMoney() > 0 ? trade.getMoney() : 0;
			time = trade.getDealTime();
			orderStatus = "交易成功";
		} else {
			DepositDto deposit = activity.deposits.get(position);
			Log.d("SetShopKitingActivity", "提现记录：depositDto="
					+ deposit);
			if ("0".equals(deposit.getStatus())) {
				orderStatus = "审核中";
			} else if ("1".equals(deposit.getStatus())) {
				orderStatus = "提现成功";
			} else if ("2".equals(deposit.getStatus())) {
				orderStatus = "提现失败";
			}
			sum = deposit.getMoney() > 0 ? deposit.getMoney() : 0;
			time = deposit.getApplyTime();
		}

		// Numbering starts at 1, so position 0 shows "1".
		holder.mPos.setText((position + 1) + "");
		holder.mOpration.setText(orderStatus);
		// money_format receives the amount as a double, and the time is formatted as a date only.
		holder.mSum.setText(activity.getString(R.string.money_format, sum));
		holder.mTime.setText(DateUtils.formatDateWithPattern(time, "yyyy-MM-dd"));
		return convertView;
	}
}
