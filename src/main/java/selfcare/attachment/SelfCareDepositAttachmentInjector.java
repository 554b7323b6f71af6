/*
 * HiltBottomSheetFragment.inject casts its generated component to this type, so that component
 * must implement it.
 */
package selfcare.attachment;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment;

public interface SelfCareDepositAttachmentInjector {

    void injectFragment(SelfCareDepositAttachmentFragment selfCareDepositAttachmentFragment);
}
