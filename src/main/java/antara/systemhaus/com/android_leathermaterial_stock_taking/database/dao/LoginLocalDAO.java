/*
 * Contract for inserting, reading and deleting LoginLocal records that are selected by a usuario
 * string.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;

public interface LoginLocalDAO {

    void insert(LoginLocal loginLocal);

    LoginLocal getForUser(String usuario);

    public void deleteForUser(String usuario);

}
