/*
 * Declares one operation that takes the ContentsDialogFragment to be injected.
 */
package app.contents;

public interface ContentsInjector {
  void injectInto(ContentsDialogFragment target);
}
