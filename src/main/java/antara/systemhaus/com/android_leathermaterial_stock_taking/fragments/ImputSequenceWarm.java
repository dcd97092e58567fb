/*
 * Decides whether a scanned reading breaks the expected scan sequence, using a monitoring flag and
 * an inventory flow fixed at construction. hasSequenceProblemReading checks the flag first, then
 * hands the reading to one of two private checks chosen by the flow.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.fragments;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.InventoryFlowEnum;

public class ImputSequenceWarm {

    private final String monitorar;
    private final InventoryFlowEnum inventoryFlow;

    public ImputSequenceWarm(String monitorar, InventoryFlowEnum inventoryFlowEnum){
        this.monitorar = monitorar;
        this.inventoryFlow = inventoryFlowEnum;
    }

    public boolean hasSequenceProblemReading(String value, String lastReadVolume, String lastReadBinLocation){

        // Only the exact string "S" enables monitoring; a null flag or any other value, lowercase
        // "s" included, means no problem is ever reported.
        if ( ! "S".equals(monitorar) ) {
            return false;
        }

        // Both flow branches currently report a problem whenever lastReadVolume is non-null,
        // without looking at value or lastReadBinLocation.
        if ( InventoryFlowEnum.VOLUME_BIN_VOLUME_BIN.equals(inventoryFlow) ){
            return hasProblemVolumeBinVolumeBin(value, lastReadVolume, lastReadBinLocation);
        }

        // Any flow other than VOLUME_BIN_VOLUME_BIN, including a null flow, falls through to this
        // check.
        return hasProblemBinVolumeVolumeBin(value, lastReadVolume, lastReadBinLocation);
    }

    private boolean hasProblemBinVolumeVolumeBin(String value, String lastReadVolume, String lastReadBinLocation) {
        return lastReadVolume != null;
    }

    private boolean hasProblemVolumeBinVolumeBin(String value, String lastReadVolume, String lastReadBinLocation) {

        return lastReadVolume != null;

    }

}
