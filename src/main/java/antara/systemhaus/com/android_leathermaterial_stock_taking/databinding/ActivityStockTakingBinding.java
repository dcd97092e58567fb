/*
 * Binding for the stock-taking screen: an app bar, a ViewPager, a status progress bar and a tab
 * layout under a CoordinatorLayout root. inflate builds the root unattached, optionally adds it to
 * the parent, then hands it to bind. bind checks the four ids in order and returns the binding
 * only when all are found. Otherwise it throws a NullPointerException with the first missing
 * resource name.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

public final class ActivityStockTakingBinding implements ViewBinding {
    
    private final CoordinatorLayout rootView;
    
    public final AppBarLayout appBarLayout;
    
    /**
     * Field name follows the layout id fragmet_place as spelled there; renaming the id in the
     * layout renames this field.
     */
    public final ViewPager fragmetPlace;
    
    public final ProgressBar progressBarStatus;
    
    public final TabLayout tabsHeader;

    private ActivityStockTakingBinding(CoordinatorLayout rootView,
                                       AppBarLayout appBarLayout,
                                       ViewPager fragmetPlace,
                                       ProgressBar progressBarStatus,
                                       TabLayout tabsHeader) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.fragmetPlace = fragmetPlace;
        this.progressBarStatus = progressBarStatus;
        this.tabsHeader = tabsHeader;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityStockTakingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStockTakingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated on its own so bind sees the layout root itself and not the parent
        // container.
        View root = inflater.inflate(R.layout.activity_stock_taking, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStockTakingBinding bind(View rootView) {
        // Each required child view is looked up in turn; the first one missing is reported.
        int id;
        // A break from this labeled block skips the constructor and leaves id holding the lookup
        // that failed, which the code after the block reports.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.fragmet_place;
            ViewPager fragmetPlace = ViewBindings.findChildViewById(rootView, id);
            if (fragmetPlace == null) {
                break missingId;
            }

            id = R.id.progressBarStatus;
            ProgressBar progressBarStatus = ViewBindings.findChildViewById(rootView, id);
            if (progressBarStatus == null) {
                break missingId;
            }

            id = R.id.tabsHeader;
            TabLayout tabsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tabsHeader == null) {
                break missingId;
            }

            // The root view must be a CoordinatorLayout; any other root type fails this cast with
            // ClassCastException.
            return new ActivityStockTakingBinding((CoordinatorLayout) rootView, appBarLayout,
                    fragmetPlace, progressBarStatus, tabsHeader);
        }
        // The resource name gives a readable id in the exception message instead of the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
