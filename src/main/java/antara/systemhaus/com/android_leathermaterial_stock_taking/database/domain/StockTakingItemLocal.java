/*
 * Holds one scanned item of a stock taking: the position ids, the volume identity and the
 * quantities with their units. It also holds what was scanned and when, and a sync status. Every
 * field is a nullable wrapper set through plain accessors. Two methods go beyond plain access: the
 * unexpected-volume flag reads null as false, and getVolumeFormatted builds a label from the
 * volume parts.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

import org.joda.time.LocalDateTime;

public class StockTakingItemLocal {

    private Integer id;

    /**
     * Same Integer type as StockTakingLocal's id; nothing in this class checks that the value
     * refers to an existing record.
     */
    private Integer stockTakingLocalId;

    private Integer idBinLocationInventory;

    private Integer idBinLocationInventoryDetail;

    /**
     * Long, unlike the other numeric ids, and it is the first part of the label built by
     * getVolumeFormatted.
     */
    private Long nrVolume;

    private Integer nrAnoVolume;

    private String nmEmbalagemVolume;

    private Integer idPosicaoDeposito;

    /**
     * Kept separately from idPosicaoDeposito; nothing here ties the two values together.
     */
    private Integer idPosicaoDepositoReal;

    private Integer idVolume;

    /**
     * Each quantity pairs with the unit code declared right after it: mainQuantity with
     * cdUnidadeMedidoMain, and managerialQuantity with cdUnidadeMedidaManagerial.
     */
    private Double mainQuantity;

    private String cdUnidadeMedidoMain;

    private Double managerialQuantity;

    private String cdUnidadeMedidaManagerial;

    /**
     * Carries a date and a time, whereas StockTakingLocal keeps only a LocalDate.
     */
    private LocalDateTime dtHoraScan;

    private String volumeScan;

    private String binLocationScan;

    private String usuarioStamp;

    private Boolean verifyQuantity;

    /**
     * One of LOCAL or TRANSMITIDO, or null when unset.
     */
    private StockTakingItemStatusEnum situacaoSync;

    private Boolean isLocalUnexpectedVolume;

    private String targetExecutor;

    /**
     * Never returns null: an unset flag reads as false, although the setter still accepts null.
     */
    public Boolean getLocalUnexpectedVolume() {
        return isLocalUnexpectedVolume == null ? false : isLocalUnexpectedVolume;
    }

    public void setLocalUnexpectedVolume(Boolean localUnexpectedVolume) {
        isLocalUnexpectedVolume = localUnexpectedVolume;
    }

    public String getTargetExecutor() {
        return targetExecutor;
    }

    public void setTargetExecutor(String targetExecutor) {
        this.targetExecutor = targetExecutor;
    }

    public LocalDateTime getDtHoraScan() {
        return dtHoraScan;
    }

    public void setDtHoraScan(LocalDateTime dtHoraScan) {
        this.dtHoraScan = dtHoraScan;
    }

    public String getCdUnidadeMedidaManagerial() {
        return cdUnidadeMedidaManagerial;
    }

    public void setCdUnidadeMedidaManagerial(String cdUnidadeMedidaManagerial) {
        this.cdUnidadeMedidaManagerial = cdUnidadeMedidaManagerial;
    }

    public String getCdUnidadeMedidoMain() {
        return cdUnidadeMedidoMain;
    }

    public void setCdUnidadeMedidoMain(String cdUnidadeMedidoMain) {
        this.cdUnidadeMedidoMain = cdUnidadeMedidoMain;
    }

    public Integer getNrAnoVolume() {
        return nrAnoVolume;
    }

    public String getNmEmbalagemVolume() {
        return nmEmbalagemVolume;
    }

    public void setNmEmbalagemVolume(String nmEmbalagemVolume) {
        this.nmEmbalagemVolume = nmEmbalagemVolume;
    }

    public void setNrAnoVolume(Integer nrAnoVolume) {
        this.nrAnoVolume = nrAnoVolume;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStockTakingLocalId() {
        return stockTakingLocalId;
    }

    public void setStockTakingLocalId(Integer stockTakingLocalId) {
        this.stockTakingLocalId = stockTakingLocalId;
    }

    public Integer getIdBinLocationInventory() {
        return idBinLocationInventory;
    }

    public void setIdBinLocationInventory(Integer idBinLocationInventory) {
        this.idBinLocationInventory = idBinLocationInventory;
    }

    public Integer getIdBinLocationInventoryDetail() {
        return idBinLocationInventoryDetail;
    }

    public void setIdBinLocationInventoryDetail(Integer idBinLocationInventoryDetail) {
        this.idBinLocationInventoryDetail = idBinLocationInventoryDetail;
    }

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
    }

    public Long getNrVolume() {
        return nrVolume;
    }

    public void setNrVolume(Long nrVolume) {
        this.nrVolume = nrVolume;
    }

    public void setIdPosicaoDeposito(Integer idPosicaoDeposito) {
        this.idPosicaoDeposito = idPosicaoDeposito;
    }

    public Integer getIdPosicaoDeposito() {
        return idPosicaoDeposito;
    }

    public Double getMainQuantity() {
        return mainQuantity;
    }

    public void setMainQuantity(Double mainQuantity) {
        this.mainQuantity = mainQuantity;
    }

    public Double getManagerialQuantity() {
        return managerialQuantity;
    }

    public void setManagerialQuantity(Double managerialQuantity) {
        this.managerialQuantity = managerialQuantity;
    }

    public String getVolumeScan() {
        return volumeScan;
    }

    public void setVolumeScan(String volumeScan) {
        this.volumeScan = volumeScan;
    }

    public String getBinLocationScan() {
        return binLocationScan;
    }

    public void setBinLocationScan(String binLocationScan) {
        this.binLocationScan = binLocationScan;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public Integer getIdPosicaoDepositoReal() {
        return idPosicaoDepositoReal;
    }

    public void setIdPosicaoDepositoReal(Integer idPosicaoDepositoReal) {
        this.idPosicaoDepositoReal = idPosicaoDepositoReal;
    }

    public Boolean getVerifyQuantity() {
        return verifyQuantity;
    }

    public void setVerifyQuantity(Boolean verifyQuantity) {
        this.verifyQuantity = verifyQuantity;
    }

    public StockTakingItemStatusEnum getSituacaoSync() {
        return situacaoSync;
    }

    public void setSituacaoSync(StockTakingItemStatusEnum situacaoSync) {
        this.situacaoSync = situacaoSync;
    }

    public String getVolumeFormatted() {
        // The result is null only when idVolume is null. Otherwise the three parts are joined with
        // hyphens through string concatenation, and a null part prints as "null". For example,
        // nrVolume 123, nrAnoVolume 19 and nmEmbalagemVolume "CX" give "123-19-CX", and the same
        // values with a null name give "123-19-null".
        return getIdVolume() == null ? null : getNrVolume() + "-" + getNrAnoVolume() + "-" + getNmEmbalagemVolume();
    }
}
