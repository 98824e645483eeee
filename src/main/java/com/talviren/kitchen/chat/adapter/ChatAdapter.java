/*
 * Adapter for one chat's message list. Each load copies the conversation's messages into an array
 * and marks them read, and every refresh variant reloads that array before notifying the list.
 * getView builds sent or received rows, resets every optional view, then fills in text, image or
 * voice content, plus the send status for sent messages. Showing a sent message whose status is
 * not SUCCESS, FAIL or INPROGRESS sends it. Send and download callbacks come back through helper
 * classes that call updateSendStatus or post to the UI thread, and image upload progress is polled
 * by timers kept per row holder.
 */
package com.talviren.kitchen.chat.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.chat.ChatDetailActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.hx.listener.VoicePlayClickListener;
import com.talviren.kitchen.hx.user.User;
import com.talviren.kitchen.hx.user.UserDao;
import com.talviren.kitchen.hx.utils.SmileUtils;
import com.talviren.kitchen.session.UserSession;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import net.tsz.afinal.FinalBitmap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Timer;

/**
 * 聊天消息列表：发出的和收到的文字、图片、语音。
 * 状态为CREATE的发出消息在显示时发送（新消息和重发都是这样）。
 */
public class ChatAdapter extends BaseAdapter {
	/**
	 * View types must lie between 0 and getViewTypeCount()-1, so these two values match the count
	 * of 2.
	 */
	private static final int TYPE_SENT = 0;
	private static final int TYPE_RECEIVED = 1;
	/** 两条消息相隔超过这个时间（毫秒）才显示时间 */
	private static final long TIME_GAP = 60 * 1000;

	/** 聊天页面 */
	Activity context;
	/**
	 * This is the same object as context, kept with its concrete type for getListView.
	 */
	private final ChatDetailActivity activity;
	private final String toUserId;
	private final EMConversation conversation;
	private final LayoutInflater inflater;
	/**
	 * A copy of the conversation's messages. It starts empty, and loadMessages replaces it without
	 * editing it, so positions refer to the last load.
	 */
	private EMMessage[] messages = new EMMessage[0];
	private FinalBitmap imageLoader;
	/**
	 * One timer per row holder. A reused row's timer is cancelled before the row shows another
	 * message, so progress is never written to the wrong row.
	 */
	private final Map<MessageViewHolder, Timer> progressTimers = new HashMap<MessageViewHolder, Timer>();

	public ChatAdapter(ChatDetailActivity activity, String toUserId, int chatType) {
		this.context = activity;
		this.activity = activity;
		this.toUserId = toUserId;
		this.inflater = LayoutInflater.from(activity);
		// chatType 2 picks a group chat and 3 a chat room; any other value, including 1, falls
		// back to a single chat.
		EMConversationType type = EMConversationType.Chat;
		if (chatType == 2) {
			type = EMConversationType.GroupChat;
		} else if (chatType == 3) {
			type = EMConversationType.ChatRoom;
		}
		this.conversation = EMChatManager.getInstance().getConversationByType(toUserId, type);
		loadMessages();
	}

	private void loadMessages() {
		// 打开的聊天页面上显示的消息都算已读
		conversation.markAllMessagesAsRead();
		List<EMMessage> list = conversation.getAllMessages();
		// A null message list becomes an empty array, so getCount and getItem need no null checks.
		if (list == null) {
			list = new ArrayList<EMMessage>();
		}
		messages = list.toArray(new EMMessage[list.size()]);
	}

	/**
	 * 重新读取消息并刷新
	 */
	public void refresh() {
		loadMessages();
		notifyDataSetChanged();
	}

	/**
	 * 重新读取消息，刷新并显示到最后一条
	 */
	public void reload() {
		refreshSelectLast();
	}

	/**
	 * 刷新并显示到最后一条
	 */
	public void refreshSelectLast() {
		refresh();
		if (messages.length > 0) {
			// setSelection takes an adapter position, so length-1 is the newest message. An empty
			// list is skipped because -1 is not a position.
			activity.getListView().setSelection(messages.length - 1);
		}
	}

	/**
	 * 刷新并显示到指定位置
	 */
	public void refreshSeekTo(int position) {
		refresh();
		activity.getListView().setSelection(position);
	}

	/**
	 * 显示到指定位置
	 */
	public void scrollTo(int position) {
		// Takes the same steps as refreshSeekTo, written out in place.
		loadMessages();
		notifyDataSetChanged();
		activity.getListView().setSelection(position);
	}

	/**
	 * 收到新消息：重新读取消息
	 */
	public void updateLatestMessage(EMMessage message) {
		// The message argument is not read; the whole array is reloaded instead, which also picks
		// up the new message.
		loadMessages();
		notifyDataSetChanged();
	}

	public EMMessage getMessage(int position) {
		return getItem(position);
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		// An out-of-range position returns null instead of throwing.
		if (position >= 0 && position < messages.length) {
			return messages[position];
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Anything not RECEIVE uses the sent layout, so every sent message does.
		return messages[position].direct == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED : TYPE_SENT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EMMessage message = getItem(position);
		MessageViewHolder holder;
		// A row is inflated only when no recycled view is given. A recycled view already has the
		// right layout, because the list recycles within the type that getItemViewType reports.
		if (convertView == null) {
			convertView = inflater.inflate(getItemViewType(position) == TYPE_RECEIVED ? R.layout.row_received_message
					: R.layout.row_sent_message, parent, false);
			holder = new MessageViewHolder();
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.messageText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
			holder.playButton = (ImageView) convertView.findViewById(R.id.iv_voice);
			holder.timeLengthText = (TextView) convertView.findViewById(R.id.tv_length);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.percentText = (TextView) convertView.findViewById(R.id.percentage);
			holder.failImage = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_container);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// The previous message's progress timer must stop before the row is reused, or it would
		// keep writing that message's percentage into this row.
		Timer oldTimer = progressTimers.remove(holder);
		if (oldTimer != null) {
			oldTimer.cancel();
		}

		// 时间
		TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);
		// A time header shows on the first row and wherever the gap to the previous message
		// exceeds 60000 ms. For example, messages at 10:00:00 and 10:00:50 share one header, while
		// one at 10:02:00 gets its own.
		if (position == 0 || message.getMsgTime() - messages[position - 1].getMsgTime() > TIME_GAP) {
			timestamp.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getMsgTime())));
			timestamp.setVisibility(View.VISIBLE);
		} else {
			timestamp.setVisibility(View.GONE);
		}

		showHead(message, holder);

		// Every optional view and both container listeners are reset first, because a recycled row
		// may still show state from another message type or status.
		holder.messageText.setVisibility(View.GONE);
		holder.imageView.setVisibility(View.GONE);
		holder.playButton.setVisibility(View.GONE);
		holder.timeLengthText.setVisibility(View.GONE);
		holder.progressBar.setVisibility(View.GONE);
		holder.percentText.setVisibility(View.GONE);
		holder.failImage.setVisibility(View.GONE);
		holder.container.setOnClickListener(null);
		holder.container.setOnLongClickListener(null);

		switch (message.getType()) {
		case IMAGE:
			showImage(message, holder, position);
			break;
		case VOICE:
			showVoice(message, holder, position);
			break;
		// Any type other than image and voice is shown as text, and showText casts the body to
		// TextMessageBody.
		default:
			showText(message, holder, position);
			break;
		}

		// Only sent messages get the resend listener and status handling; received rows keep the
		// fail icon hidden.
		if (message.direct == EMMessage.Direct.SEND) {
			holder.failImage.setOnClickListener(new AlertClickListener(this, position, message));
			showSendStatus(message, holder);
		}
		return convertView;
	}

	private void showHead(EMMessage message, MessageViewHolder holder) {
		String headImg = null;
		if (message.direct == EMMessage.Direct.SEND) {
			UserDto user = UserSession.getInstance(context).getUser();
			if (user != null) {
				headImg = user.getHeadImg();
			}
		} else {
			// A received message prefers its headImg attribute. If reading it throws, the sender's
			// avatar from the contact table is used, and with neither the default head shows.
			try {
				headImg = message.getStringAttribute("headImg");
			} catch (Exception e) {
				User user = new UserDao(context).getContactUser(message.getFrom());
				if (user != null) {
					headImg = user.getAvatar();
				}
			}
		}
		if (headImg != null) {
			getImageLoader().display(holder.headImage, headImg);
		} else {
			holder.headImage.setImageResource(R.drawable.default_head);
		}
	}

	private void showText(EMMessage message, MessageViewHolder holder, int position) {
		TextMessageBody body = (TextMessageBody) message.getBody();
		holder.messageText.setVisibility(View.VISIBLE);
		holder.messageText.setText(SmileUtils.getSmiledText(context, body.getMessage()), TextView.BufferType.SPANNABLE);
		holder.container.setOnLongClickListener(new TextLongClickListener(this, position));
	}

	private void showImage(EMMessage message, MessageViewHolder holder, int position) {
		ImageMessageBody body = (ImageMessageBody) message.getBody();
		holder.imageView.setVisibility(View.VISIBLE);
		String localPath = body.getLocalUrl();
		if (localPath != null && new File(localPath).exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// An inSampleSize of 4 decodes at a quarter of the width and height, which is a
			// sixteenth of the pixels. A file that fails to decode shows the default image.
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
			if (bitmap != null) {
				holder.imageView.setImageBitmap(bitmap);
			} else {
				holder.imageView.setImageResource(R.drawable.default_image);
			}
		} else if (body.getThumbnailUrl() != null) {
			getImageLoader().display(holder.imageView, body.getThumbnailUrl());
		} else {
			holder.imageView.setImageResource(R.drawable.default_image);
		}
		// A null local path reaches the click listener as an empty string, together with the
		// remote URL.
		holder.imageView.setOnClickListener(new ImageClickListener(this, localPath == null ? "" : localPath, message,
				body.getRemoteUrl()));
		holder.imageView.setOnLongClickListener(new ImageLongClickListener(this, position));
		// Only incoming images that are still downloading get the spinner and a download callback
		// bound to this holder.
		if (message.direct == EMMessage.Direct.RECEIVE && message.status == EMMessage.Status.INPROGRESS) {
			// 收到的图片还在下载
			holder.progressBar.setVisibility(View.VISIBLE);
			body.setDownloadCallback(new UploadCallback(this, holder));
		}
	}

	private void showVoice(EMMessage message, MessageViewHolder holder, int position) {
		VoiceMessageBody body = (VoiceMessageBody) message.getBody();
		holder.playButton.setVisibility(View.VISIBLE);
		holder.timeLengthText.setVisibility(View.VISIBLE);
		// The length is followed by a double-quote mark, so a length of 5 shows as 5".
		holder.timeLengthText.setText(body.getLength() + "\"");
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		holder.playButton.setImageResource(received ? R.drawable.chatfrom_voice_playing : R.drawable.chatto_voice_playing);
		holder.container.setOnClickListener(new VoicePlayClickListener(message, holder.playButton, this, context));
		holder.container.setOnLongClickListener(new VoiceLongClickListener(this, position));
	}

	/**
	 * 发出消息的状态：CREATE时发送，发送中显示进度，失败显示重发图标
	 */
	private void showSendStatus(EMMessage message, MessageViewHolder holder) {
		switch (message.status) {
		case SUCCESS:
			// Nothing is shown on success, since getView already hid the status views.
			break;
		case FAIL:
			holder.failImage.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.progressBar.setVisibility(View.VISIBLE);
			if (message.getType() == EMMessage.Type.IMAGE) {
				holder.percentText.setVisibility(View.VISIBLE);
				holder.percentText.setText(message.progress + "%");
				Timer timer = new Timer();
				progressTimers.put(holder, timer);
				// Progress is polled every 500 ms, starting at once. The timer is stored so that
				// getView can cancel it when the row is reused.
				timer.schedule(new ProgressTimerTask(this, holder, message, timer), 0, 500);
			}
			break;
		default:
			// Any other status, such as CREATE for a new or resent message, starts the send here,
			// so sending happens when the row is drawn.
			sendMessage(message, holder);
			break;
		}
	}

	/**
	 * 发送消息，图片显示上传进度
	 */
	private void sendMessage(EMMessage message, MessageViewHolder holder) {
		// The status is set to INPROGRESS first, so a redraw before the callback arrives takes the
		// INPROGRESS branch and does not send again.
		message.status = EMMessage.Status.INPROGRESS;
		holder.progressBar.setVisibility(View.VISIBLE);
		if (message.getType() == EMMessage.Type.IMAGE) {
			holder.percentText.setVisibility(View.VISIBLE);
			holder.percentText.setText("0%");
			// Image sends use ChatHolder so upload progress reaches the percentage text; other
			// types use SendCallback.
			EMChatManager.getInstance().sendMessage(message, new ChatHolder(this, message, holder));
		} else {
			EMChatManager.getInstance().sendMessage(message, new SendCallback(this, message, holder));
		}
	}

	/**
	 * 发送结束：在界面线程上提示结果并刷新
	 */
	void updateSendStatus(EMMessage message, MessageViewHolder holder) {
		// The status update is posted to the UI thread because it changes views; callers need not
		// run on that thread.
		context.runOnUiThread(new MessageStatusRunnable(this, message, holder));
	}

	private FinalBitmap getImageLoader() {
		// The image loader is created on first use and then shared by all rows.
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(context);
		}
		return imageLoader;
	}
}
