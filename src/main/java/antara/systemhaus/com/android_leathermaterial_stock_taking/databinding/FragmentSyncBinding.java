/*
 * Gives typed access to the views of the fragment_sync layout, whose root is a FrameLayout. The
 * inflate overloads inflate that layout and pass its root to bind; bind can also be called on a
 * tree that is already inflated. bind looks up each required ID under the root in turn, and either
 * returns a binding that holds final references or throws an exception naming the first ID it did
 * not find.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;

/**
 * The references are final and are assigned only by the private constructor that bind calls, so
 * they stay tied to the tree that was bound.
 */
public final class FragmentSyncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFinalizarInventario;

  @NonNull
  public final TextView onlineOfflineLabel;

  @NonNull
  public final ProgressBar progressBarSync;

  @NonNull
  public final TextView resumoSyncStatusLabel;

  @NonNull
  public final Button syncButtom;

  @NonNull
  public final ListView syncLastSentList;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has
   * passed its null check.
   */
  private FragmentSyncBinding(@NonNull FrameLayout rootView, @NonNull Button btnFinalizarInventario,
      @NonNull TextView onlineOfflineLabel, @NonNull ProgressBar progressBarSync,
      @NonNull TextView resumoSyncStatusLabel, @NonNull Button syncButtom,
      @NonNull ListView syncLastSentList, @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnFinalizarInventario = btnFinalizarInventario;
    this.onlineOfflineLabel = onlineOfflineLabel;
    this.progressBarSync = progressBarSync;
    this.resumoSyncStatusLabel = resumoSyncStatusLabel;
    this.syncButtom = syncButtom;
    this.syncLastSentList = syncLastSentList;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
   * from the parent; the view is added separately, and only when attachToParent is true. With
   * attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in the order listed, so when several IDs are absent only the first is
      // reported, starting from btnFinalizarInventario. After that one is supplied, the next
      // absent ID shows up on a later run.
      id = R.id.btnFinalizarInventario;
      Button btnFinalizarInventario = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizarInventario == null) {
        break missingId;
      }

      id = R.id.onlineOfflineLabel;
      TextView onlineOfflineLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineOfflineLabel == null) {
        break missingId;
      }

      id = R.id.progressBarSync;
      ProgressBar progressBarSync = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSync == null) {
        break missingId;
      }

      id = R.id.resumoSyncStatusLabel;
      TextView resumoSyncStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (resumoSyncStatusLabel == null) {
        break missingId;
      }

      id = R.id.syncButtom;
      Button syncButtom = ViewBindings.findChildViewById(rootView, id);
      if (syncButtom == null) {
        break missingId;
      }

      id = R.id.syncLastSentList;
      ListView syncLastSentList = ViewBindings.findChildViewById(rootView, id);
      if (syncLastSentList == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose top-level view is of another class
      // passes every lookup yet fails with ClassCastException at this cast.
      return new FragmentSyncBinding((FrameLayout) rootView, btnFinalizarInventario,
          onlineOfflineLabel, progressBarSync, resumoSyncStatusLabel, syncButtom, syncLastSentList,
          textView2, textView4);
    }
    // id still holds the ID whose lookup returned null, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
