/*
 * Dropdown window for a spinner button. The constructor copies the button's items into one-key
 * maps for the adapter and builds a single list inside a vertical container. It sizes the window
 * from the button's itemWidth and contentHeight. Rows report choices through the adapter's item
 * listeners. A click on the container dismisses the window, and any dismissal clears the button's
 * selected state.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talviren.kitchen.R;

import java.util.ArrayList;
import java.util.HashMap;

class SpinnerPopup extends PopupWindow {
	/** 被依附对象 */
	final SpinnerButton spinnerButton;
	private LinearLayout container;
	private ArrayList<HashMap<String, String>> items;
	private ListView listView;

	public SpinnerPopup(SpinnerButton spinnerButton, Context context) {
		super(context);
		this.spinnerButton = spinnerButton;
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);

		items = new ArrayList<HashMap<String, String>>();
		// The null check sits in the loop condition, so a null item list just gives an empty
		// dropdown.
		for (int i = 0; spinnerButton.items != null && i < spinnerButton.items.size(); i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			// Each item's toString becomes its label under the single key that the adapter maps to
			// the row's TextView.
			item.put("spinner_dropdown_item_textview", spinnerButton.items.get(i).toString());
			items.add(item);
		}
		listView = new ListView(context);
		listView.setBackgroundColor(spinnerButton.getContext().getResources().getColor(R.color.tab_text_selected));
		// These params are replaced below when contentHeight is positive.
		listView.setLayoutParams(new RelativeLayout.LayoutParams(spinnerButton.itemWidth, RelativeLayout.LayoutParams.FILL_PARENT));
		// A transparent cache color hint stops the list from painting a solid hint color behind
		// rows while it scrolls.
		listView.setCacheColorHint(0);
		listView.setDivider(new ColorDrawable(0xFF888888));
		listView.setDividerHeight(1);
		listView.setAdapter(new DropdownAdapter(this, context, items, R.layout.spinner_dropdown_item, new String[] { "spinner_dropdown_item_textview" }, new int[] { R.id.spinner_dropdown_item_textview }));

		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // A positive contentHeight fixes the list at that height, and the window fills the full
        // height instead of wrapping the list.
        if (spinnerButton.contentHeight > 0) {
            setHeight(WindowManager.LayoutParams.FILL_PARENT);
            listView.setLayoutParams(new RelativeLayout.LayoutParams(spinnerButton.itemWidth, spinnerButton.contentHeight));
            setBackgroundDrawable(new ColorDrawable(0x99000000));//注意:该句执行会将其余空间置灰。像禁用对话框一样。
        } else {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
		container.addView(listView);
		setContentView(container);
		// A focusable popup takes key focus, so the back key dismisses it.
		setFocusable(true);

		container.setOnClickListener(new DismissOnClickListener(this));

		setOnDismissListener(new SelectionResetDismissListener(this));
	}
}
