/*
 * Holds one user's login details: company code, inventory id, a password hash string and the user
 * name, all nullable. The class stores exactly what callers set; it computes and checks nothing.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

public class LoginLocal {
    private Integer companyCode;
    private Integer inventoryId;
    private String hashPassword;
    private String usuario;

    public Integer getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(Integer companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getHashPassword() {
        return hashPassword;
    }

    public void setHashPassword(String hashPassword) {
        this.hashPassword = hashPassword;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
