package app.selfcare.views;

import scroll.BaseView;

/**
 * Common interface of the item views.
 */
public interface ItemView extends BaseView {

}
