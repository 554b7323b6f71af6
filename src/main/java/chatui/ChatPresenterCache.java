/*
 * Lazily creates, caches and releases chat presenters keyed by an int. ChatPresenterCacheBuilder
 * gathers a ChatConfiguration2 and a set of ChatPresenterBuilder factories, falling back to a
 * built-in list, and build requires both to be non-null. getPresenter builds, initializes and
 * stores a presenter on the first request for a key. removePresenter drops and releases it, so the
 * next request for that key builds a fresh one.
 */
package chatui;

import collection.IntSparseArray;

import chatconfig.ChatConfiguration2;
import keyed.KeyedItems;
import chat.dorveno.DorveNoFormPresenter;
import presenters.ChatDialogPresenter;
import presenters.ChatEndSessionPresenter;
import presenters.ChatHeaderPresenter;
import presenters.ChatMinimizePresenter;
import validation.Arguments;

public class ChatPresenterCache {
    private final ChatConfiguration2 module;
    private IntSparseArray<ChatUiView> presenters = new IntSparseArray<>();
    private IntSparseArray<ChatPresenterBuilder> factories;

    private ChatPresenterCache(ChatPresenterCacheBuilder builder) {
        module = builder.module;

        // Indexes the factories by each one's KeyedItem key, so getPresenter can look one up by
        // the same int it is asked for.
        factories = KeyedItems.toSparseArray(builder.factories, ChatPresenterBuilder.class);
    }

    public void removePresenter(int module) {
        ChatUiView presenter = presenters.get(module);
        // Keys with no cached presenter are ignored, so release runs only on a presenter this
        // cache created.
        if (presenter != null) {
            presenters.remove(module);
            presenter.release();
        }
    }

    public ChatUiView getPresenter(int module) {
        ChatUiView presenter = presenters.get(module);
        if(presenter == null) {
            ChatPresenterBuilder builder = factories.get(module);
            // Throws when no factory is registered for the requested key, instead of caching a
            // null presenter.
            Arguments.checkNotNull(builder);

            presenter = builder.withModule(this.module).build();
            // Initialize runs once per created presenter, before it is cached, so later calls for
            // the key get an already initialized instance.
            presenter.initialize();
            presenters.put(module, presenter);
        }
        Arguments.checkNotNull(presenter);
        return presenter;
    }

    public static class ChatPresenterCacheBuilder {
        private ChatConfiguration2 module;
        private ChatPresenterBuilder<? extends ChatUiView>[] factories;

        public ChatPresenterCacheBuilder setModule(ChatConfiguration2 module) {
            this.module = module;
            return this;
        }

        @SafeVarargs
        final ChatPresenterCacheBuilder setFactories(ChatPresenterBuilder<? extends ChatUiView>... factories) {
            this.factories = factories;
            return this;
        }

        public ChatPresenterCache build() {
            if (factories == null) {
                // Used only when setFactories was never called. Because setFactories is
                // package-private, code outside this package always gets this default list.
                setFactories(new com.salesforce.android.chat.ui.internal.chatfeed.b_2.s_2(),
                        new ChatEndSessionPresenter.Builder(),
                        new ChatMinimizePresenter.Builder(),
                        new ChatDialogPresenter.Builder(),
                        new ChatHeaderPresenter.Builder(),
                        new DorveNoFormPresenter.Builder());
            }

            // The module has no default, so build throws if setModule was not called first.
            Arguments.checkNotNull(module);
            Arguments.checkNotNull(factories);

            return new ChatPresenterCache(this);
        }
    }
}
