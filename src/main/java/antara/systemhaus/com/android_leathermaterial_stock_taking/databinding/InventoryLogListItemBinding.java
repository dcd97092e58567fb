/*
 * Binds the views of the inventory_log_list_item layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the layout and delegates to bind, which looks up each required ID
 * under the root. bind returns a binding only when all of them are present, and otherwise throws
 * an exception naming the first one missing.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

public final class InventoryLogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logBinLocation;

  @NonNull
  public final TextView logCheckQtty;

  @NonNull
  public final TextView logVolumeFormatted;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private InventoryLogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logBinLocation, @NonNull TextView logCheckQtty,
      @NonNull TextView logVolumeFormatted) {
    this.rootView = rootView;
    this.logBinLocation = logBinLocation;
    this.logCheckQtty = logCheckQtty;
    this.logVolumeFormatted = logVolumeFormatted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so the root takes layout
   * parameters from it without being attached; attaching happens separately, and only on request.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static InventoryLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryLogListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is updated before each lookup, so it names the view that broke out of the block. If
      // logCheckQtty is absent, for example, the exception reports its resource even though
      // logBinLocation was found.
      id = R.id.logBinLocation;
      TextView logBinLocation = ViewBindings.findChildViewById(rootView, id);
      if (logBinLocation == null) {
        break missingId;
      }

      id = R.id.logCheckQtty;
      TextView logCheckQtty = ViewBindings.findChildViewById(rootView, id);
      if (logCheckQtty == null) {
        break missingId;
      }

      id = R.id.logVolumeFormatted;
      TextView logVolumeFormatted = ViewBindings.findChildViewById(rootView, id);
      if (logVolumeFormatted == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after every
      // lookup has succeeded.
      return new InventoryLogListItemBinding((LinearLayout) rootView, logBinLocation, logCheckQtty,
          logVolumeFormatted);
    }
    // Converts the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
