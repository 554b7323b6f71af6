/*
 * Interface with a single void method that receives a VLSApplication instance.
 */
package com.telmerio.vls;

public interface AppInjector {
    void inject(VLSApplication application);
}
