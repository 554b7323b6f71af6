/*
 * Gives fragment injection a single typed entry point on the component.
 */
package com.telmerio.vls.app.reclamation;

/**
 * Injects the members of an EmailSendFragment (the complaint mail screen); the fragment
 * component implements it.
 */
public interface EmailSendFragmentInjector {
  void injectEmailSendFragment(EmailSendFragment fragment);

}
