/*
 * Component contract that injects dependencies into a LoggingSettingsFragment.
 */
package injection;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

public interface LoggingSettingsComponent {

    void injectLoggingSettings(LoggingSettingsFragment Fragment);
}
