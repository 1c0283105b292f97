/*
 * Stand-in for the host's JSF runtime (the web application's FacesContext, not part of this
 * project): a new one makes itself the current instance of its thread, and evaluates
 * #{pageFlowScope.NAME} with the real EL over the map that the host fills.
 */
package host;

import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContextWrapper;

public class PageFlowFacesContext extends FacesContextWrapper {
    private final Map<String, Object> pageFlowScope = new HashMap<>();
    private final ExpressionFactory expressionFactory = ExpressionFactory.newInstance();
    private final StandardELContext elContext = new StandardELContext(expressionFactory);

    public PageFlowFacesContext() {
        elContext.getVariableMapper().setVariable("pageFlowScope",
                                                  expressionFactory.createValueExpression(pageFlowScope, Map.class));
        setCurrentInstance(this);
    }

    public Map<String, Object> getPageFlowScope() {
        return pageFlowScope;
    }

    public ELContext getELContext() {
        return elContext;
    }

    /**
     * Each call gives a new application answering only getExpressionFactory, unlike JSF's one
     * shared application.
     */
    public Application getApplication() {
        return new ApplicationWrapper() {
            public ExpressionFactory getExpressionFactory() {
                return expressionFactory;
            }
        };
    }
}
