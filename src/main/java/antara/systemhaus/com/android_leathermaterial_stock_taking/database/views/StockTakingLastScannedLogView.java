/*
 * One entry of the last-scanned log. It holds the scanned volume, its bin location and a
 * quantity-check flag. getVolumeFormatted builds the volume label from either the parsed parts or
 * the raw code.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.views;

public class StockTakingLastScannedLogView {

    private String volumeScannedCode;
    private Long nrVolume;
    private Integer nrAnoVolume;
    private String packageVolume;
    private String binLocation;
    /**
     * Boxed Boolean, so it can be null as well as true or false; test it with Boolean.TRUE.equals
     * rather than unboxing.
     */
    private Boolean checkQtty;

    public StockTakingLastScannedLogView() {
    }

    /**
     * Same rule as the sent log: with no volume number, the raw scanned code is returned as is.
     * Otherwise you get number-year-package, e.g. 88, 5 and "P1" give "88-5-P1", and missing parts
     * appear as "null".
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

    public Long getNrVolume() {
        return nrVolume;
    }

    public void setNrVolume(Long nrVolume) {
        this.nrVolume = nrVolume;
    }

    public Integer getNrAnoVolume() {
        return nrAnoVolume;
    }

    public void setNrAnoVolume(Integer nrAnoVolume) {
        this.nrAnoVolume = nrAnoVolume;
    }

    public String getPackageVolume() {
        return packageVolume;
    }

    public void setPackageVolume(String packageVolume) {
        this.packageVolume = packageVolume;
    }

    public String getBinLocation() {
        return binLocation;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public Boolean getCheckQtty() {
        return checkQtty;
    }

    public void setCheckQtty(Boolean checkQtty) {
        this.checkQtty = checkQtty;
    }
}
