package injection;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

import app.logging.StringLogTree;

public final class LoggingSettingsInjection {

    /**
     * Sets the log tree on the fragment.
     */
    public static void setSettings(LoggingSettingsFragment Fragment, StringLogTree tree) {
        // Writes the field directly; the fragment must already exist.
        Fragment.logTree = tree;
    }
}
