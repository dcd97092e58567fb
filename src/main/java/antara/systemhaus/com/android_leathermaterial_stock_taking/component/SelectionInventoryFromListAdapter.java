/*
 * Adapts open stock takings to selectable rows for the chooser screen. Each row shows the
 * warehouse, id, name and count progress. ChooseStockTakingFromListActivity reads the tapped item
 * back through getItemAtPosition, so each row's position must match the list passed in. Each
 * getView call inflates a fresh select_inventory_from_list row.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import antara.systemhaus.com.android_leathermaterial_stock_taking.R;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.OpenStockTakingDTO;

import java.util.List;

public class SelectionInventoryFromListAdapter extends ArrayAdapter<OpenStockTakingDTO> {

    protected final LayoutInflater mInflater;

    public SelectionInventoryFromListAdapter(Context context, List<OpenStockTakingDTO> selected) {
        super(context, R.layout.select_inventory_from_list, selected);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        // A new row is inflated for each position; convertView is not reused.
        View rowView = mInflater.inflate(R.layout.select_inventory_from_list, null);

        OpenStockTakingDTO inventory = getItem(position);

        holder.labelWarehouse = rowView.findViewById(R.id.chooser_nm_warehouse);
        String nmDep = rowView.getResources().getString(R.string.DEPOSITO);
        // The warehouse line combines the localized label and the name. A name X gives the
        // DEPOSITO text followed by ": X".
        holder.labelWarehouse.setText(nmDep + ": " + inventory.getNmDeposito());

        holder.labelIdInventory = rowView.findViewById(R.id.chooser_id_inventory);
        // Appending an empty string turns the id into text, so setText receives a CharSequence
        // rather than a number.
        holder.labelIdInventory.setText(inventory.getIdStockTacking() + "");

        holder.labelInventory = rowView.findViewById(R.id.chooser_nm_inventory);
        holder.labelInventory.setText(inventory.getNmStockTaking());

        holder.labelNrContagem = rowView.findViewById(R.id.chooser_nr_contagem);
        // Shows the current count over the total counts, for example 2 and 3 give "2/3".
        holder.labelNrContagem.setText(inventory.getNrContagem() + "/" + inventory.getQtdContagens());

        rowView.setTag(holder);

        return rowView;
    }


    /**
     * Holds the four label views of a row and is attached as its tag.
     */
    class ViewHolder {
        TextView labelWarehouse;
        TextView labelIdInventory;
        TextView labelInventory;
        TextView labelNrContagem;
    }
}
