/*
 * Typed access to the views of the choose-stock-taking layout: a list, a divider, a progress
 * message and bar, and a header text. Both inflate overloads end in bind. bind looks up each child
 * view by id and builds the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

public final class ActivityChooseStockTakingFromListBinding implements ViewBinding {
    
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    
    public final ListView chooseStockTakingList;
    
    public final View divider;
    
    public final TextView progressMessage;
    
    public final ProgressBar progressVisual;
    
    public final TextView tableHeaderData2;

    private ActivityChooseStockTakingFromListBinding(LinearLayout rootView,
                                                     ListView chooseStockTakingList,
                                                     View divider,
                                                     TextView progressMessage,
                                                     ProgressBar progressVisual,
                                                     TextView tableHeaderData2) {
        this.rootView = rootView;
        this.chooseStockTakingList = chooseStockTakingList;
        this.divider = divider;
        this.progressMessage = progressMessage;
        this.progressVisual = progressVisual;
        this.tableHeaderData2 = tableHeaderData2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChooseStockTakingFromListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityChooseStockTakingFromListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned View is the layout root itself. When asked,
        // the root is then added by hand, which keeps bind working on the right view.
        View root = inflater.inflate(R.layout.activity_choose_stock_taking_from_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChooseStockTakingFromListBinding bind(View rootView) {
        // Each required child view is looked up in turn; the first one missing is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. Only a complete set reaches the return inside the block.
        missingId: {
            id = R.id.choose_stock_taking_list;
            ListView chooseStockTakingList = ViewBindings.findChildViewById(rootView, id);
            if (chooseStockTakingList == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.progressMessage;
            TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
            if (progressMessage == null) {
                break missingId;
            }

            id = R.id.progressVisual;
            ProgressBar progressVisual = ViewBindings.findChildViewById(rootView, id);
            if (progressVisual == null) {
                break missingId;
            }

            id = R.id.table_header_data2;
            TextView tableHeaderData2 = ViewBindings.findChildViewById(rootView, id);
            if (tableHeaderData2 == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityChooseStockTakingFromListBinding((LinearLayout) rootView,
                    chooseStockTakingList, divider, progressMessage, progressVisual,
                    tableHeaderData2);
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
