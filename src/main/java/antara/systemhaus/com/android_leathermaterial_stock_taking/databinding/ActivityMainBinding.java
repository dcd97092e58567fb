/*
 * Binding for the main activity layout, whose root is a RelativeLayout with no child views
 * exposed. inflate always routes through bind, which only checks for null and casts.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

public final class ActivityMainBinding implements ViewBinding {
    
    private final RelativeLayout rootView;

    private ActivityMainBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is what bind receives; attaching is done
        // afterwards when requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // With no child ids to look up, a null root is the only failure reported here.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
    
        // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ActivityMainBinding((RelativeLayout) rootView);
    }
}
