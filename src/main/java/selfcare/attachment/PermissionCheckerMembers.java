/*
 * Assigns a PermissionChecker directly to the fragment's permissionChecker field, so the injector
 * fills that member without a setter.
 */
package selfcare.attachment;

import com.telmerio.vls.app.permissions.PermissionChecker;
import com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment;

public final class PermissionCheckerMembers {
    public static void injectChecker(SelfCareDepositAttachmentFragment instance, PermissionChecker checker) {
        instance.permissionChecker = checker;
    }
}
