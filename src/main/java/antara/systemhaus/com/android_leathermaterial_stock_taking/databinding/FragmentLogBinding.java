/*
 * Binding for the log fragment layout: a refresh button, a list of scanned items, and two text
 * views under a LinearLayout root. inflate always inflates unattached, attaches by hand if asked,
 * then calls bind. bind resolves the four ids in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

public final class FragmentLogBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final Button btnAtualizarLogs;
    
    public final ListView logScannedListView;
    
    public final TextView textView;
    
    public final TextView tvStatistictsLidos;

    private FragmentLogBinding(LinearLayout rootView,
                               Button btnAtualizarLogs,
                               ListView logScannedListView,
                               TextView textView,
                               TextView tvStatistictsLidos) {
        this.rootView = rootView;
        this.btnAtualizarLogs = btnAtualizarLogs;
        this.logScannedListView = logScannedListView;
        this.textView = textView;
        this.tvStatistictsLidos = tvStatistictsLidos;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLogBinding inflate(LayoutInflater inflater) {
        // Passing no parent means the root's layout parameters are not applied against a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned View as the layout root, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_log, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLogBinding bind(View rootView) {
        // Each required child view is looked up in turn; the first one missing is reported.
        int id;
        // The labeled block lets any failed lookup jump to the error path while id still holds the
        // id that was being looked up.
        missingId: {
            id = R.id.btnAtualizarLogs;
            Button btnAtualizarLogs = ViewBindings.findChildViewById(rootView, id);
            if (btnAtualizarLogs == null) {
                break missingId;
            }

            id = R.id.logScannedListView;
            ListView logScannedListView = ViewBindings.findChildViewById(rootView, id);
            if (logScannedListView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvStatistictsLidos;
            TextView tvStatistictsLidos = ViewBindings.findChildViewById(rootView, id);
            if (tvStatistictsLidos == null) {
                break missingId;
            }

            // Casting requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentLogBinding((LinearLayout) rootView, btnAtualizarLogs,
                    logScannedListView, textView, tvStatistictsLidos);
        }
        // The numeric id is converted to its resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
