/*
 * Opens the multi-choice dialog when the spinner is clicked. Each opening resets selectedIndexes,
 * builds the dialog, and wires its title as the finish button and its list rows as toggles, then
 * shows it. The row handler and the finish handler both reach the spinner through this object's
 * spinner field.
 */
package com.talviren.kitchen.view;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talviren.kitchen.R;

/**
 * 勾选下拉菜单点击时间处理类。<br>
 * 拉起下拉菜单（选单对话框）。
 */
class MultiChoiceClickListener implements View.OnClickListener{
	final MySpinner spinner;
	private final String[] items;
	private final SelectionCallback callback;
	MultiChoiceClickListener(MySpinner spinner, String[] items, SelectionCallback callback) {
		this.spinner = spinner;
		this.items = items;
		this.callback = callback;
	}

	public void onClick(View view) {
		// A fresh array for each opening keeps the index slots of an earlier dialog from carrying
		// over into this one.
		spinner.selectedIndexes = new String[4];
		final DeleteClickListener dialog = new DeleteClickListener(spinner, spinner.getContext());
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
		title.setText("完成");
		title.setOnClickListener(new ConfirmSelectionClickListener(this, items, callback, dialog));
		ListView listView = (ListView) dialog.findViewById(R.id.dialog_listView);
		{
			// Multiple choice mode lets the list draw each row's check mark itself, while
			// ChoiceItemClickListener keeps the spinner's own record of picks.
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			listView.setAdapter(new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_list_item_multiple_choice, items));
			listView.setOnItemClickListener(new ChoiceItemClickListener(this));
		}
		dialog.show();
	}
}
