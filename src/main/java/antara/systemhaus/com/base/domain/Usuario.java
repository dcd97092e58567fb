package antara.systemhaus.com.base.domain;

/**
 * A user as the session keeps it (name and password hash) and as the server's login answers it
 * (name and company).
 */
public class Usuario {

    private String user;
    private String password;
    /**
     * Has no setter and is filled only from the server's JSON answer, so a Usuario built locally
     * keeps it null.
     */
    private Integer cdEmpresa;

    public Usuario(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }
}
