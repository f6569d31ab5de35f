/*
 * Runs the library's listener hookup end to end: it turns on full screen for a frame, registers
 * itself as the listener, then fires each Mac event through Application by hand and prints what
 * arrives.
 */
package com.nordedex.apple;

import com.apple.eawt.Application;
import com.apple.eawt.FullScreenUtilities;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;

/** A program using the library, the stand-in in stubs/ playing the Mac. */
public class MacOsUtilitiesExample implements MacOsListener {
    public static void main(String[] args) throws Exception {
        JFrame frame = new JFrame("Example");
        MacOsUtilities.enableFullScreenSupport(frame);
        frame.setVisible(true);
        System.out.println("Full screen: " + FullScreenUtilities.canFullScreen(frame));
        MacOsUtilities.addMacOsListener(new MacOsUtilitiesExample());

        Application mac = Application.getApplication();
        mac.about();
        mac.preferences();
        List<File> files = new ArrayList<File>();
        for (String arg : args) {
            // Arguments containing :// are sent as URIs one at a time, and the rest are gathered
            // and sent as a single file list, which is empty when there are none.
            if (arg.contains("://")) {
                mac.openURI(new URI(arg));
            } else {
                files.add(new File(arg));
            }
        }
        mac.openFiles(files);
        mac.quit();
    }

    public void showAbout() {
        System.out.println("About");
    }

    public void showPreferences() {
        System.out.println("Preferences");
    }

    public void quit(QuitResponse quitResponse) {
        System.out.println("Quit");
        // Agrees to quit; in the stub this exits the JVM only when the quit strategy is
        // SYSTEM_EXIT_0.
        quitResponse.performQuit();
    }

    public void openFiles(List<File> files) {
        System.out.println("Open files: " + files);
    }

    public void openURI(URI uri) {
        System.out.println("Open URI: " + uri);
    }
}
