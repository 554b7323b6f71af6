/*
 * View contract the form presenter drives: enabling submit and showing a field.
 */
package chat.dorveno;

import base.BaseView;
import app.promise.Promise;

public interface DorveNoFormView extends BaseView {

    void setSubmitEnabled(final Boolean isFilled);

    void showField(Promise.CompleteListener callback);

}
