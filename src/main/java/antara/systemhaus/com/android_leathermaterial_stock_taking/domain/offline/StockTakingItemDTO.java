/*
 * Holds one counted line of a stock taking, mixing identifiers, two quantity and unit pairs,
 * scanned strings and a sync status in a mutable bean. It is the element type of both
 * StockTakingDTO items and ToSyncListDTO pending, so one class serves both lists.
 * SyncResponseItemDTO repeats its idBinLocationInventoryDetail and itemId, so a response entry can
 * be matched to an item by that pair.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

public class StockTakingItemDTO {

    private Integer cdEmpresa;
    private String nrContagem;
    private String targetUserName;
    private Integer itemId;
    /**
     * The managerial unit code pairs with managerialQuantity, and cdUnidadeMedidoMain pairs with
     * mainQuantity; nothing here converts between the two quantities.
     */
    private String cdUnidadeMedidaManagerial;
    /**
     * Double, so fractional counts are allowed and a null value stays distinct from zero.
     */
    private Double managerialQuantity;
    private Integer idBinLocationInventory;
    private Integer idBinLocationInventoryDetail;
    private Integer idVolume;
    /**
     * Long, unlike the Integer ids around it, so volume numbers beyond the int range fit here.
     */
    private Long nrVolume;
    private Double mainQuantity;
    /**
     * idPosicaoDeposito and idPosicaoDepositoReal are separate fields, so a value stored in one is
     * not reflected in the other.
     */
    private Integer idPosicaoDeposito;
    private String cdUnidadeMedidoMain;
    private String nmEmbalagemVolume;
    private Integer nrAnoVolume;
    /**
     * volumeScan and binLocationScan keep the raw scanned text as strings; no parsing or match
     * against nrVolume or the bin ids happens in this class.
     */
    private String volumeScan;
    private String binLocationScan;
    private String usuarioStamp;
    private Integer idPosicaoDepositoReal;
    /**
     * Boxed Boolean, so it has three states: null, true and false; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean verifyQuantity;
    /**
     * Stored as a free string; the class enforces no set of allowed values.
     */
    private String situacaoSync;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public String getNrContagem() {
        return nrContagem;
    }

    public void setNrContagem(String nrContagem) {
        this.nrContagem = nrContagem;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getCdUnidadeMedidaManagerial() {
        return cdUnidadeMedidaManagerial;
    }

    public void setCdUnidadeMedidaManagerial(String cdUnidadeMedidaManagerial) {
        this.cdUnidadeMedidaManagerial = cdUnidadeMedidaManagerial;
    }

    public Double getManagerialQuantity() {
        return managerialQuantity;
    }

    public void setManagerialQuantity(Double managerialQuantity) {
        this.managerialQuantity = managerialQuantity;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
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

    public String getCdUnidadeMedidoMain() {
        return cdUnidadeMedidoMain;
    }

    public String getNmEmbalagemVolume() {
        return nmEmbalagemVolume;
    }

    public Integer getNrAnoVolume() {
        return nrAnoVolume;
    }

    public void setCdUnidadeMedidoMain(String cdUnidadeMedidoMain) {
        this.cdUnidadeMedidoMain = cdUnidadeMedidoMain;
    }

    public void setNrAnoVolume(Integer nrAnoVolume) {
        this.nrAnoVolume = nrAnoVolume;
    }

    public void setNmEmbalagemVolume(String nmEmbalagemVolume) {
        this.nmEmbalagemVolume = nmEmbalagemVolume;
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

    /**
     * Named with get, as JavaBeans property rules call for on a boxed Boolean, where is-prefixed
     * getters apply only to primitive boolean.
     */
    public Boolean getVerifyQuantity() {
        return verifyQuantity;
    }

    public void setVerifyQuantity(Boolean verifyQuantity) {
        this.verifyQuantity = verifyQuantity;
    }

    public String getSituacaoSync() {
        return situacaoSync;
    }

    public void setSituacaoSync(String situacaoSync) {
        this.situacaoSync = situacaoSync;
    }
}
