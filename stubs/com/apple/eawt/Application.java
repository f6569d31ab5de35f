/*
 * The real class gets these events from the Mac; here tests fire them by calling about(), quit()
 * and the others, and a call made before its handler is set throws NullPointerException.
 */
package com.apple.eawt;

import java.io.File;
import java.net.URI;
import java.util.List;

/** Stand-in for Apple's Mac-only class: plays the Mac. */
public class Application {
    private static final Application application = new Application();

    private AboutHandler aboutHandler;
    private PreferencesHandler preferencesHandler;
    QuitStrategy quitStrategy;
    private QuitHandler quitHandler;
    private OpenFilesHandler openFilesHandler;
    private OpenURIHandler openURIHandler;

    public static Application getApplication() {
        return application;
    }

    public void setAboutHandler(AboutHandler handler) {
        aboutHandler = handler;
    }

    public void setPreferencesHandler(PreferencesHandler handler) {
        preferencesHandler = handler;
    }

    public void setQuitStrategy(QuitStrategy strategy) {
        quitStrategy = strategy;
    }

    public void setQuitHandler(QuitHandler handler) {
        quitHandler = handler;
    }

    public void setOpenFileHandler(OpenFilesHandler handler) {
        openFilesHandler = handler;
    }

    public void setOpenURIHandler(OpenURIHandler handler) {
        openURIHandler = handler;
    }

    public void about() {
        aboutHandler.handleAbout(new AppEvent.AboutEvent());
    }

    public void preferences() {
        preferencesHandler.handlePreferences(new AppEvent.PreferencesEvent());
    }

    /** Asks the program to quit: null when unanswered, else whether it cancelled. */
    public Boolean quit() {
        QuitResponse quitResponse = new QuitResponse();
        quitHandler.handleQuitRequestWith(new AppEvent.QuitEvent(), quitResponse);
        return quitResponse.cancelled;
    }

    public void openFiles(List<File> files) {
        openFilesHandler.openFiles(new AppEvent.OpenFilesEvent(files));
    }

    public void openURI(URI uri) {
        openURIHandler.openURI(new AppEvent.OpenURIEvent(uri));
    }
}
