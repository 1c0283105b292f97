/*
 * Typed accessors for four named bind variables of an ADF view object, each reading or writing
 * through the view's variable manager. The setters for CldIdBindVar, OrgIdBindVar and
 * SlocIdBindVar re-execute the query right after storing the value, so each such call refreshes
 * the rows; setting TaxRuleName only stores the value.
 */
package taxrule.model.views;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    Custom Java Code, extends the Data Abstraction Layer.
// ---------------------------------------------------------------------
public class AppTaxRuleVOImpl extends ViewObjectImpl {

  public String getTaxRuleName() {
    return (String) ensureVariableManager().getVariableValue("TaxRuleName");
  }

  public void setTaxRuleName(String value) {
    ensureVariableManager().setVariableValue("TaxRuleName", value);
  }

  public String getCldIdBindVar() {
    return (String) ensureVariableManager().getVariableValue("CldIdBindVar");
  }

  public void setCldIdBindVar(String value) {
    ensureVariableManager().setVariableValue("CldIdBindVar", value);
    // Because the query runs on every call, setting several of these variables in a row executes
    // it once per setter.
    this.executeQuery();
  }

  public String getOrgIdBindVar() {
    return (String) ensureVariableManager().getVariableValue("OrgIdBindVar");
  }

  public void setOrgIdBindVar(String value) {
    ensureVariableManager().setVariableValue("OrgIdBindVar", value);
    this.executeQuery();
  }

  public Integer getSlocIdBindVar() {
    return (Integer) ensureVariableManager().getVariableValue("SlocIdBindVar");
  }

  public void setSlocIdBindVar(Integer value) {
    ensureVariableManager().setVariableValue("SlocIdBindVar", value);
    this.executeQuery();
  }

}
