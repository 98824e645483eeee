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

/**
 * Holds one row's views. The activity reference is used to launch the editor.
 */
public class CateSchoolActivity$ViewHolder {
  @Bind(2131165824) ImageView mImg;
  @Bind(2131165821) TextView addStep;
  @Bind(2131165825) ImageView mAddImg;
  @Bind(2131165826) ImageView mSet;
  @Bind(2131165823) RelativeLayout layout;
  @Bind(2131165822) TextView mStep;

  final com.talviren.kitchen.enter.cate.CateSchoolActivity activity;

  public CateSchoolActivity$ViewHolder(CateSchoolActivity activity, View view) {
    this.activity = activity;
    ButterKnife.bind(this, view);
  }

  /**
   * Opens the editor with action "cate_school". Request code 16 equals requestCodeSecond, so
   * returning refreshes the list.
   */
  @OnClick(2131165821) void addStep() {
    Intent it = new Intent(activity, CateEditorActivity.class);
    it.setAction("cate_school");
    activity.startActivityForResult(it, 16);
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
  }

}
