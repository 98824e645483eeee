/*
 * Lists chat conversations that have messages, ordered by ConversationTimeComparator on each
 * conversation's last message time. onResume rebuilds the list, and so does deleting a
 * conversation through a long press. A receiver for refresh_ui broadcasts is registered in
 * onCreate and removed in onDestroy.
 */
package com.talviren.kitchen.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.chat.adapter.ConversationAdapter;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息中心：会话列表，按最后一条消息的时间排列，新的在前
 */
public class MessageCenterActivity extends BaseActivity {
	@Bind(R.id.list)
	ListView listView;
	@Bind(R.id.tv_empty)
	TextView emptyView;
	private ConversationAdapter adapter;
	/**
	 * The adapter is built on this same list object, so refresh changes it in place; assigning a
	 * new list would leave the adapter showing old rows.
	 */
	private final List<EMConversation> conversationList = new ArrayList<EMConversation>();
	private RefreshBroadcastReceiver receiver;

	@OnClick(R.id.back)
	void back() {
		goBack();
	}

	/**
	 * 消息设置
	 */
	@OnClick(R.id.message_set)
	void set() {
		startActivity(new Intent(this, MessageSetActivity.class));
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	/**
	 * 刷新会话列表
	 */
	void refresh() {
		// Clearing, refilling and then notifying keeps the adapter in step. The empty label shows
		// only when no conversation has any message.
		conversationList.clear();
		conversationList.addAll(loadConversationsWithRecentChat());
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * 有消息的会话，按最后一条消息的时间排序
	 */
	private List<EMConversation> loadConversationsWithRecentChat() {
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Conversations without messages are skipped, so getLastMessage is only called where a
			// last message exists.
			if (conversation.getAllMessages().size() != 0) {
				// Each conversation is paired with its last message time so the comparator can
				// sort on that key; the pairs are then unwrapped into a plain list in sorted
				// order.
				sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
			}
		}
		Collections.sort(sortList, new ConversationTimeComparator(this));
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		// Binding follows setContentView because it looks views up in the inflated layout;
		// listView is null until this call.
		ButterKnife.bind(this);
		adapter = new ConversationAdapter(this, conversationList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ConversationItemClickListener(this,
				getString(R.string.cant_chat_with_yourself), adapter));
		// 长按删除会话
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final EMConversation conversation = adapter.getItem(position);
				new AlertDialog.Builder(MessageCenterActivity.this)
						.setMessage(R.string.delete_conversation)
						.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The conversation was captured when the long press happened, so
								// OK deletes the pressed row even if the list is rebuilt while the
								// dialog is open.
								EMChatManager.getInstance().deleteConversation(conversation.getUserName());
								refresh();
							}
						})
						.setNegativeButton(R.string.cancel, null)
						.show();
				// Returning true consumes the long press, so the item click listener does not fire
				// as well.
				return true;
			}
		});
		receiver = new RefreshBroadcastReceiver(this);
		// From API 33 on, a receiver registered at runtime can state that it is not exported, so
		// only broadcasts from this app reach it.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, new IntentFilter("refresh_ui"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, new IntentFilter("refresh_ui"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing on every resume picks up messages that arrived while another page was in
		// front.
		refresh();
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate; without it the receiver would outlive the
		// destroyed activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
