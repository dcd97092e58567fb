/*
 * One session object exists per process, created when the class loads. DefaultLoginProvider fills
 * the user and the company, and logOut clears all three fields at once.
 */
package antara.systemhaus.com.base.util;

import antara.systemhaus.com.base.domain.Usuario;

/**
 * The logged-in user, the company and the printer, shared by every screen until logOut.
 */
public class UsuarioSession {

    private static final UsuarioSession INSTANCE = new UsuarioSession();

    private Usuario usuario;
    private Integer cdEmpresa;
    private String printerId;

    public static UsuarioSession getInstance() {
        return INSTANCE;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Null when nobody is logged in, so callers can test for a session without holding the user
     * object.
     */
    public String getUserName() {
        return usuario == null ? null : usuario.getUser();
    }

    public Integer getCdEmpresaLogada() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void logOut() {
        usuario = null;
        cdEmpresa = null;
        printerId = null;
    }
}
