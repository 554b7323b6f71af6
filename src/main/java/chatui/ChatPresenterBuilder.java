/*
 * Keyed factory for a ChatUiView presenter: withModule supplies the configuration, then build
 * creates the presenter.
 */
package chatui;

import chatconfig.ChatConfiguration2;
import keyed.KeyedItem;

public interface ChatPresenterBuilder<P extends ChatUiView> extends KeyedItem {

    P build();

    ChatPresenterBuilder<P> withModule(ChatConfiguration2 chatConfiguration);
}
