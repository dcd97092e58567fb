/*
 * Holds typed references to the views of the fragment_stock_taking layout, so callers can reach
 * them without repeated ID lookups. Callers get an instance from one of the inflate overloads,
 * which inflate the layout and hand its root to bind. They can also call bind directly on a view
 * tree inflated elsewhere. bind resolves the required IDs under the root in a fixed order, and
 * then either builds the instance or throws an exception naming the first ID it could not find.
 * Once built, the references are final, and getRoot returns the FrameLayout that contains them.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

/**
 * Every field is final and is set only by the private constructor, so a binding keeps pointing at
 * the same view tree for its whole life; a newly inflated tree needs a new bind call.
 */
public final class FragmentStockTakingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to FrameLayout; it is exposed through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText etScannerImput;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ToggleButton tglCheckQtty;

  @NonNull
  public final TextView tvCurrentBin;

  @NonNull
  public final TextView tvExpectedBinLocation;

  @NonNull
  public final TextView tvModoDeUso;

  @NonNull
  public final TextView tvQtdMain;

  @NonNull
  public final TextView tvQtdManagerial;

  @NonNull
  public final TextView tvVolumeFormatted;

  private FragmentStockTakingBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText etScannerImput,
      @NonNull TextView textView11, @NonNull TextView textView15, @NonNull TextView textView3,
      @NonNull TextView textView6, @NonNull ToggleButton tglCheckQtty,
      @NonNull TextView tvCurrentBin, @NonNull TextView tvExpectedBinLocation,
      @NonNull TextView tvModoDeUso, @NonNull TextView tvQtdMain, @NonNull TextView tvQtdManagerial,
      @NonNull TextView tvVolumeFormatted) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etScannerImput = etScannerImput;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tglCheckQtty = tglCheckQtty;
    this.tvCurrentBin = tvCurrentBin;
    this.tvExpectedBinLocation = tvExpectedBinLocation;
    this.tvModoDeUso = tvModoDeUso;
    this.tvQtdMain = tvQtdMain;
    this.tvQtdManagerial = tvQtdManagerial;
    this.tvVolumeFormatted = tvVolumeFormatted;
  }

  /**
   * Meets the ViewBinding contract by returning the root stored at bind time, typed as FrameLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentStockTakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent with attachToRoot false, so the inflater builds the root's layout parameters
   * from the parent; the method then adds the view itself only when asked. If attachToParent is
   * true, parent must not be null, or the addView call throws NullPointerException. In every case
   * the result comes from bind, so a layout missing a required ID fails here as well.
   */
  @NonNull
  public static FragmentStockTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_taking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and contains the required IDs, not only one
   * inflated by this class. If a view is found under an ID but its class differs from the field's
   * type, the assignment of that lookup throws ClassCastException.
   */
  @NonNull
  public static FragmentStockTakingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the ID that failed.
      // For example, if btnNext and both dividers are found but etScannerImput is not, the
      // exception names etScannerImput's resource.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etScannerImput;
      EditText etScannerImput = ViewBindings.findChildViewById(rootView, id);
      if (etScannerImput == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tglCheckQtty;
      ToggleButton tglCheckQtty = ViewBindings.findChildViewById(rootView, id);
      if (tglCheckQtty == null) {
        break missingId;
      }

      id = R.id.tvCurrentBin;
      TextView tvCurrentBin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBin == null) {
        break missingId;
      }

      id = R.id.tvExpectedBinLocation;
      TextView tvExpectedBinLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedBinLocation == null) {
        break missingId;
      }

      id = R.id.tvModoDeUso;
      TextView tvModoDeUso = ViewBindings.findChildViewById(rootView, id);
      if (tvModoDeUso == null) {
        break missingId;
      }

      id = R.id.tvQtdMain;
      TextView tvQtdMain = ViewBindings.findChildViewById(rootView, id);
      if (tvQtdMain == null) {
        break missingId;
      }

      id = R.id.tvQtdManagerial;
      TextView tvQtdManagerial = ViewBindings.findChildViewById(rootView, id);
      if (tvQtdManagerial == null) {
        break missingId;
      }

      id = R.id.tvVolumeFormatted;
      TextView tvVolumeFormatted = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeFormatted == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. If the root is not a FrameLayout,
      // the cast here throws ClassCastException even though all lookups succeeded.
      return new FragmentStockTakingBinding((FrameLayout) rootView, btnNext, divider2, divider3,
          etScannerImput, textView11, textView15, textView3, textView6, tglCheckQtty,
          tvCurrentBin, tvExpectedBinLocation, tvModoDeUso, tvQtdMain, tvQtdManagerial,
          tvVolumeFormatted);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view aborts the whole bind, so no binding with some views absent is handed
    // out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
