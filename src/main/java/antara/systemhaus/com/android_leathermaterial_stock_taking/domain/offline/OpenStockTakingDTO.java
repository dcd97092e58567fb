/*
 * Describes one open stock taking entry and renders it as a single display line through
 * toFormattedString; the other members are plain accessors over six boxed fields that are null
 * until set.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

public class OpenStockTakingDTO {

    private Integer cdEmpresa;
    private Integer idStockTacking;
    private String nmStockTaking;
    private String nrContagem;
    private Integer qtdContagens;
    private String nmDeposito;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Integer getIdStockTacking() {
        return idStockTacking;
    }

    public void setIdStockTacking(Integer idStockTacking) {
        this.idStockTacking = idStockTacking;
    }

    public String getNmStockTaking() {
        return nmStockTaking;
    }

    public void setNmStockTaking(String nmStockTaking) {
        this.nmStockTaking = nmStockTaking;
    }

    public String getNrContagem() {
        return nrContagem;
    }

    public void setNrContagem(String nrContagem) {
        this.nrContagem = nrContagem;
    }

    public Integer getQtdContagens() {
        return qtdContagens;
    }

    public void setQtdContagens(Integer qtdContagens) {
        this.qtdContagens = qtdContagens;
    }

    public String getNmDeposito() {
        return nmDeposito;
    }

    public void setNmDeposito(String nmDeposito) {
        this.nmDeposito = nmDeposito;
    }

    /**
     * Joins nmStockTaking, nrContagem, "/", qtdContagens, " - " and nmDeposito by string
     * concatenation, so a null field prints as the text null instead of throwing; for example
     * "Inv", "2", 3 and "W1" give "Inv 2/3 - W1".
     */
    public String toFormattedString(){
        return this.nmStockTaking + " " + nrContagem + "/" + qtdContagens + " - " + nmDeposito;
    }
}
