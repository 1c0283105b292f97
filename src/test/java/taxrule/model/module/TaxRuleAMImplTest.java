/*
 * Tests TaxRuleAM's search methods over five committed rules of cloud TEST: three in organisation
 * 01 at location 1, one in organisation 02 and one at location 2, so only rules 1 to 3 match the
 * base class's page flow. It also checks that the module creates both view object instances, that
 * the row limit applies, and the order of the line list.
 */
package taxrule.model.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import taxrule.model.TaxRuleTestBase;
import taxrule.model.views.AppTaxRuleLineVOImpl;
import taxrule.model.views.AppTaxRuleVOImpl;

class TaxRuleAMImplTest extends TaxRuleTestBase {
    @BeforeEach
    void rules() throws SQLException {
        Object[][] rules = { { 1, 1, "Gst sales", "01" }, { 2, 1, "Vat sales", "01" }, { 3, 1, "Gst purchase", "01" },
                             { 4, 1, "Gst other org", "02" }, { 5, 2, "Gst other location", "01" } };
        for (Object[] rule : rules) {
            sql(am, "insert into app.app_tax_rule (tax_rule_id, tax_rule_sloc_id, tax_rule_desc, tax_ho_org_id, tax_cld_id)"
                + " values (?, ?, ?, ?, ?)", rule[0], rule[1], rule[2], rule[3], CLOUD);
        }
        am.getTransaction().commit();
    }

    /**
     * Drains the view's current rows and keeps the attribute from TEST rows only, so rows of other
     * clouds in the same tables are not counted.
     */
    private static List<Object> column(ViewObject view, String name) {
        List<Object> values = new ArrayList<>();
        while (view.hasNext()) {
            Row row = view.next();
            if (CLOUD.equals(row.getAttribute("TaxCldId"))) {
                values.add(row.getAttribute(name));
            }
        }
        return values;
    }

    @Test
    void startCreatesTheModuleAndItsViewObjects() {
        assertInstanceOf(AppTaxRuleVOImpl.class, am.findViewObject("AppTaxRuleVO1"));
        assertInstanceOf(AppTaxRuleLineVOImpl.class, am.findViewObject("AppTaxRuleLineVO1"));
    }

    @Test
    void onLoadPageFindsTheRulesOfThePageFlowCloudOrganisationAndLocation() {
        assertEquals(3, am.on_load_page());
        assertEquals(List.of(1, 2, 3), column(am.getAppTaxRuleVO1(), "TaxRuleId"));
    }

    @Test
    void ruleNameNarrowsOnlyAfterExecuteWhileAnIdSetterRunsAtOnce() {
        am.on_load_page();
        AppTaxRuleVOImpl search = am.getAppTaxRuleVO1();
        search.setTaxRuleName("gst");
        // Still 3, because the name is not applied until executeQuery.
        assertEquals(3, search.getEstimatedRowCount());
        search.executeQuery();
        // "gst" matches "Gst sales" and "Gst purchase" regardless of case, but not "Vat sales".
        assertEquals(List.of(1, 3), column(search, "TaxRuleId"));
        search.setOrgIdBindVar("02");
        // The organisation setter reruns the search at once, and the name filter still holds,
        // leaving rule 4, "Gst other org".
        assertEquals(List.of(4), column(search, "TaxRuleId"));
    }

    @Test
    void rowLimitCapsTheRules() {
        // A limit of 2 leaves rules 1 and 2 of the three that match.
        am.setBindvarValue(2, "ADMIN", "WEB");
        assertEquals(2, am.on_load_page());
        assertEquals(List.of(1, 2), column(am.getAppTaxRuleVO1(), "TaxRuleId"));
    }

    @Test
    void lineListIsOrderedByRuleAndPriority() throws SQLException {
        // Each entry is rule id, serial number, priority, all at location 1 and organisation 01.
        Object[][] lines = { { 2, 1, 1 }, { 1, 1, 2 }, { 1, 2, 1 } };
        for (Object[] line : lines) {
            sql(am, "insert into app.app_tax_rule_line (tax_rule_id, tax_rule_sloc_id, tax_rule_slno, tax_rule_priority,"
                + " tax_ho_org_id, tax_cld_id) values (?, 1, ?, ?, '01', ?)", line[0], line[1], line[2], CLOUD);
        }
        am.getTransaction().commit();
        ViewObject list = am.findViewObject("AppTaxRuleLineVO1");
        list.executeQuery();
        // Rule 1 comes first, with its priority 1 line (serial 2) and then its priority 2 line
        // (serial 1), followed by rule 2's line (serial 1).
        assertEquals(List.of(2, 1, 1), column(list, "TaxRuleSlno"));
    }
}
