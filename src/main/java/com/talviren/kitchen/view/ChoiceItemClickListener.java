/*
 * Toggles a tapped row of the multi-choice dialog in the owning spinner's selection. The row's
 * boxed position is added to or removed from selectedPositions, and the matching selectedIndexes
 * slot is set to the position as text or cleared.
 */
package com.talviren.kitchen.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
	final MultiChoiceClickListener parent;
	ChoiceItemClickListener(MultiChoiceClickListener parent) {
		this.parent = parent;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(getClass().getCanonicalName(),"MySpinner onItemClick position="+position);
		Integer key = Integer.valueOf(position);
		// Because key is the boxed Integer, remove matches the stored value rather than treating
		// the position as an index.
		if (this.parent.spinner.selectedPositions.contains(key)) {
			this.parent.spinner.selectedPositions.remove(key);
			this.parent.spinner.selectedIndexes[position] = null;
		} else {
			this.parent.spinner.selectedPositions.add(key);
			this.parent.spinner.selectedIndexes[position] = String.valueOf(position);
		}
	}
}
