/*
 * On a long press over a voice message, opens ContextMenu for a result under request code 3 with
 * the list position and the VOICE type's ordinal. That ordinal depends on the declaration order of
 * EMMessage.Type, so the reader must decode it against the same enum. Returning true consumes the
 * press.
 */
package com.talviren.kitchen.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.chat.ContextMenu;
import com.easemob.chat.EMMessage;

class VoiceLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    private final int position;

    VoiceLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.context.startActivityForResult((new Intent(adapter.context, ContextMenu.class)).putExtra
                ("position", position).putExtra("type", EMMessage.Type.VOICE.ordinal()), 3);
        return true;
    }
}
