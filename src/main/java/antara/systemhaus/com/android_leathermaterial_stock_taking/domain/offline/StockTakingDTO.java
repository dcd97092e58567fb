/*
 * Holds the header of one stock taking together with its item list as a mutable bean with no
 * logic. Every field is a boxed or reference type, so each starts as null and callers must check
 * before unboxing or iterating. The item list is stored and returned by reference, so edits made
 * through getItems change this object.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

import java.util.List;

public class StockTakingDTO {

    private Integer id;
    private String inventoryFlow;
    private Integer idBinLocationInventory;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String dtInventory;
    private String warehouse;
    private String description;
    private String situacao;
    /**
     * nrContagem is a String while qtdContagensTotais is an Integer, so comparing the two needs a
     * conversion by the caller.
     */
    private String nrContagem;
    private Integer qtdContagensTotais;
    /**
     * Items carry their own idBinLocationInventory and nrContagem, which this class does not check
     * against its own values.
     */
    private List<StockTakingItemDTO> items;
    private String alertVolumeRead;

    public String getAlertVolumeRead() {
        return alertVolumeRead;
    }

    public void setAlertVolumeRead(String alertVolumeRead) {
        this.alertVolumeRead = alertVolumeRead;
    }

    public List<StockTakingItemDTO> getItems() {
        return items;
    }

    public void setItems(List<StockTakingItemDTO> items) {
        this.items = items;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInventoryFlow() {
        return inventoryFlow;
    }

    public void setInventoryFlow(String inventoryFlow) {
        this.inventoryFlow = inventoryFlow;
    }

    public Integer getIdBinLocationInventory() {
        return idBinLocationInventory;
    }

    public void setIdBinLocationInventory(Integer idBinLocationInventory) {
        this.idBinLocationInventory = idBinLocationInventory;
    }

    public String getDtInventory() {
        return dtInventory;
    }

    public void setDtInventory(String dtInventory) {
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

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }
}
