/*
 * Gives each test a fresh module and a fresh page-flow scope (cloud TEST, organisation 01,
 * location 1, user 7, instance 3), then wipes that cloud's committed lines and rules so every test
 * starts from empty tables. Subclasses use am and pageFlow directly, startModule for a second
 * module on its own connection, and sql for raw statements.
 */
package taxrule.model;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import host.PageFlowFacesContext;

import oracle.jbo.client.Configuration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import taxrule.model.module.TaxRuleAMImpl;

/** Starts the application module on a filled page-flow scope; the rows of cloud TEST are deleted first. */
public abstract class TaxRuleTestBase {
    protected static final String CLOUD = "TEST";
    protected Map<String, Object> pageFlow;
    protected TaxRuleAMImpl am;

    @BeforeEach
    void startOnCleanTables() throws SQLException {
        // A new context becomes the thread's current one, so each test's scope replaces the last
        // before any module code evaluates page-flow expressions.
        pageFlow = new PageFlowFacesContext().getPageFlowScope();
        pageFlow.putAll(Map.of("GLBL_APP_CLD_ID", CLOUD, "GLBL_HO_ORG_ID", "01", "GLBL_APP_SERV_LOC", "1",
                               "GLBL_APP_USR", "7", "GLBL_APP_INST_ID", "3"));
        am = startModule();
        // Lines are deleted before rules; the commit is needed because the module's connection
        // does not auto-commit.
        sql(am, "delete from app.app_tax_rule_line where tax_cld_id = ?", CLOUD);
        sql(am, "delete from app.app_tax_rule where tax_cld_id = ?", CLOUD);
        am.getTransaction().commit();
    }

    @AfterEach
    void release() {
        Configuration.releaseRootApplicationModule(am, true);
    }

    protected static TaxRuleAMImpl startModule() {
        return (TaxRuleAMImpl) Configuration.createRootApplicationModule("taxrule.model.module.TaxRuleAM", "TaxRuleAMLocal");
    }

    /** Runs plain SQL on the module's connection, values as parameters; the caller commits. */
    protected static void sql(TaxRuleAMImpl module, String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = module.getDBTransaction().createPreparedStatement(sql, 0)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are numbered from 1, hence i + 1.
                statement.setObject(i + 1, values[i]);
            }
            statement.execute();
        }
    }
}
