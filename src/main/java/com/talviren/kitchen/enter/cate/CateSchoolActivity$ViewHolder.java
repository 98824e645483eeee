/*
 * Holds the views of one step row, and opens the editor activity for a new step when the add-step
 * view is tapped.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;

public class CateSchoolActivity$ViewHolder {
  @Bind(R.id.img) ImageView mImg;
  @Bind(R.id.add_step) TextView addStep;
  @Bind(R.id.add_img) ImageView mAddImg;
  @Bind(R.id.cate_set_iv) ImageView mSet;
  @Bind(R.id.img_rlt) RelativeLayout layout;
  @Bind(R.id.step_tv) TextView mStep;

  final com.talviren.kitchen.enter.cate.CateSchoolActivity activity;

  public CateSchoolActivity$ViewHolder(CateSchoolActivity activity, View view) {
    this.activity = activity;
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.add_step) void addStep() {
    Intent it = new Intent(activity, CateEditorActivity.class);
    // The action string and request code 16 tell the editor and
    // CateSchoolActivity.onActivityResult where the request came from. 16 equals that activity's
    // requestCodeSecond, which redraws the list when the editor returns.
    it.setAction("cate_school");
    activity.startActivityForResult(it, 16);
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
  }

}
