/*
 * Opens the picture editor when a grid cell's delete icon is tapped. The cell index is passed as
 * an extra under action "editor_picture" with request code 29, so the editor's result returns to
 * the add activity's onActivityResult.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.view.View;

class CateAddPictureClickListener implements View.OnClickListener {
    final CateAddImageAdapter adapter;
    final int position;

    public CateAddPictureClickListener(CateAddImageAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CateEditorActivity.class);
        intent.setAction("editor_picture");
        intent.putExtra("com.talviren.kitchen.EXTRA_CATE_IMG_POSITION", this.position);
        adapter.activity.startActivityForResult(intent, 29);
    }
}
