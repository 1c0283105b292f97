package taxrule.model.views;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    Custom Java Code, extends the Data Abstraction Layer.
// ---------------------------------------------------------------------
public class AppTaxRuleLineVOImpl extends ViewObjectImpl {
  /**
   * This is the default constructor.
   */
  public AppTaxRuleLineVOImpl() {
  }

}
