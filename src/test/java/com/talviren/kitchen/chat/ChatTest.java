/*
 * Exercises the chat screens end to end: ChatDetailActivity for sending text, emoticons, pictures
 * and voice, MessageCenterActivity for the conversation list, and MessageSetActivity for the sound
 * and speaker switches. Users are created on the test server through UserApi in person, and chatAs
 * makes one the session user and signs the chat manager in with that id before any screen is
 * built. Incoming messages are injected with receiveTextMessageForTest and connection loss with
 * disconnectForTest. setUp and tearDown both reset the chat manager, so conversations from one
 * test do not carry into the next. The row helper scrolls a list to a position before reading its
 * child view.
 */
package com.talviren.kitchen.chat;

import static com.talviren.kitchen.KitchenFixture.answer;
import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.host;
import static com.talviren.kitchen.Robo.shown;
import static com.talviren.kitchen.Robo.toast;
import static com.talviren.kitchen.Robo.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.hx.helper.HXSDKHelper;
import com.talviren.kitchen.hx.user.User;
import com.talviren.kitchen.hx.user.UserDao;
import com.talviren.kitchen.order.ShopHomeActivity;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.resp.UpLoadImgResponse;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.view.IosSwitchView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The message centre, chat with a kitchen or buyer, and the message settings. The chat service is the in-process
 * Easemob stand-in: the other party's messages arrive through its test hook, as the service would deliver them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * The Robolectric application, used to build intents, read started activities and reach system
	 * services.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Robo.server();
		// Chat state is cleared before the helper is initialised against the application, so
		// initialisation starts from an empty manager.
		EMChatManager.getInstance().resetForTest();
		MyApplication.hxHelper.onInit(app);
		// Reports external storage as mounted for the screens under test, which store picture and
		// voice files.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		// Logs the session user out and resets chat again, so the next test starts with no user
		// and no conversations.
		Robo.logOut();
		EMChatManager.getInstance().resetForTest();
	}

	@Test
	public void aBuyerChatsWithAKitchenFromItsShopPage() throws Exception {
		UserDto cook = person("13950000211", "王阿婆", true);
		// A kitchen is opened for the cook so the shop page has a MerchantDto to show and a chat
		// button to press.
		MerchantDto kitchen = kitchen(cook);
		UserDto buyer = chatAs(person("13950000212", "小张", false));
		// The kitchen is passed under the extra key the shop page reads.
		ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class,
				new Intent(app, ShopHomeActivity.class).putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", kitchen))
				.setup().get();
		click(shop, R.id.chat_one);
		ChatDetailActivity chat = Robo.next(ChatDetailActivity.class);
		// The title is filled once the cook's profile is fetched, so the test waits for it before
		// checking the stored contact.
		Robo.waitFor(() -> "王阿婆".equals(shown(chat, R.id.tv_chatname)));
		// Opening the chat stored the cook as a contact, with the nick and the head image value
		// the server holds for that user.
		User contact = new UserDao(app).getContactUser(String.valueOf(cook.getId()));
		assertEquals("王阿婆", contact.getNick());
		assertEquals(Robo.server().user("13950000211").get("headImg").getAsString(), contact.getAvatar());

		type(chat, R.id.et_sendmessage, "你好，今天有红烧肉吗？");
		click(chat, R.id.btn_send);
		assertEquals("", shown(chat, R.id.et_sendmessage));
		click(chat, R.id.iv_emoticons_normal);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_face_container).getVisibility());
		GridView faces = (GridView) ((View) chat.findViewById(R.id.mViewPager)).findViewById(R.id.gridview);
		// The first cell of the emoticon grid puts its code text into the input rather than
		// sending it, so a separate send follows.
		faces.performItemClick(null, 0, 0);
		assertEquals("[微笑]", shown(chat, R.id.et_sendmessage));
		click(chat, R.id.btn_send);

		click(chat, R.id.btn_take_picture);
		// The dialog's second option starts the gallery; its result is fed back as though a
		// picture had been picked.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_option).performClick();
		Robo.idle(Duration.ofMillis(100));
		Intent gallery = shadowOf(app).getNextStartedActivity();
		shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Robo.picture())));
		Robo.idle(Duration.ofMillis(100));

		click(chat, R.id.btn_set_mode_voice);
		View speak = chat.findViewById(R.id.btn_press_to_speak);
		speak.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		// Held for 3200 ms; the voice message records a length of 3, which its row shows as 3".
		Robo.idle(Duration.ofMillis(3200));
		speak.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		Robo.idle(Duration.ofMillis(500));

		EMConversation conversation = EMChatManager.getInstance()
				.getConversationByType(String.valueOf(cook.getId()), EMConversation.EMConversationType.Chat);
		// Four messages in send order: text, emoticon text, image and voice, each of which must
		// have reached SUCCESS.
		assertEquals(4, conversation.getMsgCount());
		assertEquals("你好，今天有红烧肉吗？", ((TextMessageBody) conversation.getMessage(0).getBody()).getMessage());
		assertEquals("[微笑]", ((TextMessageBody) conversation.getMessage(1).getBody()).getMessage());
		assertEquals(EMMessage.Type.IMAGE, conversation.getMessage(2).getType());
		assertEquals(3, ((VoiceMessageBody) conversation.getMessage(3).getBody()).getLength());
		for (EMMessage sent : conversation.getAllMessages()) {
			assertEquals(EMMessage.Status.SUCCESS, sent.status);
		}
		ListView list = (ListView) chat.findViewById(R.id.list);
		assertEquals("你好，今天有红烧肉吗？", shown(row(list, 0), R.id.tv_chatcontent));
		assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_sendPicture).getVisibility());
		assertEquals("3\"", shown(row(list, 3), R.id.tv_length));

		click(chat, R.id.back);

		// The kitchen's owner signs in on this device: the buyer's four messages wait, unread, and she replies.
		EMChatManager.getInstance().logout();
		// chatAs loads all conversations after login, which is what makes the buyer's conversation
		// appear in the centre with its unread count of 4.
		chatAs(cook);
		ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class).setup();
		ListView conversations = (ListView) centre.get().findViewById(R.id.list);
		// The centre fills its list asynchronously, so the test waits until the one conversation
		// is there.
		Robo.waitFor(() -> conversations.getAdapter().getCount() == 1);
		assertEquals("4", shown(row(conversations, 0), R.id.unread_msg_number));
		conversations.performItemClick(row(conversations, 0), 0, 0);
		Robo.idle(Duration.ofMillis(100));
		// Paused while the chat is in front and resumed after back, so the resume refresh is what
		// clears the badge and shows the reply.
		centre.pause();
		ChatDetailActivity reply = Robo.next(ChatDetailActivity.class);
		ListView received = (ListView) reply.findViewById(R.id.list);
		assertEquals(4, received.getAdapter().getCount());
		assertEquals("你好，今天有红烧肉吗？", shown(row(received, 0), R.id.tv_chatcontent));
		type(reply, R.id.et_sendmessage, "有的，来吧");
		click(reply, R.id.btn_send);
		click(reply, R.id.back);
		centre.resume();
		Robo.idle(Duration.ofMillis(100));
		// After the chat was opened and answered, the badge is hidden and the row shows the
		// buyer's name and the newest message.
		assertNotEquals(View.VISIBLE, row(conversations, 0).findViewById(R.id.unread_msg_number).getVisibility());
		assertEquals("小张", shown(row(conversations, 0), R.id.name));
		assertEquals("有的，来吧", shown(row(conversations, 0), R.id.message));

		// Back as the buyer, the reply is there, unread until the chat is opened.
		EMChatManager.getInstance().logout();
		chatAs(buyer);
		// The single unread message is the cook's reply.
		assertEquals(1, EMChatManager.getInstance().getUnreadMsgsCount());
		ChatDetailActivity again = open(String.valueOf(cook.getId()));
		ListView back = (ListView) again.findViewById(R.id.list);
		// Five rows: the buyer's four messages and then the reply.
		assertEquals(5, back.getAdapter().getCount());
		assertEquals("有的，来吧", shown(row(back, 4), R.id.tv_chatcontent));
		ImageView head = (ImageView) row(back, 4).findViewById(R.id.iv_userhead);
		// The reply's head image comes from the cook's uploaded picture; the test waits until it
		// replaces the default head drawable.
		Robo.waitFor(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.default_head);
		// Opening the chat marked the conversation read, so no unread message is left in it.
		assertEquals(0, conversation.getUnreadMsgCount());
	}

	@Test
	public void aFailedMessageIsResentTheOneTapped() {
		UserDto cook = person("13950000221", "张师傅", false);
		login("13950000222");
		ChatDetailActivity chat = open(String.valueOf(cook.getId()));
		ListView list = (ListView) chat.findViewById(R.id.list);
		type(chat, R.id.et_sendmessage, "第一条");
		click(chat, R.id.btn_send);
		// The first message went out while connected; the second and third are each followed at
		// once by a dropped connection and then a fresh login as the session user.
		for (String text : new String[] { "第二条", "第三条" }) {
			type(chat, R.id.et_sendmessage, text);
			chat.findViewById(R.id.btn_send).performClick();
			// the connection drops while the message goes out
			EMChatManager.getInstance().disconnectForTest(-1);
			Robo.idle(Duration.ofMillis(100));
			// Signs back in with the session user's id so that later sends can go out.
			EMChatManager.getInstance().login(String.valueOf(UserSession.getInstance(app).getUser().getId()), "", null);
			Robo.idle(Duration.ofMillis(100));
		}
		// Only the end of the toast is checked against the send-failed text.
		assertTrue(toast().endsWith(chat.getString(R.string.message_send_fail)));
		// The status icon is hidden on the delivered first row and shown on both failed rows.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.msg_status).getVisibility());
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.msg_status).getVisibility());
		assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.msg_status).getVisibility());

		// Tapping the third row's status icon asks for confirmation before anything is resent.
		row(list, 2).findViewById(R.id.msg_status).performClick();
		Robo.idle(Duration.ofMillis(100));
		AlertDialog confirm = Robo.next(AlertDialog.class);
		assertEquals(chat.getString(R.string.confirm_resend), shown(confirm, R.id.alert_message));
		click(confirm, R.id.btn_ok);
		// The confirmed dialog's result is passed back to the chat, which then resends the tapped
		// message.
		answer(chat, confirm);

		EMMessage second = (EMMessage) list.getAdapter().getItem(1);
		EMMessage third = (EMMessage) list.getAdapter().getItem(2);
		assertEquals("第三条", ((TextMessageBody) third.getBody()).getMessage());
		assertEquals(EMMessage.Status.SUCCESS, third.status);
		// Only the tapped message was resent: the third is SUCCESS, while the second stays FAIL
		// with its icon still showing.
		assertEquals(EMMessage.Status.FAIL, second.status);
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.msg_status).getVisibility());
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.msg_status).getVisibility());
	}

	@Test
	public void olderMessagesLoadWhenTheListIsScrolledToTheTop() {
		UserDto buyer = person("13950000231", "小周", false);
		login("13950000232");
		// Thirty incoming messages, numbered 1 to 30 in arrival order.
		for (int i = 1; i <= 30; i++) {
			EMChatManager.getInstance().receiveTextMessageForTest(String.valueOf(buyer.getId()), "消息" + i);
		}
		// as at login: the newest 20 of each conversation in memory
		EMChatManager.getInstance().loadAllConversations();
		ChatDetailActivity chat = open(String.valueOf(buyer.getId()));
		ListView list = (ListView) chat.findViewById(R.id.list);
		// Twenty are in memory, so the top row is message 11 (30 − 20 + 1).
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("消息11", shown(row(list, 0), R.id.tv_chatcontent));

		list.setSelection(0);
		Robo.idle(Duration.ofMillis(100));
		// The scroll listener is called directly with the idle state; with the first row showing,
		// this loads the earlier ten, taking the count from 20 to 30 and the top row to message 1.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Robo.idle(Duration.ofMillis(100));
		assertEquals(30, list.getAdapter().getCount());
		assertEquals("消息1", shown(row(list, 0), R.id.tv_chatcontent));
	}

	@Test
	public void sendingWhileDisconnectedKeepsTheTextAndSaysSo() {
		UserDto cook = person("13950000241", "赵师傅", false);
		login("13950000242");
		ChatDetailActivity chat = open(String.valueOf(cook.getId()));
		EMChatManager.getInstance().disconnectForTest(-1);
		Robo.idle(Duration.ofMillis(100));
		type(chat, R.id.et_sendmessage, "在吗");
		click(chat, R.id.btn_send);
		// With no connection the send is refused with a toast; the text stays in the input and no
		// row is added.
		assertEquals(chat.getString(R.string.Is_disconnect), toast());
		assertEquals("在吗", shown(chat, R.id.et_sendmessage));
		assertEquals(0, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
	}

	@Test
	public void aGroupChatAndAChatRoomOpenAndSend() {
		login("13950000251");
		// chatType 2 and 3 go in as the chatType extra, addressed to "902" and "903"; 2 must give
		// a group-chat message and 3 a chat-room message.
		for (int chatType = 2; chatType <= 3; chatType++) {
			String to = "90" + chatType;
			ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class,
					new Intent(app, ChatDetailActivity.class).putExtra("chatType", chatType).putExtra("userId", to)).setup().get();
			Robo.idle(Duration.ofMillis(100));
			type(chat, R.id.et_sendmessage, "大家好");
			click(chat, R.id.btn_send);
			assertEquals("", shown(chat, R.id.et_sendmessage));
			assertEquals(1, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
			// The sent message is looked up with the Chat conversation type, whichever chat type
			// it carries.
			EMMessage sent = EMChatManager.getInstance()
					.getConversationByType(to, EMConversation.EMConversationType.Chat).getMessage(0);
			assertEquals(chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.ChatRoom, sent.getChatType());
			assertEquals(to, sent.getTo());
		}
	}

	@Test
	public void theCentreListsConversationsNewestFirstAndOpeningDeletingAndNewMessagesUpdateIt() {
		Robo.freshServer(); // so that 王阿婆 is the first user it registers
		UserDto wang = person("13950000251", "王阿婆", false);
		UserDto li = person("13950000252", "老李", false);
		login("13950000253");
		// A message is sent to each cook in turn, wang first and then li, each chat closed with
		// its back button.
		for (UserDto cook : new UserDto[] { wang, li }) {
			ChatDetailActivity chat = open(String.valueOf(cook.getId()));
			Robo.waitFor(() -> cook.getUserName().equals(shown(chat, R.id.tv_chatname)));
			type(chat, R.id.et_sendmessage, "你好" + cook.getUserName());
			click(chat, R.id.btn_send);
			click(chat, R.id.back);
		}
		// A reply from wang arrives after both sends, so his conversation is the newest and the
		// only unread one.
		EMChatManager.getInstance().receiveTextMessageForTest(String.valueOf(wang.getId()), "红烧肉还有");
		Robo.idle(Duration.ofMillis(100));

		ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.list);
		Robo.idle(Duration.ofMillis(100));
		assertEquals(2, list.getAdapter().getCount());
		// Newest first: wang's row is on top with the reply, one unread and a time shaped like
		// dd-dd dd:dd, and li's row shows the sent greeting with no badge.
		assertEquals("王阿婆", shown(row(list, 0), R.id.name));
		assertEquals("红烧肉还有", shown(row(list, 0), R.id.message));
		assertEquals("1", shown(row(list, 0), R.id.unread_msg_number));
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.unread_msg_number).getVisibility());
		assertTrue(shown(row(list, 0), R.id.time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertEquals("老李", shown(row(list, 1), R.id.name));
		assertEquals("你好老李", shown(row(list, 1), R.id.message));
		assertNotEquals(View.VISIBLE, row(list, 1).findViewById(R.id.unread_msg_number).getVisibility());

		// a new message while the centre is open: the app's broadcast refreshes it
		EMChatManager.getInstance().receiveTextMessageForTest(String.valueOf(li.getId()), "明天来拿");
		Robo.idle(Duration.ofMillis(100));
		// li's new message moves his row to the top with one unread.
		assertEquals("老李", shown(row(list, 0), R.id.name));
		assertEquals("明天来拿", shown(row(list, 0), R.id.message));
		assertEquals("1", shown(row(list, 0), R.id.unread_msg_number));

		// Opening the top row starts the chat with li's id as the userId extra.
		list.performItemClick(row(list, 0), 0, 0);
		Robo.idle(Duration.ofMillis(100));
		controller.pause();
		ChatDetailActivity chat = Robo.next(ChatDetailActivity.class);
		assertEquals(String.valueOf(li.getId()), chat.getIntent().getStringExtra("userId"));
		assertEquals("老李", shown(chat, R.id.tv_chatname));
		click(chat, R.id.back);
		controller.resume();
		Robo.idle(Duration.ofMillis(100));
		// Back in the resumed centre, li's row is no longer marked unread.
		assertNotEquals(View.VISIBLE, row(list, 0).findViewById(R.id.unread_msg_number).getVisibility());

		// Row 1 is now wang's; a long press and the positive button delete his conversation from
		// the chat manager as well as from the list.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 1);
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals(1, list.getAdapter().getCount());
		assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(String.valueOf(wang.getId())));
	}

	@Test
	public void theMessageSettingsAreKeptAndTheChatFollowsThem() {
		UserDto cook = person("13950000261", "钱师傅", false);
		login("13950000262");
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		click(centre, R.id.message_set);
		MessageSetActivity settings = Robo.next(MessageSetActivity.class);
		IosSwitchView sound = (IosSwitchView) settings.findViewById(R.id.switch_new_remind);
		IosSwitchView speaker = (IosSwitchView) settings.findViewById(R.id.switch_audio_voice);
		// Both switches start on.
		assertTrue(sound.isOn() && speaker.isOn());
		// Each tap is a down and an up touch; switching both off is stored in the helper's model,
		// and a freshly built settings screen reads the stored values back.
		tap(sound);
		tap(speaker);
		assertFalse(sound.isOn() || speaker.isOn());
		assertFalse(HXSDKHelper.getInstance().getModel().getSettingMsgSound());
		assertFalse(HXSDKHelper.getInstance().getModel().getSettingMsgSpeaker());

		MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
		assertFalse(((IosSwitchView) again.findViewById(R.id.switch_new_remind)).isOn());
		assertFalse(((IosSwitchView) again.findViewById(R.id.switch_audio_voice)).isOn());

		// a voice message now plays through the earpiece
		ChatDetailActivity chat = open(String.valueOf(cook.getId()));
		click(chat, R.id.btn_set_mode_voice);
		View speak = chat.findViewById(R.id.btn_press_to_speak);
		speak.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		// A 2.1 second recording gives one voice row to play.
		Robo.idle(Duration.ofMillis(2100));
		speak.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		Robo.idle(Duration.ofMillis(100));
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Speakerphone is turned on first, so the assertion only passes if playing the row, with
		// the speaker setting off, turns it off.
		audio.setSpeakerphoneOn(true);
		row((ListView) chat.findViewById(R.id.list), 0).findViewById(R.id.ll_container).performClick();
		assertFalse(audio.isSpeakerphoneOn());
	}

	/** A registered user with that name (and a head image when asked), as the profile screens set them. */
	private UserDto person(String phone, String name, boolean headImage) {
		// The DTO is read at registration, before modifyUserInfo stores the name on the server, so
		// it is given the same name at the end.
		UserDto user = Robo.registerAndLogin(phone, "secret123");
		Robo.Answer<LoginResponse> named = new Robo.Answer<>(host(), LoginResponse.class);
		UserApi.getInstance().modifyUserInfo(user.getId(), name, "0", named);
		Robo.waitFor(() -> named.finished);
		if (headImage) {
			Robo.Answer<UpLoadImgResponse> head = new Robo.Answer<>(host(), UpLoadImgResponse.class);
			try {
				UserApi.getInstance().uploadHeadImg(user.getId(), Robo.picture(), head);
			} catch (Exception e) {
				// uploadHeadImg declares a checked exception; rethrowing it as an AssertionError
				// fails the test with the cause attached.
				throw new AssertionError(e);
			}
			Robo.waitFor(() -> head.finished);
		}
		user.setUserName(name);
		return user;
	}

	private MerchantDto kitchen(UserDto cook) {
		// Opens a kitchen for the cook with fixed shop data and coordinates and returns the
		// merchant from the response; a call without success throws here.
		Robo.Answer<MerchantInfoResponse> opened = new Robo.Answer<>(host(), MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(cook.getId(), cook.getUserName(), "王阿婆私房菜", "女", null, null, "上海市",
				"上海市", "黄浦区", "南京东路5号", 31.2304, 121.4737, opened);
		Robo.waitFor(() -> opened.finished);
		return opened.success.getMerchantDto();
	}

	/** Logs in as the login screen does: user kept, chat signed in with the user's id. */
	private UserDto login(String phone) {
		return chatAs(Robo.logIn(phone));
	}

	/**
	 * Used both for a first login and to switch users mid-test; the short idle lets work posted by
	 * login and loading run before screens are built.
	 */
	private UserDto chatAs(UserDto user) {
		Robo.keep(user, null);
		EMChatManager.getInstance().login(String.valueOf(user.getId()), user.getLoginPwd(), null);
		EMChatManager.getInstance().loadAllConversations();
		Robo.idle(Duration.ofMillis(10));
		return user;
	}

	/** The chat with that user, as the message centre opens it. */
	private ChatDetailActivity open(String userId) {
		// The intent carries only userId, so no chatType extra is set; the 100 ms idle lets the
		// title and list settle.
		ActivityController<ChatDetailActivity> controller = Robolectric.buildActivity(ChatDetailActivity.class,
				new Intent(app, ChatDetailActivity.class).putExtra("userId", userId));
		ChatDetailActivity chat = controller.setup().get();
		Robo.idle(Duration.ofMillis(100));
		return chat;
	}

	private static MotionEvent touch(int action) {
		// A touch at (10, 10) timed now; callers vary only the action.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
	}

	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_UP, 5, 5, 0));
		Robo.idle(Duration.ofMillis(500));
	}

	/** The list's row at that position, as laid out on the screen. */
	private static View row(ListView list, int position) {
		// Idles before and after scrolling so the list lays out; getChildAt counts from the first
		// visible row, so position 4 with row 2 first visible is child 2, and a row off screen
		// fails the assertion naming its position.
		Robo.idle(Duration.ofMillis(50));
		list.setSelection(position);
		Robo.idle(Duration.ofMillis(50));
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertNotNull("row " + position, row);
		return row;
	}
}
