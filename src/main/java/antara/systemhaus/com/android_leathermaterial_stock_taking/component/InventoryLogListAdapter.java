/*
 * Adapts a list of last-scanned log entries to rows. Each row shows the formatted volume, the bin
 * location and whether the quantity was checked. getView creates a fresh row for every position
 * from inventory_log_list_item and fills it from the entry at that position.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.StockTakingLastScannedLogView;

import java.util.List;

public class InventoryLogListAdapter extends ArrayAdapter<StockTakingLastScannedLogView> {

    /**
     * Taken from the constructor's context and used to inflate every row.
     */
    protected final LayoutInflater mInflater;

    public InventoryLogListAdapter(Context context, List<StockTakingLastScannedLogView> selected) {
        super(context, R.layout.inventory_log_list_item, selected);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        // convertView is not reused, so each call inflates a new row. A null parent means the
        // row's root layout parameters are not taken from the list.
        View rowView = mInflater.inflate(R.layout.inventory_log_list_item, null);

        StockTakingLastScannedLogView stockTakingLastLogView = getItem(position);

        holder.volumeFormatted = rowView.findViewById(R.id.logVolumeFormatted);
        holder.volumeFormatted.setText(stockTakingLastLogView.getVolumeFormatted());

        holder.binLocation = rowView.findViewById(R.id.logBinLocation);
        holder.binLocation.setText(stockTakingLastLogView.getBinLocation());

        holder.checkQtty = rowView.findViewById(R.id.logCheckQtty);
        // The boolean check flag is shown as the localized yes or no text. For example, true shows
        // the SIM string.
        holder.checkQtty.setText(stockTakingLastLogView.getCheckQtty() ? rowView.getResources().getString(R.string.SIM) : rowView.getResources().getString(R.string.NAO));

        rowView.setTag(holder);

        return rowView;
    }


    /**
     * Holds the row's text views and is stored as the row's tag.
     */
    class ViewHolder {
        TextView volumeFormatted;
        TextView binLocation;
        TextView checkQtty;
    }
}
