/*
 * Contract the generated component implements to inject a CompleteAccountActivity's members.
 */
package com.telmerio.vls.app.account.complete;

public interface CompleteAccountActivityInjector {
    void injectCompleteAccountActivity(CompleteAccountActivity activity);
}
