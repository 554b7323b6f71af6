/*
 * Declares the single call that injects dependencies into a NewsDetailFragment.
 */
package news.detail;

import com.telmerio.vls.app.news.details.NewsDetailFragment;

public interface NewsDetailFragmentInjector {

    void injectFragment(NewsDetailFragment newsDetailFragment);
}
