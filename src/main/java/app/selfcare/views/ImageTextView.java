/*
 * Item view that inflates an image-and-title layout into the given container, finds its image and
 * title children, and registers itself with its presenter. The presenter link lasts until
 * onDestroyView removes it, so inflate and destroy come as a pair.
 */
package app.selfcare.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import scroll.SingleViewBuilder;

import app.component.builder.ComponentBuilderD;

import res.LayoutIds;
import res.ViewIds;

import dagger.internal.Preconditions;

/**
 * Item view with an image and a title.
 */
public class ImageTextView implements ItemView {
    private ImageView iconView;
    private SalesforceTextView titleView;
    private final ComponentBuilderD presenter;
    private View rootView;

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(LayoutIds.imageTextView, container, true);

        iconView = rootView.findViewById(ViewIds.imageTextImage);
        titleView = rootView.findViewById(ViewIds.imageTextTitle);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(this);
    }

    /**
     * @param builder builder to construct image title text view.
     */
    private ImageTextView(ImageTextViewBuilder builder) {
        // Child views are not created here; they remain null until inflate assigns them.
        this.presenter = builder.presenter;
    }

    /**
     * Builder for constructing {@link ImageTextView}.
     */
    public static class ImageTextViewBuilder implements SingleViewBuilder<ImageTextView, ComponentBuilderD> {
        private ComponentBuilderD presenter;

        @Override
        public ImageTextViewBuilder setPresenter(ComponentBuilderD presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public ImageTextView build() {
            // A presenter is required; building without calling setPresenter fails at this check.
            Preconditions.checkNotNullFromProvides(presenter);
            return new ImageTextView(this);
        }

        @Override
        public int getKey() {
            // Fixed key for this builder; it differs from the 2, 3 and 4 used by the sibling
            // item-view builders.
            return 5;
        }
    }
}
