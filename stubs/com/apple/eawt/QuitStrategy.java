package com.apple.eawt;

/** Stand-in for Apple's Mac-only enum. */
public enum QuitStrategy {
    SYSTEM_EXIT_0
}
