/*
 * On a long press over an image message, opens ContextMenu for a result under request code 3. It
 * passes the list position and the IMAGE type's ordinal as extras. Returning true consumes the
 * long press.
 */
package com.talviren.kitchen.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.chat.ContextMenu;
import com.easemob.chat.EMMessage;

class ImageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    private final int position;

    ImageLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.context.startActivityForResult((new Intent(adapter.context, ContextMenu.class)).putExtra
                ("position", position).putExtra("type", EMMessage.Type.IMAGE.ordinal()), 3);
        return true;
    }
}
