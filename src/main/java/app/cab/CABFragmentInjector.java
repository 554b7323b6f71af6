/*
 * Declares the single entry point that fills a CABFragment's injected fields.
 */
package app.cab;

import com.telmerio.vls.app.cab.CABFragment;

public interface CABFragmentInjector {


  void inject(CABFragment obj);
}
