/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.client): starts an application
 * module from its named configuration in bc4j.xcfg (the common/ folder beside the module's XML),
 * on a new transaction over one JDBC connection.
 */
package oracle.jbo.client;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleDefImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.XmlDefinition;

import org.w3c.dom.Element;

public class Configuration {
    public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
        String modulePackage = qualifiedAMDefName.substring(0, qualifiedAMDefName.lastIndexOf('.'));
        for (Element config : XmlDefinition.children(XmlDefinition.load(modulePackage + ".common.bc4j", ".xcfg"),
                                                     "AppModuleConfig")) {
            if (config.getAttribute("name").equals(configName)) {
                try {
                    Connection connection =
                        DriverManager.getConnection(config.getAttribute("JDBCURL"), config.getAttribute("JDBCUser"), null);
                    connection.setAutoCommit(false);
                    return ApplicationModuleDefImpl.findDefObject(qualifiedAMDefName)
                        .createRootApplicationModule(new DBTransaction(connection));
                } catch (SQLException e) {
                    throw new JboException(e.getMessage());
                }
            }
        }
        throw new JboException("No configuration " + configName + " for " + qualifiedAMDefName);
    }

    /** Ends the module's transaction: what was not committed is lost. */
    public static void releaseRootApplicationModule(ApplicationModule appModule, boolean remove) {
        ((ApplicationModuleImpl) appModule).getDBTransaction().disconnect();
    }
}
