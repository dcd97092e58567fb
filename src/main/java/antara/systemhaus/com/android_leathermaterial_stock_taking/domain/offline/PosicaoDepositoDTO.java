/*
 * Has the same two fields and types as BinLocationDTO but no common supertype, so one cannot stand
 * in for the other and values move between them only by copying fields.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

public class PosicaoDepositoDTO {

    private Integer idPosicaoDeposito;
    private String cdPosicaoDeposito;

    public Integer getIdPosicaoDeposito() {
        return idPosicaoDeposito;
    }

    public void setIdPosicaoDeposito(Integer idPosicaoDeposito) {
        this.idPosicaoDeposito = idPosicaoDeposito;
    }

    public String getCdPosicaoDeposito() {
        return cdPosicaoDeposito;
    }

    public void setCdPosicaoDeposito(String cdPosicaoDeposito) {
        this.cdPosicaoDeposito = cdPosicaoDeposito;
    }
}
