package app.databinding;

import android.view.View;

/**
 * Base for a layout that shows a recycler inside a card, with separate loading and error views.
 * Subclasses supply the views.
 */
public abstract class BaseRecyclerLoaderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * retryButton will be initialized to error_button
     */
    public final android.widget.Button retryButton;

    /**
     * errorLayout will be initialized to error_layout
     */
    public final android.widget.LinearLayout errorLayout;

    /**
     * errorTitle will be initialized to error_title
     */
    public final android.widget.TextView errorTitle;

    /**
     * loadingView will be initialized to loading_view
     */
    public final com.oblazo.zenefleet.view.ui.LoaderAnimationView loadingView;

    /**
     * mainContent will be initialized to main_content
     */
    public final androidx.cardview.widget.CardView mainContent;

    /**
     * recyclerView will be initialized to recycler_view
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A subclass casts each argument from a mapped slot. A slot that holds a different view type
     * fails with ClassCastException while the binding is being built.
     */
    protected BaseRecyclerLoaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button retryButton
            , android.widget.LinearLayout errorLayout, android.widget.TextView errorTitle
            , com.oblazo.zenefleet.view.ui.LoaderAnimationView loadingView, androidx.cardview.widget.CardView mainContent
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount
        );
        this.retryButton = retryButton;
        this.errorLayout = errorLayout;
        this.errorTitle = errorTitle;
        this.loadingView = loadingView;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
    }
}
