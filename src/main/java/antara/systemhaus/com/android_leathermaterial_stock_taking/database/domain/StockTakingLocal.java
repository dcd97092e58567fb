/*
 * Holds the header of one user's stock taking, which StockTakingLocalDAO_Impl writes to and reads
 * from stock_taking_local. The DAO stores the date as converter text and the two enums as code
 * strings, and it turns those values back into objects when it reads a row. All fields are
 * nullable, and the getters return exactly what was set.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

import org.joda.time.LocalDate;

public class StockTakingLocal {

    private Integer id;

    /**
     * Stored in the column id_inventory, not in a column named after this field.
     */
    private Integer idBinLocationInventory;

    /**
     * Stored as the text that LocalDateConverter produces and read back through the same
     * converter.
     */
    private LocalDate dtInventory;

    private String warehouse;

    private String description;

    private String usuarioStamp;

    /**
     * A String, while the total count in qtdContagensTotais is an Integer stored in the column
     * qtd_contagens.
     */
    private String nrContagem;

    private Integer qtdContagensTotais;

    private StockTakingStatusEnum situacao;

    /**
     * Stored as VBVB or BVVB; a code the converter does not recognise is read back as null.
     */
    private InventoryFlowEnum inventoryFlow;

    /**
     * Plain text column alert_volume_read; no converter is applied to it.
     */
    private String alertVolumeRead;

    public String getAlertVolumeRead() {
        return alertVolumeRead;
    }

    public void setAlertVolumeRead(String alertVolumeRead) {
        this.alertVolumeRead = alertVolumeRead;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public InventoryFlowEnum getInventoryFlow() {
        return inventoryFlow;
    }

    public void setInventoryFlow(InventoryFlowEnum inventoryFlow) {
        this.inventoryFlow = inventoryFlow;
    }

    public Integer getIdBinLocationInventory() {
        return idBinLocationInventory;
    }

    public void setIdBinLocationInventory(Integer idBinLocationInventory) {
        this.idBinLocationInventory = idBinLocationInventory;
    }

    public LocalDate getDtInventory() {
        return dtInventory;
    }

    public void setDtInventory(LocalDate dtInventory) {
        this.dtInventory = dtInventory;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNrContagem() {
        return nrContagem;
    }

    public void setNrContagem(String nrContagem) {
        this.nrContagem = nrContagem;
    }

    public Integer getQtdContagensTotais() {
        return qtdContagensTotais;
    }

    public void setQtdContagensTotais(Integer qtdContagensTotais) {
        this.qtdContagensTotais = qtdContagensTotais;
    }

    public StockTakingStatusEnum getSituacao() {
        return situacao;
    }

    public void setSituacao(StockTakingStatusEnum situacao) {
        this.situacao = situacao;
    }
}
