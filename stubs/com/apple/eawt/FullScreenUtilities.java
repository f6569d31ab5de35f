package com.apple.eawt;

import java.awt.Window;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for Apple's Mac-only class: remembers each window's setting. */
public class FullScreenUtilities {
    private static final Map<Window, Boolean> windows = new WeakHashMap<Window, Boolean>();

    public static void setWindowCanFullScreen(Window window, boolean canFullScreen) {
        windows.put(window, canFullScreen);
    }

    /**
     * Apple's class has no such getter; unset windows give false.
     */
    public static boolean canFullScreen(Window window) {
        return Boolean.TRUE.equals(windows.get(window));
    }
}
