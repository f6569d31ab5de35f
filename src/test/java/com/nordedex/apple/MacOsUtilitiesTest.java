/*
 * Checks MacOsUtilities against the stub Application: events reach each registered listener in
 * order until it is removed, the first quit answer decides the quit, full-screen support depends
 * on the OS and Java version properties, and the class refuses to initialise off a Mac.
 */
package com.nordedex.apple;

import static org.junit.Assert.*;

import com.apple.eawt.Application;
import com.apple.eawt.FullScreenUtilities;

import java.awt.Frame;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MacOsUtilitiesTest {
    static {
        // Set before any test touches MacOsUtilities, because its static initialiser throws
        // IllegalStateException when os.name is not a Mac, as refusesToLoadOffAMac shows.
        System.setProperty("os.name", "Mac OS X");
    }

    private final Application mac = Application.getApplication();

    /**
     * Logs events in arrival order; it always cancels a quit and records nothing for it.
     */
    static class Recorder implements MacOsListener {
        final List<Object> events = new ArrayList<Object>();

        public void showAbout() {
            events.add("about");
        }

        public void showPreferences() {
            events.add("preferences");
        }

        public void quit(QuitResponse quitResponse) {
            quitResponse.cancelQuit();
        }

        public void openFiles(List<File> files) {
            events.add(files);
        }

        public void openURI(URI uri) {
            events.add(uri);
        }
    }

    @Test
    public void eventsReachEveryListenerUntilRemoved() throws Exception {
        Recorder first = new Recorder(), second = new Recorder();
        MacOsUtilities.addMacOsListener(first);
        MacOsUtilities.addMacOsListener(second);
        List<File> files = Arrays.asList(new File("a.txt"));
        URI uri = new URI("https://example.org/page");
        mac.about();
        mac.preferences();
        mac.openFiles(files);
        mac.openURI(uri);
        MacOsUtilities.removeMacOsListener(first);
        mac.about();
        MacOsUtilities.removeMacOsListener(second);
        // first was removed before the second about(), so only second saw that event.
        assertEquals(Arrays.asList("about", "preferences", files, uri), first.events);
        assertEquals(Arrays.asList("about", "preferences", files, uri, "about"), second.events);
    }

    @Test
    public void firstQuitAnswerWins() {
        Recorder cancels = new Recorder();
        MacOsListener performs = new MacOsUtilitiesExample();
        MacOsUtilities.addMacOsListener(cancels);
        MacOsUtilities.addMacOsListener(performs);
        // True means the response ended up cancelled, so the later listener's performQuit did not
        // overturn the Recorder's cancel.
        assertTrue(mac.quit());
        MacOsUtilities.removeMacOsListener(cancels);
        MacOsUtilities.removeMacOsListener(performs);
        // With no listeners the quit is still answered false, meaning performed; clearing the
        // strategy stops the stub's performQuit from calling System.exit.
        mac.setQuitStrategy(null);
        assertEquals(false, mac.quit());
    }

    @Test
    public void fullScreenFromMacOsX107WithJava6Update29() {
        Frame window = new Frame();
        System.setProperty("os.version", "11.2");
        MacOsUtilities.enableFullScreenSupport(window);
        assertTrue(FullScreenUtilities.canFullScreen(window));
        window = new Frame();
        System.setProperty("os.version", "10.6.8");
        MacOsUtilities.enableFullScreenSupport(window);
        assertFalse(FullScreenUtilities.canFullScreen(window));
        // The same window is reused, and 10.7.5 passes the OS check, so the Java update alone
        // decides: _28 fails and _29 passes.
        System.setProperty("os.version", "10.7.5");
        System.setProperty("java.version", "1.6.0_28");
        MacOsUtilities.enableFullScreenSupport(window);
        assertFalse(FullScreenUtilities.canFullScreen(window));
        System.setProperty("java.version", "1.6.0_29");
        MacOsUtilities.enableFullScreenSupport(window);
        assertTrue(FullScreenUtilities.canFullScreen(window));

        // The check rejects this string with a build suffix, even though the same update without
        // the suffix enables full screen above.
        assertFalse(MacOsUtilities.isJava6Update29OrLater("1.6.0_29-b11"));
    }

    @Test
    public void refusesToLoadOffAMac() throws Exception {
        // Loading a fresh copy through a class loader with no parent reruns the static initialiser
        // with os.name set to Linux; the finally block restores Mac OS X for the other tests.
        URL classes = MacOsUtilities.class.getProtectionDomain().getCodeSource().getLocation();
        System.setProperty("os.name", "Linux");
        try {
            Class.forName(MacOsUtilities.class.getName(), true, new URLClassLoader(new URL[] {classes}, null));
            fail();
        } catch (ExceptionInInitializerError e) {
            assertEquals(IllegalStateException.class, e.getCause().getClass());
        } finally {
            System.setProperty("os.name", "Mac OS X");
        }
    }
}
