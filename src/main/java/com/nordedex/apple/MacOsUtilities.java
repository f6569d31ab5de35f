/*
 * Connects the macOS application menu and system events (About, Preferences, Quit, opening files,
 * opening URIs) to registered MacOsListener objects, and turns on native full-screen for a window
 * when the OS and Java versions allow it. A static initializer stops class loading on other
 * platforms, then installs one handler per event on the shared Application. Each handler takes a
 * snapshot of the listener list under its lock and calls every listener in that snapshot.
 * Listeners can therefore be added or removed at any time, even from inside a callback.
 */
package com.nordedex.apple;

import com.apple.eawt.AboutHandler;
import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.apple.eawt.FullScreenUtilities;
import com.apple.eawt.OpenFilesHandler;
import com.apple.eawt.OpenURIHandler;
import com.apple.eawt.PreferencesHandler;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;
import com.apple.eawt.QuitStrategy;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Program which deals with functionality that is specific to the Mac OS X platform.
 */
public class MacOsUtilities {
    /**
     * Only static members are used, so no instances are created.
     */
    private MacOsUtilities(){
    }    

    /**
     * Every access in this class holds this list's monitor: add, remove and the snapshot copy.
     */
    private static final List<MacOsListener> listeners = new ArrayList<MacOsListener>();

    private static final Application application = Application.getApplication();

    /**
     * Captures the major and minor of os.version, so "10.7.5" gives 10 and 7.
     */
    private static final String OS_VERSION_PATTERN = "^(\\d+)\\.(\\d+)";

    /**
     * A quick safety measure to protect against accidentally loading this class on a non-Mac platform.
     */
    static {
        // Throwing here makes class initialization fail, so no handler is installed and any use of
        // the class raises ExceptionInInitializerError.
        if (!System.getProperty("os.name").startsWith("Mac OS")) {
            throw new IllegalStateException("MacOsUtilities can only be called on Mac OS. os.name=" + System.getProperty("os.name"));
        }

        application.setAboutHandler(new AboutHandler() {
            public void handleAbout(AppEvent.AboutEvent aboutEvent) {
                for (MacOsListener listener : getListenersCopy()) {
                    listener.showAbout();
                }
            }
        });
        application.setPreferencesHandler(new PreferencesHandler() {
            public void handlePreferences(AppEvent.PreferencesEvent preferencesEvent) {
                for (MacOsListener listener : getListenersCopy()) {
                    listener.showPreferences();
                }
            }
        });

        // Under this strategy, a quit that is performed ends the JVM by exiting with status 0.
        application.setQuitStrategy(QuitStrategy.SYSTEM_EXIT_0);
        application.setQuitHandler(new QuitHandler() {
            public void handleQuitRequestWith(AppEvent.QuitEvent quitEvent, final QuitResponse quitResponse) {
                MacOsListener.QuitResponse listenerResponse = new MacOsListener.QuitResponse() {
                    // Only the first performQuit or cancelQuit from any listener reaches the
                    // platform response; later calls are ignored. With no listeners registered,
                    // the quit is performed.
                    private AtomicBoolean messageReceived = new AtomicBoolean(false);
                    public void performQuit() {
                        if(!messageReceived.getAndSet(true)) {
                            quitResponse.performQuit();
                        }
                    }

                    public void cancelQuit() {
                        if(!messageReceived.getAndSet(true)) {
                            quitResponse.cancelQuit();
                        }
                    }
                };
                // All listeners share one listenerResponse, so only the first listener to answer
                // decides; a later cancel after another listener's perform has no effect.
                List<MacOsListener> copy = getListenersCopy();
                // With nobody registered to ask, the quit goes ahead at once.
                if (copy.isEmpty()) {
                    quitResponse.performQuit();
                }
                for (MacOsListener listener : copy) {
                    listener.quit(listenerResponse);
                }
            }
        });

        application.setOpenFileHandler(new OpenFilesHandler() {
            public void openFiles(AppEvent.OpenFilesEvent openFilesEvent) {
                for(MacOsListener listener : getListenersCopy()) {
                    listener.openFiles(openFilesEvent.getFiles());
                }
            }
        });
        application.setOpenURIHandler(new OpenURIHandler() {
            public void openURI(AppEvent.OpenURIEvent openURIEvent) {
                for(MacOsListener listener : getListenersCopy()) {
                    listener.openURI(openURIEvent.getURI());
                }
            }
        });
    }

    public static void addMacOsListener(MacOsListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }

    }

    public static void removeMacOsListener(MacOsListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }

    }

    public static void enableFullScreenSupport(Window window) {
        String osVersion = System.getProperty("os.version");
        // The pattern is anchored at the start, so "10.7.5" matches with groups "10" and "7". A
        // value without a dot, such as "11", fails find and leaves the window unchanged.
        Matcher m = Pattern.compile(OS_VERSION_PATTERN).matcher(osVersion);
        if (m.find()) {
            int minor = Integer.parseInt(m.group(2));
            // "10.7.5" passes because minor 7 is at least 7, "10.6.8" fails with minor 6 and major
            // 10, and "11.2" passes because major 11 is above 10.
            if (minor >= 7 || Integer.parseInt(m.group(1)) > 10) { //Starts from 7 for 10.7
                if (isJava6Update29OrLater(System.getProperty("java.version"))) {
                    FullScreenUtilities.setWindowCanFullScreen(window, true);
                }
            }
        }
    }

    // Checks if it's Java 6 Update 29 or later
    static boolean isJava6Update29OrLater(String version) {
        if (version == null) {
            return false;
        }

        String java6Prefix = "1.6.0_";
        // Only strings starting with "1.6.0_" are checked; "1.6.0_29" gives 29 and true, and
        // "1.6.0_26" gives false. Any other version string falls through to true.
        if (version.startsWith(java6Prefix)) {
            try {
                int updateVersion = Integer.parseInt(version.substring(java6Prefix.length()));
                return updateVersion >= 29;
            } catch (NumberFormatException e) {
                // A suffix after the update number, as in "1.6.0_29-b11", cannot be parsed and
                // counts as not recent enough.
                return false;
            }
        }

        return true;
    }

    private static List<MacOsListener> getListenersCopy() {

        synchronized (listeners) {
            // Copying under the lock lets callers iterate without holding it, so a listener may
            // call add or remove during a callback without blocking or breaking the loop.
            return new ArrayList<MacOsListener>(listeners);
        }
    }
}
