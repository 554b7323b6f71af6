/*
 * Assigns the presenter directly to the fragment's presenter field, replacing any earlier value.
 */
package app.news.di;

import com.telmerio.vls.app.news.NewsFragment;

public final class NewsFragmentPresenterInjection {
  public static void setPresenter(NewsFragment fragment, NewsPresenterContract presenter) {
    fragment.presenter = presenter;
  }
}
