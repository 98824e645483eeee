/*
 * Runs a one-to-one, group or chat-room conversation screen on the Easemob chat SDK. It loads the
 * conversation for the user id and chat type from the launching intent and shows it through
 * ChatAdapter. Outgoing text, voice and image messages are added to that conversation, and the
 * list is then refreshed. onCreate fetches the contact if it is not stored locally, binds the
 * views and builds the two emoji pages, then reads the intent and loads messages; initChatState
 * comes last because it needs the bound views. onResume registers for new-message, offline and ack
 * events and onStop unregisters. Photo, gallery, copy, delete and resend results all return
 * through onActivityResult, keyed by request code.
 */
package com.talviren.kitchen.chat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.chat.adapter.ChatAdapter;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.hx.adapter.ExpressionAdapter;
import com.talviren.kitchen.hx.adapter.ExpressionPagerAdapter;
import com.talviren.kitchen.hx.helper.DemoHXSDKHelper;
import com.talviren.kitchen.hx.helper.HXSDKHelper;
import com.talviren.kitchen.hx.listener.VoicePlayClickListener;
import com.talviren.kitchen.hx.user.User;
import com.talviren.kitchen.hx.user.UserDao;
import com.talviren.kitchen.hx.utils.CommonUtils;
import com.talviren.kitchen.hx.utils.UserUtils;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.ExpandGridView;
import com.talviren.kitchen.view.PasteEditText;
import com.talviren.kitchen.widget.ActionDialog;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面
 * 
 */
public class ChatDetailActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
	/** 聊天类型：1单聊，2群聊，3聊天室 */
	int chatType;
	@Bind(R.id.mViewPager) ViewPager mViewPager;
	@Bind(R.id.list) ListView listView;
	@Bind(R.id.btn_set_mode_voice) View buttonSetModeVoice;
	@Bind(R.id.btn_press_to_speak) View buttonPressToSpeak;
	@Bind(R.id.edittext_layout) RelativeLayout edittext_layout;
	@Bind(R.id.btn_send) View buttonSend;
	@Bind(R.id.recording_container) View recordingContainer;
	@Bind(R.id.recording_hint) TextView recordingHint;
	@Bind(R.id.et_sendmessage) PasteEditText mEditTextContent;
	@Bind(R.id.mic_image) ImageView micImage;
	/**
	 * Set in onCreate and cleared in onDestroy, so it refers to a live screen only between those
	 * calls.
	 */
	public static ChatDetailActivity instance = null;
	@Bind(R.id.iv_emoticons_normal) ImageButton iv_emoticons_normal;
	@Bind(R.id.more) View more;
	@Bind(R.id.tv_chatname) TextView chatName;
	/** 与之聊天用户ID */
	String toUserId;
	@Bind(R.id.ll_face_container) LinearLayout emojiIconContainer;
	/** 当前会话对象 */
	EMConversation conversation;
	private InputMethodManager inputMethodManager;
	/** 下拉刷新listview */
	SwipeRefreshLayout swipeRefreshLayout;
	public String playMsgId;
	/**
	 * Static, so the position to resend is shared by all instances. onActivityResult overwrites it
	 * from the result's position extra before resendMessage reads it.
	 */
	static int retryPosition;
	private ClipboardManager clipboardManager;
	VoiceRecorder voiceRecorder;
	/** 是否为机器人测试人员 */
	public boolean robotChat;
	// 显示消息的listview
	ChatAdapter messageAdapter;
	/** emojicon */
	Drawable[] expressionDrawables;
	/** 当前用户信息 */
	UserDto currentUser;
	PowerManager.WakeLock wakeLock;
	// 照片路径
	private File cameraFile;
	/** 录音 */
	private boolean voiceMode;
	/**
	 * Number of older messages pulled from the database at once in loadConversation.
	 */
	private final int pageSize = 20;
	/** 表情名称列表 */
	private List<String> expressionNames;
	/** 是否可用 */
	boolean enabled = true;
	/** 是否加载 */
	boolean isLoading;
	/**
	 * Passed to VoiceRecorder in initViews, so recorder messages reach IncomingHandler, which
	 * holds this activity.
	 */
	private Handler handler = new IncomingHandler(this);

	/**
	 * 显示表情GridView
	 *
	 * @param page
	 *            第几页
	 * @return 表情视图
	 */
	private View createExpressionView(int page) {
		// With 35 names, page 1 shows ee_1..ee_20 plus the delete item (21 cells) and page 2 shows
		// ee_21..ee_35 plus delete (16 cells). Any other page number yields only the delete item.
		// expressionNames must be built before this is called.
		View view = View.inflate(this, R.layout.view_expression, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		if (page == 1) {
			list.addAll(expressionNames.subList(0, 20));
		} else if (page == 2) {
			list.addAll(expressionNames.subList(20, expressionNames.size()));
		}
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
		return view;
	}
	/**
	 * Resolves a gallery result to a file path. When the provider answers, the path comes from a
	 * content resolver query for the DATA column; otherwise the URI's own path is used as a file.
	 * Either way, a missing path shows a centred toast and nothing is sent.
	 */
	private void loadImageFromUri(Uri uri) {
		String[] projection = { android.provider.MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, projection,
				null, null, null);
		String st8 = getResources().getString(R.string.cant_find_pictures);
		String picturePath;
		if (cursor != null) {
			picturePath = null;
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(projection[0]);
				if (columnIndex >= 0) {
					picturePath = cursor.getString(columnIndex);
				}
			}
			cursor.close();
			// The literal text "null" is treated the same as a missing value.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(this, st8, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendImageMessage(picturePath);
		} else {
			// With no cursor, the URI path is taken as a local file path.
			File file = new File(uri.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this, st8, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}
			sendImageMessage(file.getAbsolutePath());
		}

	}

	/**
	 * 将自身用户的信息附加给EMMessage
	 * 
	 * @param message
	 */
	private void attachUserInfo(EMMessage message) {
		// Adds the sender's avatar and name as headImg and nickname attributes, but only when
		// logged in and both values are non-null. onEvent reads these same keys from incoming
		// single-chat messages to store the sender as a contact.
		UserSession userSession = UserSession.getInstance(this);
		if (userSession.isLoggedIn()) {
			UserDto user = userSession.getUser();
			if (user.getHeadImg() != null && user.getUserName() != null) {
				message.setAttribute("headImg", user.getHeadImg());
				message.setAttribute("nickname", user.getUserName());
			}
		}
	}
	/**
	 * Returns without sending if the recording file no longer exists. A non-numeric length makes
	 * parseInt throw, and the catch then drops the message before it reaches the conversation.
	 */
	final void sendVoiceMessage(String filePath, String userId, String length, boolean isResend) {
		if (!(new File(filePath).exists())) {
			return;
		}
		try {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			if (chatType == 2) {
				message.setChatType(ChatType.GroupChat);
			} else if (chatType == 3) {
				message.setChatType(ChatType.ChatRoom);
			}
			message.setReceipt(toUserId);
			int len = Integer.parseInt(length);
			message.addBody(new VoiceMessageBody(new File(filePath), len));
			if (robotChat) {
				message.setAttribute("em_robot_message", true);
			}
			attachUserInfo(message);
			conversation.addMessage(message);
			messageAdapter.refreshSelectLast();
			// Marks for the starting screen that this screen changed the conversation; the other
			// send methods do the same.
			setResult(RESULT_OK);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 本地没有该联系人时从服务器获取
	 */
	private void fetchContactIfAbsent() {
		// The userId extra must be numeric, because Integer.valueOf throws otherwise.
		// UserInfoCallback handles the server reply.
		UserDao dao = new UserDao(this);
		if (dao.getContactUser(getIntent().getStringExtra("userId")) == null) {
			UserApi api = UserApi.getInstance();
			api.getUserInfoById(Integer.valueOf(getIntent().getStringExtra("userId")), new UserInfoCallback(this));
		}
	}
	/**
	 * Must follow initViews because it writes to chatName and the list view. For a single chat the
	 * title comes from the nickname extra, then a fixed name for user id "1", then UserUtils'
	 * lookup. Group and room chats leave the title as laid out. The conversation is loaded before
	 * the list is built so the adapter finds messages already in memory, and a forwarded message
	 * is sent last if one was passed.
	 */
	private void initChatState() {
		iv_emoticons_normal.setOnClickListener(this);
		clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(6, "demo");
		// 判断单聊还是群聊
		chatType = getIntent().getIntExtra("chatType", 1);
		toUserId = getIntent().getStringExtra("userId");
		if (chatType == 1) { // 单聊
			String nickName = getIntent().getStringExtra("nickname");
			if (nickName != null) {
				chatName.setText(nickName);
			} else {
				if ("1".equals(toUserId)) {
					chatName.setText("小厨助手");
				} else {
					UserUtils.setUserNick(toUserId, chatName);
				}
			}
		}
		// 获取当前conversation对象
		loadConversation();
		// 初始化消息列表
		initMessageList();
		String forward_msg_id = getIntent().getStringExtra("forward_msg_id");
		if (forward_msg_id != null) {
			// 显示发送要转发的消息
			handleForwardMessage(forward_msg_id);
		}
	}
	/**
	 * 刷新消息列表
	 */
	private void refreshMessages() {
		// runOnUiThread lets callers on any thread, such as onEvent, trigger the reload. Before
		// initMessageList has run there is no adapter, and nothing happens.
		if (messageAdapter != null) {
			runOnUiThread(new ReloadMessagesTask(this));
		}
	}
	/**
	 * 消息发送ack回执，刷新ack状态
	 */
	private void refreshMessagesOnAck() {
		if (messageAdapter != null) {
			runOnUiThread(new ListRefreshTask(this));
		}
	}
	/**
	 * 重发消息
	 */
	private void resendMessage() {
		// retryPosition must already hold the list position. The message status is set back to
		// CREATE and the list is redrawn at that position.
		EMMessage msg = null;
		msg = conversation.getMessage(retryPosition);
		msg.status = EMMessage.Status.CREATE;
		messageAdapter.refreshSeekTo(retryPosition);
	}

	/**
	 * Skips the call when the window's soft input mode is the hidden state or nothing has focus,
	 * since hideSoftInputFromWindow needs the focused view's window token.
	 */
	final void hideKeyboard() {
		if (ChatDetailActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				&& ChatDetailActivity.this.getCurrentFocus() != null)
			inputMethodManager.hideSoftInputFromWindow(ChatDetailActivity.this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Builds names ee_1 through ee_length in order; 35 gives ee_1..ee_35, and 0 or less gives an
	 * empty list.
	 */
	public List<String> buildExpressionNames(int length) {
		List<String> list = new ArrayList<String>();
		for (int j = 1; j <= length; j++) {
			String name = "ee_" + j;
			list.add(name);
		}
		return list;
	}
	/**
	 * Binds every annotated field first, because all later steps use them. Names are built before
	 * the two pages because createExpressionView slices expressionNames.
	 */
	protected void initViews() {
		ButterKnife.bind(this);
		expressionDrawables = new Drawable[] { getResources().getDrawable(R.drawable.ee_1),
				getResources().getDrawable(R.drawable.ee_2), getResources().getDrawable(R.drawable.ee_3),
				getResources().getDrawable(R.drawable.ee_4), getResources().getDrawable(R.drawable.ee_5),
				getResources().getDrawable(R.drawable.ee_6), getResources().getDrawable(R.drawable.ee_7),
				getResources().getDrawable(R.drawable.ee_8), getResources().getDrawable(R.drawable.ee_9),
				getResources().getDrawable(R.drawable.ee_10), getResources().getDrawable(R.drawable.ee_11),
				getResources().getDrawable(R.drawable.ee_12), getResources().getDrawable(R.drawable.ee_13),
				getResources().getDrawable(R.drawable.ee_14), };
		// 生成表情名称
		expressionNames = buildExpressionNames(35);
		List<View> views = new ArrayList<View>();
		View gv1 = createExpressionView(1);
		View gv2 = createExpressionView(2);
		views.add(gv1);
		views.add(gv2);
		mViewPager.setAdapter(new ExpressionPagerAdapter(views));
		edittext_layout.requestFocus();
		// The recorder reports through handler, and the press-to-speak touch listener drives it.
		voiceRecorder = new VoiceRecorder(handler);
		buttonPressToSpeak.setOnTouchListener(new VoiceRecordTouchListener(this));
		mEditTextContent.setOnFocusChangeListener(new InputFocusListener(this));
		mEditTextContent.setOnClickListener(new EmoticonToggleListener(this));
		mEditTextContent.addTextChangedListener(new InputTextWatcher(this));
		// The swipe layout is not an annotated field, so it is looked up directly; a pull calls
		// ConversationRefreshListener.
		swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_layout);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(new ConversationRefreshListener(this));
	}
	public void sendTextMessage(String content) {
		// Empty text is ignored, so pressing send with no input does nothing. The input box is
		// cleared only after the message is in the conversation.
		if (content.length() > 0) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			if (chatType == 2) {
				message.setChatType(ChatType.GroupChat);
			} else if (chatType == 3) {
				message.setChatType(ChatType.ChatRoom);
			} else {
				message.setChatType(ChatType.Chat);
			}

			if (robotChat) {
				message.setAttribute("em_robot_message", true);
			}

			attachUserInfo(message);
			TextMessageBody txtBody = new TextMessageBody(content);
			message.addBody(txtBody);
			message.setReceipt(toUserId);
			Log.d("ChatActivity", "message=" + message + ",conversation=" + conversation);
			conversation.addMessage(message);
			messageAdapter.refreshSelectLast();
			mEditTextContent.setText("");

			setResult(RESULT_OK);
		}
	}
	/**
	 * 初始化消息列表conversation
	 */
	protected void loadConversation() {
		// Picks the conversation type from chatType; any value other than 1 or 2 means a chat
		// room.
		if (chatType == 1) {
			conversation = EMChatManager.getInstance().getConversationByType(toUserId, EMConversationType.Chat);
		} else if (chatType == 2) {
			conversation = EMChatManager.getInstance().getConversationByType(toUserId, EMConversationType.GroupChat);
		} else {
			conversation = EMChatManager.getInstance().getConversationByType(toUserId, EMConversationType.ChatRoom);
		}
		// Everything is marked read as soon as the screen opens.
		conversation.markAllMessagesAsRead();
		// 计算此conversation有多少条消息
		final List<EMMessage> msgs = conversation.getAllMessages();
		int msgCount = msgs != null ? msgs.size() : 0;
		// Loads older messages when fewer than pageSize are in memory and the store holds more.
		// For example, 5 in memory out of 100 total loads 20 more from before the first message's
		// id. This extra load runs only for single chats.
		if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
			String msgId = null;
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}

			if (chatType == 1) {
				conversation.loadMoreMsgFromDB(msgId, pageSize);
			}
		}
	}
	/**
	 * Only text messages are re-sent; other types fall through the switch and nothing is sent. If
	 * the original came from a chat room, that room is left afterwards.
	 */
	protected void handleForwardMessage(final String forward_msg_id) {
		// 获取要转发的message
		EMMessage forward_msg = EMChatManager.getInstance().getMessage(forward_msg_id);
		EMMessage.Type type = forward_msg.getType();
		switch (type) {
		case TXT:
			// 获取消息内容，发送消息
			String content = ((TextMessageBody) forward_msg.getBody()).getMessage();
			sendTextMessage(content);
			break;
		}

		if (forward_msg.getChatType() == ChatType.ChatRoom) {
			// 转发的是聊天室消息则退出聊天室
			EMChatManager.getInstance().leaveChatRoom(forward_msg.getTo());
		}
	}
	/**
	 * 返回
	 */
	@OnClick(R.id.back)
	void backButton() {
		// Unregisters here as well as in onStop, so no events arrive while the screen is closing.
		EMChatManager.getInstance().unregisterEventListener(this);
		goBack();
	}
	protected void initMessageList() {
		// 设置adapter
		messageAdapter = new ChatAdapter(this, toUserId, chatType);
		listView.setAdapter(messageAdapter);

		listView.setOnScrollListener(new MessageScrollListener(this));

		messageAdapter.refreshSelectLast();
		listView.setOnTouchListener(new ChatBodyTouchListener(this));
	}
	/**
	 * 照相获取图片
	 */
	public void takePhoto() {
		// With no SD card it only shows a toast. Otherwise it names a timestamped jpg under the
		// SDK image path, creates its folder and asks the camera to write there. The result
		// returns as request code 18, and onActivityResult sends cameraFile if it exists.
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}
		cameraFile = new File(PathUtil.getInstance().getImagePath(), "chatphoto" + System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(cameraFile)),
				18);
	}
	/**
	 * 从图库获取图片
	 */
	public void pickImage() {
		Intent intent;
		// Below API 19 a generic image chooser is used, and from 19 on the media store picker.
		// Both return as request code 19, which loadImageFromUri resolves.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 19);
	}
	public void editClick(View view) {
		// Scrolls to the newest message. If the more panel is open, it closes the panel and shows
		// the emoji button again.
		listView.setSelection(listView.getCount() - 1);
		if (more.getVisibility() == View.VISIBLE) {
			more.setVisibility(View.GONE);
			iv_emoticons_normal.setVisibility(View.VISIBLE);
		}

	}

	public String getChatUserId() {
		return toUserId;
	}

	public ListView getListView() {
		return listView;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 7 from any child finishes this screen with RESULT_OK before any other
		// handling.
		if (resultCode == 7) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		// Request 3 is the message menu. Result 1 copies a text message's body; result 2 deletes
		// the message at the returned position. Both read the position extra with -1 as the
		// default.
		if (requestCode == 3) {
			if (resultCode == 1) { // 复制消息
				EMMessage copyMsg =  messageAdapter.getMessage(data.getIntExtra("position", -1));
				 clipboardManager.setText(((TextMessageBody)copyMsg.getBody()).getMessage());
			} else if (resultCode == 2) { // 删除消息
				EMMessage deleteMsg =  messageAdapter.getMessage(data.getIntExtra("position", -1));
				conversation.removeMessage(deleteMsg.getMsgId());
				// With position 4 the list is redrawn at 3. getCount() is the default only when
				// the extra is missing.
				messageAdapter.refreshSeekTo(data.getIntExtra("position",
						messageAdapter.getCount()) - 1);
			}
		}

		// All remaining cases need RESULT_OK.
		if (resultCode == RESULT_OK) {
			// 清空会话
			if (requestCode == 2) {
				EMChatManager.getInstance().clearConversation(toUserId);
			} else if (requestCode == 18) {// 发送照片
				if (cameraFile != null && cameraFile.exists())
					sendImageMessage(cameraFile.getAbsolutePath());
			} else if (requestCode == 19) { // 发送本地图片
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						loadImageFromUri(selectedImage);
					}
				}

			} else if (requestCode == 5 || requestCode == 6
					|| requestCode == 7 || requestCode == 8
					|| requestCode == 14 || requestCode == 10) {
				// Each of these request codes asks for a resend. The position extra replaces
				// retryPosition, which otherwise keeps its last value.
				retryPosition = data.getIntExtra("position", retryPosition);
				resendMessage();
			} else if (requestCode == 11) { // 粘贴图片
				// Request 11 pastes. Only clipboard text starting with EASEMOBIMG is treated as an
				// image, and the rest of that text is used as the path to send.
				if (TextUtils.isEmpty(clipboardManager.getText())) {
					return;
				}
				String copyImgstr = clipboardManager.getText().toString();
				if (copyImgstr.startsWith("EASEMOBIMG")) {
					// 图片
					String imgUrl = copyImgstr.replace("EASEMOBIMG", "");
					sendImageMessage(imgUrl);
				}
			} else { // 如果不是发图片，刷新加载聊天记录
				// Other codes reload the list when the conversation has messages. Request 21
				// reloads even when it is empty.
				if (conversation.getMsgCount() > 0) {
					messageAdapter.refresh();
					setResult(RESULT_OK);
				} else if (requestCode == 21) {
					messageAdapter.refresh();
				}
			}
		}

	}
	/**
	 * 发送图片消息
	 * 
	 * @param imagePath
	 */
	private void sendImageMessage(String imagePath) {
		// Builds an image message for the file path, tags it like the other send methods and adds
		// it to the conversation. The adapter is set on the list again before refreshSelectLast.
		String to = toUserId;
		EMMessage imageMessage = EMMessage.createSendMessage(EMMessage.Type.IMAGE);

		if (chatType == 2) {
			imageMessage.setChatType(ChatType.GroupChat);
		} else if (chatType == 3) {
			imageMessage.setChatType(ChatType.ChatRoom);
		}
		imageMessage.setReceipt(to);

		ImageMessageBody body = new ImageMessageBody(new File(imagePath));

		imageMessage.addBody(body);
		if (robotChat) {
			imageMessage.setAttribute("em_robot_message", true);
		}

		attachUserInfo(imageMessage);
		conversation.addMessage(imageMessage);
		listView.setAdapter(messageAdapter);
		messageAdapter.refreshSelectLast();
		setResult(RESULT_OK);

	}
	@Override
	public void onClick(View view) {
		// Send requires a live SDK connection; without one it shows the disconnect message and
		// leaves the typed text in place. The emoji button opens the more panel with the emoji
		// pages and hides the keyboard.
		String st7 = getResources().getString(R.string.Is_disconnect);
		switch (view.getId()) {
		case R.id.btn_send: // 发送消息
			if (!EMChatManager.getInstance().isConnected()) {
				ToastUtil.showError(this, st7);
			} else {
				String key = mEditTextContent.getText().toString();
				 Log.d("ChatActivity", "要发送的文字：s="+key);
				sendTextMessage(key);
			}

			break;
		case R.id.iv_emoticons_normal: // 显示表情框 更多
			more.setVisibility(View.VISIBLE);
			emojiIconContainer.setVisibility(View.VISIBLE);
			hideKeyboard();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_chat_activity);
		instance = this;
		fetchContactIfAbsent();
		initViews();
		initChatState();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}
	@Override
	public void onEvent(final EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: {
			final EMMessage message = (EMMessage) event.getData();
			String fromId = null;
			String name = null;
			String nick = null;
			if (message.getChatType() == ChatType.GroupChat || message.getChatType() == ChatType.ChatRoom) {
				// 如果是群组消息，获取group id
			  fromId = message.getTo();
			} else {
				// 单聊消息
			  fromId = message.getFrom();
				try {
					name = message.getStringAttribute("headImg");
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					nick = message.getStringAttribute("nickname");
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			UserDao dao = new UserDao(this);
			User user = new User();
			user.setUsername(fromId);
			if (null != name) {
				user.setAvatar(name);
			}
			if (null != nick) {
				user.setNick(nick);
			}
			dao.saveContact(user);
			if (fromId.equals(getChatUserId())) {
				// 当前聊天对象的消息，刷新页面
				messageAdapter.updateLatestMessage(null);
				refreshMessages();
				HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);
			} else {
				HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			}

			break;
		}
		// Delivery, read and offline events only redraw the list; the message itself is not used.
		case EventDeliveryAck: {
			// 获取消息
			final EMMessage message = (EMMessage) event.getData();
			// 送达回执
			refreshMessagesOnAck();
			break;
		}
		case EventReadAck: {
			// 获取消息
			final EMMessage message = (EMMessage) event.getData();
			// 对方已读回执
			refreshMessagesOnAck();
			break;
		}
		case EventOfflineMessage: {
			refreshMessagesOnAck();
			break;
		}
		default:
			break;
		}

	}
	@Override
	protected void onNewIntent(Intent intent) {
		// 保证只有一个聊天页面
		String username = intent.getStringExtra("userId");
		// An intent for the same user keeps this screen. For another user the screen finishes and
		// restarts with the new intent, so only one chat page is open.
		if (toUserId.equals(username)) {
			super.onNewIntent(intent);
		} else {
			finish();
			startActivity(intent);
		}
	}
	@Override
	protected void onPause() {
		// Releases the wake lock only if it is held, stops any voice playback and discards an
		// unfinished recording. Any recorder error is swallowed.
		super.onPause();
		if (wakeLock.isHeld())
			wakeLock.release();
		if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
			// 停止语音播放
			VoicePlayClickListener.currentPlayListener.stopPlayVoice();
		}

		try {
			// 停止录音
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingContainer.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the list to pick up messages that arrived while the screen was paused, then
		// registers the four event types handled in onEvent.
		if (messageAdapter != null) {
			// 刷新ui
			messageAdapter.refresh();
		}
		((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] {
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
				EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
	}
	@Override
	protected void onStop() {
		// Mirrors onResume: it unregisters events and pops this activity from the helper's stack
		// before the base stop.
		EMChatManager.getInstance().unregisterEventListener(this);
		((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(this);
		super.onStop();
	}
	@OnClick(R.id.btn_take_picture)
	void pictureButton() {
		// Needs an SDK connection. Otherwise it offers take photo, pick picture or cancel, and
		// ChatDialogCallback receives the choice.
		if (!EMChatManager.getInstance().isConnected()) {
			ToastUtil.showError(this, R.string.Is_disconnect);
			return;
		} else {
			ActionDialog dialog = new ActionDialog(this, R.style.listDialog, getString(R.string.photo_take),
					getString(R.string.picture_select), getString(R.string.cancle));
			dialog.show();
			dialog.setOnOptionSelectedListener(new ChatDialogCallback(this, dialog));
		}
	}
	public void setModeKeyboard(View v) {
		// Switches back to text input and hides the view passed in. The send button shows only
		// when the box already holds text.
		edittext_layout.setVisibility(View.VISIBLE);
		v.setVisibility(View.GONE);
		buttonSetModeVoice.setVisibility(View.VISIBLE);
		mEditTextContent.requestFocus();
		buttonPressToSpeak.setVisibility(View.GONE);
		if (TextUtils.isEmpty(mEditTextContent.getText())) {
			buttonSend.setVisibility(View.GONE);
		} else {
			buttonSend.setVisibility(View.VISIBLE);
		}
	}
	@OnClick(R.id.btn_set_mode_voice)
	public void setModeVoice() {
		// Each call flips voiceMode. Voice mode shows the press-to-speak button and hides the text
		// box; text mode does the reverse. Send is hidden both ways, and the emoji pages are
		// always closed.
		hideKeyboard();
		if (voiceMode) {
			buttonPressToSpeak.setVisibility(View.GONE);
			edittext_layout.setVisibility(View.VISIBLE);
			buttonSend.setVisibility(View.GONE);
			mEditTextContent.setVisibility(View.VISIBLE);
			voiceMode = false;
		} else {
			buttonPressToSpeak.setVisibility(View.VISIBLE);
			edittext_layout.setVisibility(View.GONE);
			buttonSend.setVisibility(View.GONE);
			mEditTextContent.setVisibility(View.GONE);
			voiceMode = true;
		}
			iv_emoticons_normal.setVisibility(View.VISIBLE);
		emojiIconContainer.setVisibility(View.GONE);
	}
	public void toggleMore(View v) {
		// With the panel hidden, it opens with the emoji pages closed. With it open, a visible
		// emoji page is closed first and the panel stays; the next call then hides the panel.
		if (more.getVisibility() == View.GONE) {
			EMLog.d("ChatActivity", "more gone");
			hideKeyboard();
			more.setVisibility(View.VISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
		} else {
			if (emojiIconContainer.getVisibility() == View.VISIBLE) {
				emojiIconContainer.setVisibility(View.GONE);
				iv_emoticons_normal.setVisibility(View.VISIBLE);
			} else {
				more.setVisibility(View.GONE);
			}
		}
	}
}
