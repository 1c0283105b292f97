/*
 * Client interface of an ADF Business Components application module, exposing two custom methods
 * that callers can invoke through the module.
 */
package taxrule.model.module.common;

import oracle.jbo.ApplicationModule;

// ---------------------------------------------------------------------
// ---    Custom Java Code, extends the Data Abstraction Layer.
// ---------------------------------------------------------------------
public interface TaxRuleAM extends ApplicationModule {
  void setBindvarValue(Integer rowLimitBindVar, String roleBindVar, String mediaBindVar);

  Integer on_load_page();
}
