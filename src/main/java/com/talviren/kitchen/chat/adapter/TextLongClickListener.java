/*
 * On a long press over a text message, opens ContextMenu for a result under request code 3 with
 * the list position and the TXT type's ordinal. The image and voice listeners use the same request
 * code, so only the type extra tells them apart. Returning true consumes the press.
 */
package com.talviren.kitchen.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.chat.ContextMenu;
import com.easemob.chat.EMMessage;

class TextLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    private final int position;

    TextLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.context.startActivityForResult((new Intent(adapter.context, ContextMenu.class)).putExtra
                ("position", position).putExtra("type", EMMessage.Type.TXT.ordinal()), 3);
        return true;
    }
}
