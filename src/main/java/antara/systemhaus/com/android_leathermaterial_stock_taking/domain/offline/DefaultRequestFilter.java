/*
 * Groups one Integer and two Strings in a mutable bean with no validation; no constructor is
 * declared, so every field starts null and callers must set each one they need.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline;

public class DefaultRequestFilter {
    private Integer cdEmpresa;
    private String cdPrograma;
    private String usuarioStamp;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public String getCdPrograma() {
        return cdPrograma;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public void setCdPrograma(String cdPrograma) {
        this.cdPrograma = cdPrograma;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }
}
