/*
 * Tests the tax rule and tax rule line entities against the database: defaults drawn from the page
 * flow, upper-casing of the description, serial number and priority from database functions, the
 * accessors between a rule and its lines, and how rows are saved, stamped, removed and locked.
 * Several tests open a second module with startModule, whose own connection sees only committed
 * rows, and release it in a finally block. A rollback on am drops its cached rows, so the next
 * read goes to the table.
 */
package taxrule.model.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.JboException;
import oracle.jbo.NameValuePairs;
import oracle.jbo.RowIterator;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.DBTransaction;

import org.junit.jupiter.api.Test;

import taxrule.model.TaxRuleTestBase;
import taxrule.model.module.TaxRuleAMImpl;

class EntitiesTest extends TaxRuleTestBase {
    private AppTaxRuleEOImpl newRule(DBTransaction transaction, int id) {
        return (AppTaxRuleEOImpl) AppTaxRuleEOImpl.getDefinitionObject().createInstance2(
            transaction, new NameValuePairs(new String[] { "TaxRuleId", "TaxRuleDesc" }, new Object[] { id, "Gst rule" }));
    }

    private static AppTaxRuleEOImpl findRule(TaxRuleAMImpl module) {
        // Rule id 1, location 1, organisation 01, cloud TEST: the rule that newRule(…, 1) saves
        // under the base class's page flow.
        return (AppTaxRuleEOImpl) AppTaxRuleEOImpl.getDefinitionObject().findByPrimaryKey(
            module.getDBTransaction(), AppTaxRuleEOImpl.createPrimaryKey(1, 1, "01", CLOUD));
    }

    private AppTaxRuleLineEOImpl newLine(AppTaxRuleEOImpl rule) {
        return (AppTaxRuleLineEOImpl) rule.getAppTaxRuleLine().createRow();
    }

    private static List<Integer> serials(RowIterator lines) {
        List<Integer> serials = new ArrayList<>();
        while (lines.hasNext()) {
            serials.add(((AppTaxRuleLineEOImpl) lines.next()).getTaxRuleSlno());
        }
        return serials;
    }

    @Test
    void newRuleTakesItsDefaultsFromPageFlowAndTheGivenAttributes() {
        AppTaxRuleEOImpl rule = newRule(am.getDBTransaction(), 1);
        // Instance 3, location 1 and user 7 are parsed from the page-flow strings, cloud and
        // organisation are copied as strings, and "Gst rule" is stored as "GST RULE".
        assertEquals(List.of(3, 1, CLOUD, "01", 7, 1, "GST RULE"),
                     List.of(rule.getTaxRuleInst(), rule.getTaxRuleSlocId(), rule.getTaxCldId(), rule.getTaxHoOrgId(),
                             rule.getUsrIdCreate(), rule.getTaxRuleId(), rule.getTaxRuleDesc()));
        // The user is parsed when the row is created, so a non-numeric user makes createInstance2
        // itself fail.
        pageFlow.put("GLBL_APP_USR", "seven");
        assertThrows(NumberFormatException.class, () -> newRule(am.getDBTransaction(), 2));
    }

    @Test
    void attributesByNameGoThroughTheTypedAccessors() {
        AppTaxRuleEOImpl rule = newRule(am.getDBTransaction(), 1);
        rule.setAttribute("TaxRuleDesc", "Vat rule");
        assertEquals("VAT RULE", rule.getAttribute("TaxRuleDesc"));
        // Setting by name goes through the typed setter, which upper-cases the text and casts the
        // value, so a String for the Integer id fails.
        assertThrows(ClassCastException.class, () -> rule.setAttribute("TaxRuleId", "1"));
    }

    @Test
    void linesTakeSerialNumberAndPriorityFromTheDatabaseFunctions() {
        AppTaxRuleEOImpl rule = newRule(am.getDBTransaction(), 1);
        AppTaxRuleEOImpl other = newRule(am.getDBTransaction(), 2);
        am.getTransaction().commit();
        AppTaxRuleLineEOImpl first = newLine(rule);
        am.getTransaction().commit();
        AppTaxRuleLineEOImpl second = newLine(rule);
        AppTaxRuleLineEOImpl ofOther = newLine(other);
        // first was committed before second was made, so second gets 2 and 2; the other rule's
        // numbering starts again at 1; second is created by page-flow user 7.
        assertEquals(List.of(1, 1, 2, 2, 1, 1, 7),
                     List.of(first.getTaxRuleSlno(), first.getTaxRulePriority(), second.getTaxRuleSlno(),
                             second.getTaxRulePriority(), ofOther.getTaxRuleSlno(), ofOther.getTaxRulePriority(),
                             second.getUsrIdCreate()));
        // A line made directly from the definition with rule 1's key values also gets 2 and 2, the
        // same as the uncommitted second line, because the functions see only committed lines.
        AppTaxRuleLineEOImpl keysInList = (AppTaxRuleLineEOImpl) AppTaxRuleLineEOImpl.getDefinitionObject().createInstance2(
            am.getDBTransaction(), new NameValuePairs(new String[] { "TaxRuleId", "TaxRuleSlocId", "TaxHoOrgId", "TaxCldId" },
                                                      new Object[] { 1, 1, "01", CLOUD }));
        assertEquals(List.of(2, 2), List.of(keysInList.getTaxRuleSlno(), keysInList.getTaxRulePriority()));
    }

    @Test
    void aFailingFunctionCallRaisesTheDatabaseMessage() {
        AppTaxRuleLineEOImpl line = newLine(newRule(am.getDBTransaction(), 1));
        JboException failure = assertThrows(JboException.class,
                                            () -> line.callStoredFunction(2, "app.no_such_function(?)", new Object[] { 1 }));
        // The database error comes back as a JboException whose message names the missing
        // function.
        assertTrue(failure.getMessage().contains("no_such_function"), failure.getMessage());
    }

    @Test
    void ruleIteratesItsSavedAndNewLinesAndALineReachesItsRule() {
        AppTaxRuleEOImpl rule = newRule(am.getDBTransaction(), 1);
        AppTaxRuleEOImpl other = newRule(am.getDBTransaction(), 2);
        newLine(rule);
        am.getTransaction().commit();
        AppTaxRuleLineEOImpl line = newLine(rule);
        assertEquals(List.of(1, 2), serials(rule.getAppTaxRuleLine()));
        assertSame(rule, line.getAppTaxRule());
        // Pointing the line at the other rule moves it at once, without a commit: it leaves the
        // first rule's accessor and appears in the other's.
        line.setAppTaxRule(other);
        assertEquals(List.of(2), serials(other.getAppTaxRuleLine()));
        assertEquals(List.of(1), serials(rule.getAppTaxRuleLine()));
    }

    @Test
    void savedRowsAreFoundByPrimaryKeyInANewModule() {
        AppTaxRuleLineEOImpl line = newLine(newRule(am.getDBTransaction(), 1));
        am.getTransaction().commit();
        // A second module has its own connection, so only what was committed can be found there.
        TaxRuleAMImpl other = startModule();
        try {
            AppTaxRuleEOImpl rule = findRule(other);
            AppTaxRuleLineEOImpl found = (AppTaxRuleLineEOImpl) AppTaxRuleLineEOImpl.getDefinitionObject().findByPrimaryKey(
                other.getDBTransaction(), AppTaxRuleLineEOImpl.createPrimaryKey(1, 1, 1, CLOUD, "01"));
            assertEquals("GST RULE", rule.getTaxRuleDesc());
            assertNotNull(rule.getUsrIdCreateDt());
            assertEquals(line.getTaxRulePriority(), found.getTaxRulePriority());
        } finally {
            Configuration.releaseRootApplicationModule(other, true);
        }
    }

    @Test
    void anUpdateOfASavedRuleIsStampedWithTheModifyingUserAndDate() {
        newRule(am.getDBTransaction(), 1);
        am.getTransaction().commit();
        // The rule was saved by user 7, so its creating and modifying users differ after this
        // change.
        pageFlow.put("GLBL_APP_USR", "8");
        TaxRuleAMImpl other = startModule();
        try {
            AppTaxRuleEOImpl rule = findRule(other);
            rule.setTaxRuleDesc("changed");
            other.getTransaction().commit();
            // Rollback clears am's cached rows, so findRule reads the row as the other module
            // committed it.
            am.getTransaction().rollback();
            AppTaxRuleEOImpl saved = findRule(am);
            // The stored modification date must match, in string form, the one the other module
            // set in memory.
            assertEquals(List.of("CHANGED", 7, 8, rule.getUsrIdModDt().toString()),
                         List.of(saved.getTaxRuleDesc(), saved.getUsrIdCreate(), saved.getUsrIdMod(),
                                 saved.getUsrIdModDt().toString()));
        } finally {
            Configuration.releaseRootApplicationModule(other, true);
        }
    }

    @Test
    void aRemovedLineIsGoneFromTheTableAfterCommit() {
        AppTaxRuleEOImpl rule = newRule(am.getDBTransaction(), 1);
        newLine(rule);
        am.getTransaction().commit();
        ((AppTaxRuleLineEOImpl) rule.getAppTaxRuleLine().next()).remove();
        am.getTransaction().commit();
        // Rollback drops the cached rows, so hasNext must answer from the table, where the
        // committed delete left no line.
        am.getTransaction().rollback();
        assertFalse(rule.getAppTaxRuleLine().hasNext());
    }

    @Test
    void theFirstChangeToASavedRowLocksIt() throws SQLException {
        AppTaxRuleEOImpl rule = newRule(am.getDBTransaction(), 1);
        am.getTransaction().commit();
        // Changing a committed row takes a database row lock at once, before any commit, so the
        // other connection's nowait select fails instead of waiting.
        rule.setTaxRuleDesc("changed");
        TaxRuleAMImpl other = startModule();
        try {
            SQLException locked = assertThrows(SQLException.class, () -> sql(other,
                "select 1 from app.app_tax_rule where tax_rule_id = 1 and tax_cld_id = ? for update nowait", CLOUD));
            assertTrue(locked.getMessage().contains("lock"), locked.getMessage());
        } finally {
            Configuration.releaseRootApplicationModule(other, true);
        }
    }
}
