/*
 * Presenter contract with context access, an initialize and release lifecycle, and attach and
 * detach of a BaseView.
 */
package chatui;

import android.content.Context;

public interface ChatUiView<VB extends views.BaseView> {

    Context getContext();

    void initialize();

    void release();

    void attach(VB baseView);

    void detach(VB baseView);
}
