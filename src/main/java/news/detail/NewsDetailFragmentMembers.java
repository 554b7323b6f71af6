/*
 * Assigns the presenter directly to the fragment's presenter field, with no check on null.
 */
package news.detail;

import com.telmerio.vls.app.news.details.NewsDetailFragment;

public final class NewsDetailFragmentMembers {

    public static void injectPresenter(NewsDetailFragment instance, NewsDetailPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
