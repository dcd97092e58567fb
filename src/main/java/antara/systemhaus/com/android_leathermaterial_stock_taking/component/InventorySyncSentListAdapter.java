/*
 * Adapts sent sync items to list rows. Each row shows the item's formatted volume and its scan
 * time. Every getView call inflates a fresh inventory_sync_list_item row and fills it from the
 * item at that position.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.InventorySyncSentItemView;

import java.util.List;

public class InventorySyncSentListAdapter extends ArrayAdapter<InventorySyncSentItemView> {

    protected final LayoutInflater mInflater;

    public InventorySyncSentListAdapter(Context context, List<InventorySyncSentItemView> objects) {
        super(context, R.layout.inventory_sync_list_item, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        // convertView is ignored, so a new row is built on every call, even when the list scrolls
        // back to a position.
        View rowView = mInflater.inflate(R.layout.inventory_sync_list_item, null);

        InventorySyncSentItemView inventorySyncSentItemView = getItem(position);

        holder.volumeFormatted = rowView.findViewById(R.id.syncLogListItemVolume);
        holder.volumeFormatted.setText(inventorySyncSentItemView.getVolumeFormatted());

        holder.dtHoraSent = rowView.findViewById(R.id.syncLogListItemDtHoraScan);
        // The scan time is printed with the pattern yyyy-MM-dd HH:mm:ss: 24-hour clock,
        // zero-padded, for example 14:05:09 for five past two in the afternoon.
        holder.dtHoraSent.setText(inventorySyncSentItemView.getDtHoraScan().toString("yyyy-MM-dd HH:mm:ss"));

        rowView.setTag(holder);

        return rowView;
    }

    /**
     * Stored as the row's tag. dtHoraSent holds the scan time read from getDtHoraScan.
     */
    class ViewHolder {
        TextView volumeFormatted;
        TextView dtHoraSent;
    }
}
