/*
 * Contract for injecting dependencies into a given NewsFragment instance.
 */
package app.news.di;

import com.telmerio.vls.app.news.NewsFragment;

public interface NewsFragmentInjector {
    void injectFragment(NewsFragment fragment);
}
