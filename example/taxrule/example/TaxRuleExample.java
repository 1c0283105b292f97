/*
 * Runs one tax rule through its whole life against the database, driving TaxRuleAM the way the
 * pages would. The page-flow map is filled before anything else, because the rule and its lines
 * take cloud, organisation, location, instance and user from it when they are created or changed,
 * and on_load_page reads it for its search. Each change is committed straight away, and the
 * module's connection is closed at the end whatever happens.
 */
package taxrule.example;

import java.util.Map;

import host.PageFlowFacesContext;

import oracle.jbo.NameValuePairs;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.client.Configuration;

import taxrule.model.entities.AppTaxRuleEOImpl;
import taxrule.model.entities.AppTaxRuleLineEOImpl;
import taxrule.model.module.TaxRuleAMImpl;
import taxrule.model.views.AppTaxRuleVOImpl;

/**
 * Does the host's part, as the web application's pages would: fills page-flow scope, starts
 * TaxRuleAM, creates a rule and two lines, changes the rule, searches, then removes what it made.
 */
public class TaxRuleExample {
    private static final String CLOUD = "C01";
    private static final String HO_ORGANISATION = "HO1";
    private static final String LOCATION = "1";
    private static final String USER = "101";
    private static final String OTHER_USER = "102";
    private static final String INSTANCE = "1";
    private static final int RULE_ID = 9001;
    private static final String DESCRIPTION = "Gst sales rule";

    public static void main(String[] args) {
        Map<String, Object> pageFlow = new PageFlowFacesContext().getPageFlowScope();
        pageFlow.putAll(Map.of("GLBL_APP_CLD_ID", CLOUD, "GLBL_HO_ORG_ID", HO_ORGANISATION, "GLBL_APP_SERV_LOC", LOCATION,
                               "GLBL_APP_USR", USER, "GLBL_APP_INST_ID", INSTANCE));
        TaxRuleAMImpl am =
            (TaxRuleAMImpl) Configuration.createRootApplicationModule("taxrule.model.module.TaxRuleAM", "TaxRuleAMLocal");
        try {
            // Only the id and description are given; every other value comes from the page flow,
            // and the description is stored upper-cased, which the next print shows.
            AppTaxRuleEOImpl rule = (AppTaxRuleEOImpl) AppTaxRuleEOImpl.getDefinitionObject().createInstance2(
                am.getDBTransaction(), new NameValuePairs(new String[] { "TaxRuleId", "TaxRuleDesc" },
                                                          new Object[] { RULE_ID, DESCRIPTION }));
            am.getTransaction().commit();
            System.out.println("Rule " + rule.getTaxRuleId() + " saved: instance " + rule.getTaxRuleInst() + ", location " +
                               rule.getTaxRuleSlocId() + ", cloud " + rule.getTaxCldId() + ", HO organisation " +
                               rule.getTaxHoOrgId() + ", created by " + rule.getUsrIdCreate());
            System.out.println("Description given \"" + DESCRIPTION + "\", stored \"" + rule.getTaxRuleDesc() + "\"");
            for (int i = 1; i <= 2; i++) {
                AppTaxRuleLineEOImpl line = (AppTaxRuleLineEOImpl) rule.getAppTaxRuleLine().createRow();
                // Committed before the next line is made because serial number and priority come
                // from database functions that see only committed lines; without this, both lines
                // would get serial 1.
                am.getTransaction().commit();
                System.out.println("Line " + i + " saved: serial number " + line.getTaxRuleSlno() + ", priority " +
                                   line.getTaxRulePriority() + ", created by " + line.getUsrIdCreate());
            }

            // Changed before the update so the rule is stamped as modified by user 102, while its
            // lines stay created by 101.
            pageFlow.put("GLBL_APP_USR", OTHER_USER);
            rule.setAttribute("TaxRuleDesc", DESCRIPTION + " (revised)");
            am.getTransaction().commit();
            System.out.println("Rule changed to \"" + rule.getTaxRuleDesc() + "\" by user " + rule.getUsrIdMod() + " at " +
                               rule.getUsrIdModDt());

            // Row limit 10, with role and media left null; this only sets bind variables, and the
            // query runs through on_load_page.
            am.setBindvarValue(10, null, null);
            System.out.println("Rules found on page load: " + am.on_load_page());
            AppTaxRuleVOImpl search = am.getAppTaxRuleVO1();
            // The name only takes effect at executeQuery, unlike the id bind variables that
            // on_load_page sets; matching ignores case, so it finds the upper-cased revised
            // description.
            search.setTaxRuleName("revised");
            search.executeQuery();
            System.out.println("Search for \"revised\": " + search.getEstimatedRowCount() + " rule(s)");
            while (search.hasNext()) {
                Row found = search.next();
                System.out.println("  " + found.getAttribute("TaxRuleId") + " " + found.getAttribute("TaxRuleDesc"));
            }

            // The lines are removed before the rule, and commit writes rows in the order of their
            // first change, so their deletes reach the table ahead of the rule's.
            RowIterator lines = rule.getAppTaxRuleLine();
            while (lines.hasNext()) {
                ((AppTaxRuleLineEOImpl) lines.next()).remove();
            }
            rule.remove();
            am.getTransaction().commit();
            System.out.println("Rule " + RULE_ID + " and its lines removed; rules found now: " + am.on_load_page());
        } finally {
            // Closes the connection, so anything not yet committed, for example after an
            // exception, is lost.
            Configuration.releaseRootApplicationModule(am, true);
        }
    }
}
