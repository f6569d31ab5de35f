package com.apple.eawt;

/** Stand-in for Apple's Mac-only class: the answer to one quit request. */
public class QuitResponse {
    boolean cancelled;

    public void performQuit() {
        if (Application.getApplication().quitStrategy == QuitStrategy.SYSTEM_EXIT_0) {
            System.exit(0);
        }
    }

    public void cancelQuit() {
        cancelled = true;
    }
}
