/*
 * Binds the views of the select_inventory_from_list layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the layout and hands its root to bind; bind can also take a tree
 * inflated elsewhere. bind looks up each required ID in a fixed order and returns a binding only
 * when every view is present. Otherwise it throws an exception naming the first missing ID.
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

/**
 * Field names differ in form from the resource IDs they hold; chooserIdInventory, for instance, is
 * looked up under R.id.chooser_id_inventory, so search layouts by the underscore form.
 */
public final class SelectInventoryFromListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooserIdInventory;

  @NonNull
  public final TextView chooserNmInventory;

  @NonNull
  public final TextView chooserNmWarehouse;

  @NonNull
  public final TextView chooserNrContagem;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private SelectInventoryFromListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooserIdInventory, @NonNull TextView chooserNmInventory,
      @NonNull TextView chooserNmWarehouse, @NonNull TextView chooserNrContagem) {
    this.rootView = rootView;
    this.chooserIdInventory = chooserIdInventory;
    this.chooserNmInventory = chooserNmInventory;
    this.chooserNmWarehouse = chooserNmWarehouse;
    this.chooserNrContagem = chooserNrContagem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectInventoryFromListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater give the root layout parameters from
   * the parent without attaching it; the view is added only when attachToParent is true, and a
   * null parent in that case throws at addView.
   */
  @NonNull
  public static SelectInventoryFromListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_inventory_from_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and contains the required IDs. If a view is
   * found under an ID but is not a TextView, the assignment of that lookup throws
   * ClassCastException.
   */
  @NonNull
  public static SelectInventoryFromListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the view that was not
      // found. With chooser_nm_warehouse absent, for example, the message names that resource
      // rather than an earlier one.
      id = R.id.chooser_id_inventory;
      TextView chooserIdInventory = ViewBindings.findChildViewById(rootView, id);
      if (chooserIdInventory == null) {
        break missingId;
      }

      id = R.id.chooser_nm_inventory;
      TextView chooserNmInventory = ViewBindings.findChildViewById(rootView, id);
      if (chooserNmInventory == null) {
        break missingId;
      }

      id = R.id.chooser_nm_warehouse;
      TextView chooserNmWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (chooserNmWarehouse == null) {
        break missingId;
      }

      id = R.id.chooser_nr_contagem;
      TextView chooserNrContagem = ViewBindings.findChildViewById(rootView, id);
      if (chooserNrContagem == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root of a class other than LinearLayout
      // still fails at this cast.
      return new SelectInventoryFromListBinding((LinearLayout) rootView, chooserIdInventory,
          chooserNmInventory, chooserNmWarehouse, chooserNrContagem);
    }
    // getResourceName gives the failing ID's package:type/name form, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
