/*
 * Pairs a local record id with a storage position id, that position's code and the stamp of the
 * user it belongs to. Every field is nullable, and the getters return exactly what was set, with
 * no checks or defaults.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

public class PosicaoDepositoLocal {
    private Integer id;

    private Integer idPosicaoDeposito;

    private String cdPosicaoDeposito;

    private String usuarioStamp;

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public Integer getIdPosicaoDeposito() {
        return idPosicaoDeposito;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdPosicaoDeposito(Integer idPosicaoDeposito) {this.idPosicaoDeposito = idPosicaoDeposito;}

    public String getCdPosicaoDeposito() {
        return cdPosicaoDeposito;
    }

    public void setCdPosicaoDeposito(String cdPosicaoDeposito) {
        this.cdPosicaoDeposito = cdPosicaoDeposito;
    }
}
