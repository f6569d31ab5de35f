package com.apple.eawt;

/** Stand-in for Apple's Mac-only interface. */
public interface PreferencesHandler {
    void handlePreferences(AppEvent.PreferencesEvent preferencesEvent);
}
