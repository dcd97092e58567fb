package antara.systemhaus.com.base.domain;

/**
 * A login request: the user name and the hash of the password, never the password itself.
 */
public class UsuarioRequestDTO {

    private String user;
    private String password;

    public UsuarioRequestDTO(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The session user built from this request keeps the password hash, not the server's answer.
     */
    public Usuario getUsuario() {
        return new Usuario(user, password);
    }
}
