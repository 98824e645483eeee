/*
 * Opens the editor for one study row. The intent carries the school_editor action and the row
 * position, and the result comes back under request code 15, with a slide-from-right transition.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import com.talviren.kitchen.R;

class SchoolItemEditListener implements View.OnClickListener {
  final CateSchoolActivity target;

  private final int position;

  SchoolItemEditListener(CateSchoolActivity target, int position) {
    this.target = target;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Log.d("CateSchoolActivity", "点击listview的position=" + position);
    Intent intent = new Intent(target, CateEditorActivity.class);
    intent.setAction("school_editor");
    // The editor uses this position as the studyList index it moves or deletes.
    intent.putExtra("com.talviren.kitchen.EXTRA_CATE_IMG_POSITION", position);
    target.startActivityForResult(intent, 15);
    target.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
  }
}
