package com.apple.eawt;

/** Stand-in for Apple's Mac-only class: the answer to one quit request. */
public class QuitResponse {
    Boolean cancelled;

    public void performQuit() {
        cancelled = false;
        if (Application.getApplication().quitStrategy == QuitStrategy.SYSTEM_EXIT_0) {
            System.exit(0);
        }
    }

    public void cancelQuit() {
        cancelled = true;
    }
}
