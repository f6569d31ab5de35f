package com.nordedex.apple;

import java.io.File;
import java.net.URI;
import java.util.List;

/** Hears the Mac OS X application events that {@link MacOsUtilities} hands on. */
public interface MacOsListener {
    void showAbout();

    void showPreferences();

    void quit(QuitResponse quitResponse);

    void openFiles(List<File> files);

    void openURI(URI uri);

    interface QuitResponse {
        void performQuit();

        void cancelQuit();
    }
}
