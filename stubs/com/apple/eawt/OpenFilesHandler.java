package com.apple.eawt;

/** Stand-in for Apple's Mac-only interface. */
public interface OpenFilesHandler {
    void openFiles(AppEvent.OpenFilesEvent openFilesEvent);
}
