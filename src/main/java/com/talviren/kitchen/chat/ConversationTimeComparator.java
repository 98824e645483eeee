/*
 * Orders pairs of a Long key and a conversation by key, largest first, and ignores the
 * conversation itself.
 */
package com.talviren.kitchen.chat;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {
    final MessageCenterActivity activity;

    ConversationTimeComparator(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    public int compareByTime(Pair<Long, EMConversation> pair, Pair<Long, EMConversation> pair2) {
        // Example: keys 200 and 100 give -1 for (200, 100), so 200 sorts before 100, and equal
        // keys give 0. The == test only shortcuts the case where both pairs share the same Long
        // object.
        return (pair.first == pair2.first || pair.first.longValue() == pair2.first.longValue()) ? 0 : pair2.first.longValue() > pair.first.longValue() ? 1 : -1;
    }

    @Override
    public int compare(Pair<Long, EMConversation> pair, Pair<Long, EMConversation> pair2) {
        return compareByTime(pair, pair2);
    }
}
