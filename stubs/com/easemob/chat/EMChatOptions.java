// Stand-in for the Easemob chat SDK's EMChatOptions: chat settings, kept as given.
package com.easemob.chat;

public class EMChatOptions {
    private boolean useRoster;

    public void setUseRoster(boolean useRoster) {
        this.useRoster = useRoster;
    }
}
