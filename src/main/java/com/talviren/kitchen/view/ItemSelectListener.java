/*
 * Callback receiving the position and text of a chosen item.
 */
package com.talviren.kitchen.view;

public interface ItemSelectListener {
	void onItemSelected(int position, String item);
}
