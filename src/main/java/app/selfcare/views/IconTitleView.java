/*
 * Item view that inflates an icon-and-title layout into its container, looks up its icon and title
 * children, and attaches itself to its presenter; onDestroyView detaches it again, so each inflate
 * should be paired with one destroy.
 */
package app.selfcare.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import scroll.SingleViewBuilder;

import app.component.builder.ComponentBuilderA;

import res.LayoutIds;
import res.ViewIds;

import dagger.internal.Preconditions;

/**
 * Item view with an icon and a title.
 */
public class IconTitleView implements ItemView {
    private ImageView iconView;
    private SalesforceTextView titleView;
    private final ComponentBuilderA presenter;
    private View rootView;

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(LayoutIds.iconTitleView, container, true);

        iconView = rootView.findViewById(ViewIds.iconTitleIcon);
        titleView = rootView.findViewById(ViewIds.iconTitleText);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(this);
    }

    /**
     * Only the presenter comes from the builder; the child views stay null until inflate runs.
     */
    private IconTitleView(IconTitleViewBuilder builder) {
        this.presenter = builder.presenter;
    }

    /**
     * Builder for constructing {@link IconTitleView}.
     */
    public static class IconTitleViewBuilder implements SingleViewBuilder<IconTitleView, ComponentBuilderA> {
        private ComponentBuilderA presenter;

        @Override
        public IconTitleViewBuilder setPresenter(ComponentBuilderA presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public IconTitleView build() {
            // Build fails on a missing presenter, so setPresenter must be called first.
            Preconditions.checkNotNullFromProvides(presenter);
            return new IconTitleView(this);
        }

        @Override
        public int getKey() {
            // Fixed key for this builder, distinct from the keys 3, 4 and 5 returned by the other
            // item-view builders here.
            return 2;
        }
    }
}
