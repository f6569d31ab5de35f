package com.apple.eawt;

/** Stand-in for Apple's Mac-only interface. */
public interface QuitHandler {
    void handleQuitRequestWith(AppEvent.QuitEvent quitEvent, QuitResponse quitResponse);
}
