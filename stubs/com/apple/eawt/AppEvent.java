/*
 * Only Application creates these events, and each holds just its files or URI.
 */
package com.apple.eawt;

import java.io.File;
import java.net.URI;
import java.util.List;

/** Stand-in for Apple's Mac-only class: the Mac's events. */
public class AppEvent {
    public static class AboutEvent {
    }

    public static class PreferencesEvent {
    }

    public static class QuitEvent {
    }

    public static class OpenFilesEvent {
        private final List<File> files;

        OpenFilesEvent(List<File> files) {
            this.files = files;
        }

        public List<File> getFiles() {
            return files;
        }
    }

    public static class OpenURIEvent {
        private final URI uri;

        OpenURIEvent(URI uri) {
            this.uri = uri;
        }

        public URI getURI() {
            return uri;
        }
    }
}
