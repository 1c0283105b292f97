package taxrule.model.module;

import oracle.jbo.server.ApplicationModuleDefImpl;

/**
 * Definition class for the TaxRuleAM application module; it adds nothing to the framework base
 * class.
 */
public class TaxRuleAMDefImpl extends ApplicationModuleDefImpl {
    /**
     * This is the default constructor.
     */
    public TaxRuleAMDefImpl() {
    }

}
