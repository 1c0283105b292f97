package taxrule.model.module;

import javax.faces.context.FacesContext;

import oracle.jbo.server.ApplicationModuleImpl;

import taxrule.model.module.common.TaxRuleAM;
import taxrule.model.views.AppTaxRuleVOImpl;

// ---------------------------------------------------------------------
// ---    Custom Java Code, extends the Data Abstraction Layer.
// ---------------------------------------------------------------------
public class TaxRuleAMImpl extends ApplicationModuleImpl implements TaxRuleAM {
  /**
   * This is the default constructor.
   */
  public TaxRuleAMImpl() {
  }

  /**
   * Container's getter for AppTaxRuleVO1.
   * @return AppTaxRuleVO1
   */
  public AppTaxRuleVOImpl getAppTaxRuleVO1() {
    return (AppTaxRuleVOImpl) findViewObject("AppTaxRuleVO1");
  }

  /**
   * Puts the row limit, role and media into the rule search's bind variables; runs no query.
   */
  public void setBindvarValue(Integer rowLimitBindVar, String roleBindVar, String mediaBindVar) {
    AppTaxRuleVOImpl vo = getAppTaxRuleVO1();
    // Values are only stored here; they take effect at the next query or row count.
    vo.ensureVariableManager().setVariableValue("RowLimitBindVar", rowLimitBindVar);
    vo.ensureVariableManager().setVariableValue("RoleBindVar", roleBindVar);
    vo.ensureVariableManager().setVariableValue("MediaBindVar", mediaBindVar);
  }

  /**
   * Searches the rules of the page flow's cloud, organisation and location.
   * @return the number of rules found
   */
  public Integer on_load_page() {
    AppTaxRuleVOImpl vo = getAppTaxRuleVO1();
    vo.setCldIdBindVar(resolvElDC("#{pageFlowScope.GLBL_APP_CLD_ID}"));
    vo.setOrgIdBindVar(resolvElDC("#{pageFlowScope.GLBL_HO_ORG_ID}"));
    // A location that is not a number throws NumberFormatException.
    vo.setSlocIdBindVar(Integer.parseInt(resolvElDC("#{pageFlowScope.GLBL_APP_SERV_LOC}")));
    // The id setters above already rerun the search, so this is the new count; the long is
    // narrowed to int.
    return (int) vo.getEstimatedRowCount();
  }

  /**
   * Evaluates an EL expression in the current Faces context and returns its value as a string.
   */
  private String resolvElDC(String data) {
    FacesContext fc = FacesContext.getCurrentInstance();
    // Needs a current Faces context; a page-flow name with no value gives null here, and toString
    // then throws NullPointerException.
    return fc.getApplication().getExpressionFactory().createValueExpression(fc.getELContext(), data, Object.class)
      .getValue(fc.getELContext()).toString();
  }
}
