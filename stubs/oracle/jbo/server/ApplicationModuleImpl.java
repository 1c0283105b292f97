/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the base class of an
 * application module: its view object instances on one transaction.
 */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

public class ApplicationModuleImpl implements ApplicationModule {
    DBTransaction transaction;
    final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();

    public ViewObject findViewObject(String name) {
        return viewObjects.get(name);
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
