/*
 * Row of the sent-items log, returned as LiveData by
 * StockTakingSyncPositionService.getLastSentSyncLog. Besides the scan time, it holds a volume
 * either as the raw scanned code or as three parts that getVolumeFormatted joins for display.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.views;

import org.joda.time.LocalDateTime;

/**
 * This view may be used to show records that were sent to system,
 * @see antara.systemhaus.com.android_leathermaterial_stock_taking.database.services.StockTakingSyncPositionService#getLastSentSyncLog(String)
 * */
public class InventorySyncSentItemView{

    private String volumeScannedCode;
    private Long nrVolume;
    private Integer nrAnoVolume;
    private String packageVolume;
    private LocalDateTime dtHoraScan;


    public LocalDateTime getDtHoraScan() {
        return dtHoraScan;
    }

    public void setDtHoraScan(LocalDateTime dtHoraScan) {
        this.dtHoraScan = dtHoraScan;
    }

    public Integer getNrAnoVolume() {
        return nrAnoVolume;
    }

    public Long getNrVolume() {
        return nrVolume;
    }

    public String getPackageVolume() {
        return packageVolume;
    }

    public void setNrAnoVolume(Integer nrAnoVolume) {
        this.nrAnoVolume = nrAnoVolume;
    }

    public void setNrVolume(Long nrVolume) {
        this.nrVolume = nrVolume;
    }

    public void setPackageVolume(String packageVolume) {
        this.packageVolume = packageVolume;
    }

    /**
     * Falls back to the raw scanned code when no volume number is set. Otherwise it joins number,
     * year part and package with hyphens: 1500, 21 and "B" give "1500-21-B". A null year or
     * package prints as "null".
     */
    public String getVolumeFormatted(){

        if(getNrVolume() == null) return getVolumeScannedCode();

        return getNrVolume() + "-" + getNrAnoVolume() + "-" + getPackageVolume();
    }

    public String getVolumeScannedCode() {
        return volumeScannedCode;
    }

    public void setVolumeScannedCode(String volumeScannedCode) {
        this.volumeScannedCode = volumeScannedCode;
    }
}
