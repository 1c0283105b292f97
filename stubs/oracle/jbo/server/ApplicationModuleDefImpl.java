/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the definition of an
 * application module, read from its XML; it creates the module and its view object instances.
 */
package oracle.jbo.server;

import org.w3c.dom.Element;

public class ApplicationModuleDefImpl {
    private Element definition;

    public static ApplicationModuleDefImpl findDefObject(String name) {
        Element xml = XmlDefinition.load(name, ".xml");
        ApplicationModuleDefImpl def = (ApplicationModuleDefImpl) XmlDefinition.newInstance(xml.getAttribute("DefClass"));
        def.definition = xml;
        return def;
    }

    public ApplicationModuleImpl createRootApplicationModule(DBTransaction transaction) {
        ApplicationModuleImpl module =
            (ApplicationModuleImpl) XmlDefinition.newInstance(definition.getAttribute("ComponentClass"));
        module.transaction = transaction;
        for (Element usage : XmlDefinition.children(definition, "ViewUsage")) {
            module.viewObjects.put(usage.getAttribute("Name"),
                                   ViewObjectImpl.createInstance(usage.getAttribute("ViewObjectName"), transaction));
        }
        return module;
    }
}
