package com.apple.eawt;

/** Stand-in for Apple's Mac-only interface. */
public interface OpenURIHandler {
    void openURI(AppEvent.OpenURIEvent openURIEvent);
}
