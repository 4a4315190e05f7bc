// Stand-in for the Easemob chat SDK (not served): receives the chat events of EMChatManager.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
