/*
 * Opens the resend confirmation dialog for one chat message when its view is clicked. onClick
 * builds an Intent to AlertDialog carrying the confirm-resend text, the resend title, a cancel
 * flag and the list position. It then starts that Intent for a result from the adapter's activity,
 * with a request code chosen by message type, so the result handler can tell which kind of message
 * to resend.
 */
package com.talviren.kitchen.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.chat.AlertDialog;
import com.easemob.chat.EMMessage;

class AlertClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    private final int position;
    private final EMMessage message;

    AlertClickListener(ChatAdapter adapter, int position, EMMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AlertDialog.class);
        intent.putExtra("msg", adapter.context.getString(R.string.confirm_resend));
        intent.putExtra("title", adapter.context.getString(R.string.resend));
        intent.putExtra("cancel", true);
        intent.putExtra("position", position);
        // TXT uses request code 5, VOICE 6, IMAGE 7, LOCATION 8, FILE 10 and VIDEO 14. Any other
        // type matches no branch, and nothing is started.
        if (message.getType() == EMMessage.Type.TXT)
            adapter.context.startActivityForResult(intent, 5);
        else if (message.getType() == EMMessage.Type.VOICE)
            adapter.context.startActivityForResult(intent, 6);
        else if (message.getType() == EMMessage.Type.IMAGE)
            adapter.context.startActivityForResult(intent, 7);
        else if (message.getType() == EMMessage.Type.LOCATION)
            adapter.context.startActivityForResult(intent, 8);
        else if (message.getType() == EMMessage.Type.FILE)
            adapter.context.startActivityForResult(intent, 10);
        else if (message.getType() == EMMessage.Type.VIDEO)
            adapter.context.startActivityForResult(intent, 14);

    }
}
