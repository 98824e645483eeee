// Stand-in for the Easemob chat SDK's EMConnectionListener: hears the chat connection come and go.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
