/*
 * Binds the views of the inventory_sync_list_item layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads build that layout and pass the root to bind. bind finds the
 * required views by ID, in order, and either returns the binding or throws an exception naming the
 * first ID it could not find.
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

public final class InventorySyncListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncLogListItemDtHoraScan;

  @NonNull
  public final TextView syncLogListItemVolume;

  /**
   * Private, so the only way in is bind, which has already null-checked both views.
   */
  private InventorySyncListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView syncLogListItemDtHoraScan, @NonNull TextView syncLogListItemVolume) {
    this.rootView = rootView;
    this.syncLogListItemDtHoraScan = syncLogListItemDtHoraScan;
    this.syncLogListItemVolume = syncLogListItemVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventorySyncListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root layout parameters from that
   * parent without attaching it; addView runs only when attachToParent is true, and it needs
   * parent to be non-null.
   */
  @NonNull
  public static InventorySyncListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_sync_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventorySyncListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // If syncLogListItemDtHoraScan is found but syncLogListItemVolume is not, id has moved on to
      // the second lookup, so the exception names syncLogListItemVolume.
      id = R.id.syncLogListItemDtHoraScan;
      TextView syncLogListItemDtHoraScan = ViewBindings.findChildViewById(rootView, id);
      if (syncLogListItemDtHoraScan == null) {
        break missingId;
      }

      id = R.id.syncLogListItemVolume;
      TextView syncLogListItemVolume = ViewBindings.findChildViewById(rootView, id);
      if (syncLogListItemVolume == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException at this
      // cast.
      return new InventorySyncListItemBinding((LinearLayout) rootView, syncLogListItemDtHoraScan,
          syncLogListItemVolume);
    }
    // getResourceName maps the numeric ID that failed to its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
