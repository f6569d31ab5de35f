package com.apple.eawt;

/** Stand-in for Apple's Mac-only interface. */
public interface AboutHandler {
    void handleAbout(AppEvent.AboutEvent aboutEvent);
}
