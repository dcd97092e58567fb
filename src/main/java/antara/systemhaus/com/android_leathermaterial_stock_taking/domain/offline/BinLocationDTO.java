/*
 * Holds one Integer id and one String code as a mutable bean with no logic; both fields are boxed,
 * so they start as null and stay null until set.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

public class BinLocationDTO {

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
