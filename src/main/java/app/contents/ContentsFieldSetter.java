/*
 * Stores a presenter directly in the fragment's presenter field, replacing any earlier one.
 */
package app.contents;

public final class ContentsFieldSetter {
  public static void setPresenter(
      ContentsDialogFragment instance,
      ContentsDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
