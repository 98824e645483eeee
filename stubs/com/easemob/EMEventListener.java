// Stand-in for the Easemob chat SDK's EMEventListener: hears message events (see EMNotifierEvent).
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
