/*
 * Toggles one study row's checked state in CateSchoolActivity.checkedMap, then redraws only that
 * row through updateItem with its holder.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

class SchoolItemToggleListener implements View.OnClickListener {
  final CateSchoolActivity target;

  private final int position;

  private final CateSchoolActivity$ViewHolder holder;

  SchoolItemToggleListener(CateSchoolActivity target, int position,
      CateSchoolActivity$ViewHolder holder) {
    this.target = target;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // An unchecked row has no key at all rather than a false value, so containsKey alone decides
    // the state.
    if (target.checkedMap.containsKey(position)) {
      target.checkedMap.remove(position);
    } else {
      target.checkedMap.put(position, true);
    }
    target.updateItem(position, holder);
  }
}
