/*
 * Renders each conversation row from the list given to the ArrayAdapter. The display name and
 * avatar come from the contact table, while the unread count and last-message digest come from the
 * conversation itself. Images are loaded through a FinalBitmap created on first use.
 */
package com.talviren.kitchen.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.hx.user.User;
import com.talviren.kitchen.hx.user.UserDao;
import com.talviren.kitchen.hx.utils.SmileUtils;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import net.tsz.afinal.FinalBitmap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息中心的会话列表：头像、昵称、最后一条消息、时间和未读数
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {
	private final LayoutInflater inflater;
	private final UserDao userDao;
	private FinalBitmap imageLoader;

	public ConversationAdapter(Context context, List<EMConversation> objects) {
		super(context, R.layout.row_chat_history, objects);
		inflater = LayoutInflater.from(context);
		userDao = new UserDao(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up on every call because no holder is kept. Every row uses the same
		// layout, so any recycled view fits.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
		}
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView unreadLabel = (TextView) convertView.findViewById(R.id.unread_msg_number);
		TextView message = (TextView) convertView.findViewById(R.id.message);
		TextView time = (TextView) convertView.findViewById(R.id.time);

		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();
		User user = userDao.getContactUser(username);
		// Username "1" always shows the fixed assistant name. Otherwise the contact's nickname is
		// used, falling back to the raw username, and the avatar still comes from the contact.
		if ("1".equals(username)) {
			name.setText("小厨助手");
		} else if (user != null && user.getNick() != null) {
			name.setText(user.getNick());
		} else {
			name.setText(username);
		}
		if (user != null && user.getAvatar() != null) {
			getImageLoader().display(avatar, user.getAvatar());
		} else {
			avatar.setImageResource(R.drawable.default_head);
		}

		int unread = conversation.getUnreadMsgCount();
		if (unread > 0) {
			unreadLabel.setText(String.valueOf(unread));
			unreadLabel.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the badge's space, unlike GONE, so the row layout is the same
			// whether or not there are unread messages.
			unreadLabel.setVisibility(View.INVISIBLE);
		}

		// The count check guards getLastMessage, which is read only when the conversation has
		// messages; an empty conversation shows blank text and time.
		if (conversation.getMsgCount() != 0) {
			EMMessage lastMessage = conversation.getLastMessage();
			message.setText(getMessageDigest(lastMessage), TextView.BufferType.SPANNABLE);
			// Times are shown as month-day hour:minute without a year, for example 03-07 14:05.
			time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastMessage.getMsgTime())));
		} else {
			message.setText("");
			time.setText("");
		}
		return convertView;
	}

	/**
	 * 最后一条消息的摘要
	 */
	private CharSequence getMessageDigest(EMMessage message) {
		switch (message.getType()) {
		case TXT:
			return SmileUtils.getSmiledText(getContext(), ((TextMessageBody) message.getBody()).getMessage());
		case IMAGE:
			return getContext().getString(R.string.picture);
		case VOICE:
			return getContext().getString(R.string.voice);
		// Message types other than text, image and voice show an empty digest.
		default:
			return "";
		}
	}

	private FinalBitmap getImageLoader() {
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(getContext());
		}
		return imageLoader;
	}
}
