/*
 * Opens the full-size image viewer for an image message. If the message is received one-to-one, it
 * first sends a read acknowledgement. onClick prefers the local file: when that file exists, its
 * file Uri is passed. Otherwise the body's secret and the remote path go along, so the viewer can
 * fetch the picture. The acknowledgement goes out at most once per message, because isAcked is set
 * after a successful call.
 */
package com.talviren.kitchen.chat.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.talviren.kitchen.photoview.ShowBigImage;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.EMLog;

import java.io.File;

class ImageClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    private final String localPath;
    private final EMMessage message;
    private final String remotePath;

    ImageClickListener(ChatAdapter adapter, String localPath, EMMessage message, String remotePath) {
        this.adapter = adapter;
        this.localPath = localPath;
        this.message = message;
        this.remotePath = remotePath;
    }

    @Override
    public void onClick(View v) {
        EMLog.d("msg", "image view on click");
        Intent intent = new Intent(adapter.context, ShowBigImage.class);
        File file = new File(localPath);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            intent.putExtra("uri", uri);
            EMLog.d("msg", "here need to check why download everytime");
        } else {
            // The local full size pic does not exist yet.
            intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
            intent.putExtra("remotepath", remotePath);
        }
        // Sent messages, already acked messages, and group or chat-room messages skip the
        // acknowledgement.
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message
                .getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType
                .ChatRoom) {
            // A failed acknowledgement is only printed. isAcked stays false, so the next click
            // tries again, and the viewer still opens below.
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("msg", "点击查看大图");
        adapter.context.startActivity(intent);
    }
}
