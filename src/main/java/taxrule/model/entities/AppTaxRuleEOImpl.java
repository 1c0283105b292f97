package taxrule.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

public class AppTaxRuleEOImpl extends EntityImpl {
  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public enum AttributesEnum {
    TaxRuleId {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleId();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleId((Integer) value);
      }
    }
,
    TaxRuleSlocId {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleSlocId();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleSlocId((Integer) value);
      }
    }
,
    TaxRuleDesc {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleDesc();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleDesc((String) value);
      }
    }
,
    TaxRuleInclType {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleInclType();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleInclType((String) value);
      }
    }
,
    TaxRuleStrtDt {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleStrtDt();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleStrtDt((Date) value);
      }
    }
,
    TaxRuleValidityDt {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleValidityDt();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleValidityDt((Date) value);
      }
    }
,
    TaxRuleRoundLogic {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleRoundLogic();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleRoundLogic((String) value);
      }
    }
,
    TaxRuleCalcRoundTo {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleCalcRoundTo();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleCalcRoundTo((oracle.jbo.domain.Number) value);
      }
    }
,
    TaxRuleCalcRoundPnt {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleCalcRoundPnt();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleCalcRoundPnt((Integer) value);
      }
    }
,
    UsrIdCreate {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getUsrIdCreate();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setUsrIdCreate((Integer) value);
      }
    }
,
    UsrIdCreateDt {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getUsrIdCreateDt();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        // UsrIdCreateDt has no public setter, so generic attribute writes go straight to the
        // internal slot by index.
        obj.setAttributeInternal(index(), value);
      }
    }
,
    UsrIdMod {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getUsrIdMod();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setUsrIdMod((Integer) value);
      }
    }
,
    UsrIdModDt {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getUsrIdModDt();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setUsrIdModDt((Date) value);
      }
    }
,
    TaxRuleFinalised {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleFinalised();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleFinalised((String) value);
      }
    }
,
    TaxRuleActv {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleActv();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleActv((String) value);
      }
    }
,
    TaxTypeTds {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxTypeTds();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxTypeTds((String) value);
      }
    }
,
    TaxRuleInst {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxRuleInst();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxRuleInst((Integer) value);
      }
    }
,
    TaxHoOrgId {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxHoOrgId();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxHoOrgId((String) value);
      }
    }
,
    TaxCldId {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getTaxCldId();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        obj.setTaxCldId((String) value);
      }
    }
,
    AppTaxRuleLine {
      public Object get(AppTaxRuleEOImpl obj) {
        return obj.getAppTaxRuleLine();
      }

      public void put(AppTaxRuleEOImpl obj, Object value) {
        // AppTaxRuleLine is an accessor returning a RowIterator rather than a column; writes
        // bypass any typed setter and go to the internal slot by index.
        obj.setAttributeInternal(index(), value);
      }
    }
;
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AppTaxRuleEOImpl object);
    public abstract void put(AppTaxRuleEOImpl object, Object value);

    /**
     * The index is derived from the constant position, so the attribute order in this enum must
     * match the attribute order in the entity definition. With firstIndex 0, TaxRuleDesc is 2 and
     * AppTaxRuleLine is 19.
     */
    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * count is one past the last index handled here; with firstIndex 0 and 20 constants it is 20,
     * so indexes 0 through 19 route through this enum.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      // The values array is created lazily and then reused, so each lookup avoids making a fresh
      // copy of the constants.
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * These constants are fixed at class load from the enum ordinals, so reordering the enum
   * constants shifts every index used by the getters and setters.
   */
  public static final int TAXRULEID = AttributesEnum.TaxRuleId.index();
  public static final int TAXRULESLOCID = AttributesEnum.TaxRuleSlocId.index();
  public static final int TAXRULEDESC = AttributesEnum.TaxRuleDesc.index();
  public static final int TAXRULEINCLTYPE = AttributesEnum.TaxRuleInclType.index();
  public static final int TAXRULESTRTDT = AttributesEnum.TaxRuleStrtDt.index();
  public static final int TAXRULEVALIDITYDT = AttributesEnum.TaxRuleValidityDt.index();
  public static final int TAXRULEROUNDLOGIC = AttributesEnum.TaxRuleRoundLogic.index();
  public static final int TAXRULECALCROUNDTO = AttributesEnum.TaxRuleCalcRoundTo.index();
  public static final int TAXRULECALCROUNDPNT = AttributesEnum.TaxRuleCalcRoundPnt.index();
  public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
  public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
  public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
  public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
  public static final int TAXRULEFINALISED = AttributesEnum.TaxRuleFinalised.index();
  public static final int TAXRULEACTV = AttributesEnum.TaxRuleActv.index();
  public static final int TAXTYPETDS = AttributesEnum.TaxTypeTds.index();
  public static final int TAXRULEINST = AttributesEnum.TaxRuleInst.index();
  public static final int TAXHOORGID = AttributesEnum.TaxHoOrgId.index();
  public static final int TAXCLDID = AttributesEnum.TaxCldId.index();
  public static final int APPTAXRULELINE = AttributesEnum.AppTaxRuleLine.index();

  /**
   * This is the default constructor.
   */
  public AppTaxRuleEOImpl() {
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up by its full name, so renaming or moving the entity definition
    // requires changing this string as well.
    return EntityDefImpl.findDefObject("taxrule.model.entities.AppTaxRuleEO");
  }

  /**
   * Gets the attribute value for TAX_RULE_ID, using the alias name TaxRuleId.
   * @return the value of TAX_RULE_ID
   */
  public Integer getTaxRuleId() {
    return (Integer) getAttributeInternal(TAXRULEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_ID.
   * @param value value to set the TAX_RULE_ID
   */
  public void setTaxRuleId(Integer value) {
    setAttributeInternal(TAXRULEID, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_SLOC_ID using the alias name TaxRuleSlocId.
   * @return the value of TAX_RULE_SLOC_ID
   */
  public Integer getTaxRuleSlocId() {
    return (Integer) getAttributeInternal(TAXRULESLOCID);
  }

  /**
   * Sets <code>value</code> as attribute value for TaxRuleSlocId.
   * @param value value to set the TAX_RULE_SLOC_ID
   */
  public void setTaxRuleSlocId(Integer value) {
    setAttributeInternal(TAXRULESLOCID, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_DESC using the alias name TaxRuleDesc.
   * @return the value of TAX_RULE_DESC
   */
  public String getTaxRuleDesc() {
    return (String) getAttributeInternal(TAXRULEDESC);
  }

  /**
   * Sets <code>value</code>, upper-cased, as the attribute value for TAX_RULE_DESC.
   * @param value value to set the TAX_RULE_DESC
   */
  public void setTaxRuleDesc(String value) {
    // The description is stored in upper case, so a later read never returns the caller's original
    // casing; "Gst Rule" is read back as "GST RULE". A null value is stored as null rather than
    // raising an exception.
    setAttributeInternal(TAXRULEDESC, value == null ? null : value.toUpperCase());
  }

  /**
   * Gets the attribute value for TAX_RULE_INCL_TYPE using the alias name TaxRuleInclType.
   * @return the value of TAX_RULE_INCL_TYPE
   */
  public String getTaxRuleInclType() {
    return (String) getAttributeInternal(TAXRULEINCLTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_INCL_TYPE.
   * @param value value to set the TAX_RULE_INCL_TYPE
   */
  public void setTaxRuleInclType(String value) {
    setAttributeInternal(TAXRULEINCLTYPE, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_STRT_DT using the alias name TaxRuleStrtDt.
   * @return the value of TAX_RULE_STRT_DT
   */
  public Date getTaxRuleStrtDt() {
    return (Date) getAttributeInternal(TAXRULESTRTDT);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_STRT_DT.
   * @param value value to set the TAX_RULE_STRT_DT
   */
  public void setTaxRuleStrtDt(Date value) {
    setAttributeInternal(TAXRULESTRTDT, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_VALIDITY_DT using the alias name TaxRuleValidityDt.
   * @return the value of TAX_RULE_VALIDITY_DT
   */
  public Date getTaxRuleValidityDt() {
    return (Date) getAttributeInternal(TAXRULEVALIDITYDT);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_VALIDITY_DT.
   * @param value value to set the TAX_RULE_VALIDITY_DT
   */
  public void setTaxRuleValidityDt(Date value) {
    setAttributeInternal(TAXRULEVALIDITYDT, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_ROUND_LOGIC using the alias name TaxRuleRoundLogic.
   * @return the value of TAX_RULE_ROUND_LOGIC
   */
  public String getTaxRuleRoundLogic() {
    return (String) getAttributeInternal(TAXRULEROUNDLOGIC);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_ROUND_LOGIC.
   * @param value value to set the TAX_RULE_ROUND_LOGIC
   */
  public void setTaxRuleRoundLogic(String value) {
    setAttributeInternal(TAXRULEROUNDLOGIC, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_CALC_ROUND_TO using the alias name TaxRuleCalcRoundTo.
   * @return the value of TAX_RULE_CALC_ROUND_TO
   */
  public oracle.jbo.domain.Number getTaxRuleCalcRoundTo() {
    return (oracle.jbo.domain.Number) getAttributeInternal(TAXRULECALCROUNDTO);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_CALC_ROUND_TO.
   * @param value value to set the TAX_RULE_CALC_ROUND_TO
   */
  public void setTaxRuleCalcRoundTo(oracle.jbo.domain.Number value) {
    setAttributeInternal(TAXRULECALCROUNDTO, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_CALC_ROUND_PNT using the alias name TaxRuleCalcRoundPnt.
   * @return the value of TAX_RULE_CALC_ROUND_PNT
   */
  public Integer getTaxRuleCalcRoundPnt() {
    return (Integer) getAttributeInternal(TAXRULECALCROUNDPNT);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_CALC_ROUND_PNT.
   * @param value value to set the TAX_RULE_CALC_ROUND_PNT
   */
  public void setTaxRuleCalcRoundPnt(Integer value) {
    setAttributeInternal(TAXRULECALCROUNDPNT, value);
  }

  /**
   * Gets the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
   * @return the value of USR_ID_CREATE
   */
  public Integer getUsrIdCreate() {
    return (Integer) getAttributeInternal(USRIDCREATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_CREATE.
   * @param value value to set the USR_ID_CREATE
   */
  public void setUsrIdCreate(Integer value) {
    setAttributeInternal(USRIDCREATE, value);
  }

  /**
   * Gets the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
   * @return the value of USR_ID_CREATE_DT
   */
  public Date getUsrIdCreateDt() {
    return (Date) getAttributeInternal(USRIDCREATEDT);
  }

  /**
   * Gets the attribute value for USR_ID_MOD using the alias name UsrIdMod.
   * @return the value of USR_ID_MOD
   */
  public Integer getUsrIdMod() {
    return (Integer) getAttributeInternal(USRIDMOD);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_MOD.
   * @param value value to set the USR_ID_MOD
   */
  public void setUsrIdMod(Integer value) {
    setAttributeInternal(USRIDMOD, value);
  }

  /**
   * Gets the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
   * @return the value of USR_ID_MOD_DT
   */
  public Date getUsrIdModDt() {
    return (Date) getAttributeInternal(USRIDMODDT);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_MOD_DT.
   * @param value value to set the USR_ID_MOD_DT
   */
  public void setUsrIdModDt(Date value) {
    setAttributeInternal(USRIDMODDT, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_FINALISED using the alias name TaxRuleFinalised.
   * @return the value of TAX_RULE_FINALISED
   */
  public String getTaxRuleFinalised() {
    return (String) getAttributeInternal(TAXRULEFINALISED);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_FINALISED.
   * @param value value to set the TAX_RULE_FINALISED
   */
  public void setTaxRuleFinalised(String value) {
    setAttributeInternal(TAXRULEFINALISED, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_ACTV using the alias name TaxRuleActv.
   * @return the value of TAX_RULE_ACTV
   */
  public String getTaxRuleActv() {
    return (String) getAttributeInternal(TAXRULEACTV);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_ACTV.
   * @param value value to set the TAX_RULE_ACTV
   */
  public void setTaxRuleActv(String value) {
    setAttributeInternal(TAXRULEACTV, value);
  }

  /**
   * Gets the attribute value for TAX_TYPE_TDS using the alias name TaxTypeTds.
   * @return the value of TAX_TYPE_TDS
   */
  public String getTaxTypeTds() {
    return (String) getAttributeInternal(TAXTYPETDS);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_TYPE_TDS.
   * @param value value to set the TAX_TYPE_TDS
   */
  public void setTaxTypeTds(String value) {
    setAttributeInternal(TAXTYPETDS, value);
  }

  /**
   * Gets the attribute value for TAX_RULE_INST using the alias name TaxRuleInst.
   * @return the value of TAX_RULE_INST
   */
  public Integer getTaxRuleInst() {
    return (Integer) getAttributeInternal(TAXRULEINST);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_RULE_INST.
   * @param value value to set the TAX_RULE_INST
   */
  public void setTaxRuleInst(Integer value) {
    setAttributeInternal(TAXRULEINST, value);
  }

  /**
   * Gets the attribute value for TAX_HO_ORG_ID using the alias name TaxHoOrgId.
   * @return the value of TAX_HO_ORG_ID
   */
  public String getTaxHoOrgId() {
    return (String) getAttributeInternal(TAXHOORGID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_HO_ORG_ID.
   * @param value value to set the TAX_HO_ORG_ID
   */
  public void setTaxHoOrgId(String value) {
    setAttributeInternal(TAXHOORGID, value);
  }

  /**
   * Gets the attribute value for TAX_CLD_ID using the alias name TaxCldId.
   * @return the value of TAX_CLD_ID
   */
  public String getTaxCldId() {
    return (String) getAttributeInternal(TAXCLDID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TAX_CLD_ID.
   * @param value value to set the TAX_CLD_ID
   */
  public void setTaxCldId(String value) {
    setAttributeInternal(TAXCLDID, value);
  }

  /**
   * @param index index of the attribute to retrieve.
   * @param attrDef the attribute definition
   * @return the attribute at <code>index</code>.
   * @throws Exception thrown by the accessor
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Indexes inside the enum range are served by the typed accessors, so behaviour added in a
    // setter such as upper-casing also applies to generic attribute access. Indexes outside that
    // range fall back to the framework.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * @param index index of the attribute to set.
   * @param value value to set
   * @param attrDef the attribute definition
   * @throws Exception thrown by the accessor
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // As with reads, generic writes in range go through the typed setters. A value of the wrong
    // type fails the cast in the enum's put method with ClassCastException.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Gets the accessor <code>RowIterator</code> AppTaxRuleLine.
   * @return the AppTaxRuleLine rows
   */
  public RowIterator getAppTaxRuleLine() {
    return (RowIterator) getAttributeInternal(APPTAXRULELINE);
  }

  /**
   * @param taxRuleId key constituent
   * @param taxRuleSlocId key constituent
   * @param taxHoOrgId key constituent
   * @param taxCldId key constituent
   *
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(Integer taxRuleId, Integer taxRuleSlocId, String taxHoOrgId,
                                     String taxCldId) {
    // The key order is id, service location, organisation, cloud. Callers must pass the parts in
    // this order for the key to match a row.
    return new Key(new Object[] { taxRuleId, taxRuleSlocId, taxHoOrgId, taxCldId });
  }

    /**
     * Evaluates an EL expression in the current Faces context and returns its value as a string.
     * @param data the EL expression
     * @return the evaluated value
     */
    public String resolvElDC(String data){
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp = elFactory.createValueExpression(elContext, data, Object.class);
        // toString() is called on the evaluated value, so an expression that resolves to null
        // throws NullPointerException rather than returning null. Every caller therefore needs the
        // referenced page flow entry to be present.
        return valueExp.getValue(elContext).toString();
    }    
    
  /**
   * Defaults instance, service location, cloud, organisation and creating user from the page flow scope.
   * @param attributeList list of attribute names/values to set on created row
   */
  protected void create(AttributeList attributeList) {
      // These values come from page flow scope, so create only works inside a Faces request with
      // that scope populated. Outside one, FacesContext.getCurrentInstance() yields no context and
      // resolvElDC fails.
      String CloudId = resolvElDC("#{pageFlowScope.GLBL_APP_CLD_ID}");
      String OrgId = resolvElDC("#{pageFlowScope.GLBL_HO_ORG_ID}");
      // Integer.parseInt throws NumberFormatException if the page flow value is not a plain
      // decimal integer, so a create fails here before any attribute is defaulted. A value of "12"
      // becomes 12, while "12.0" or " 12" is rejected.
      Integer SlocId =  Integer.parseInt(resolvElDC("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
      Integer UserId =  Integer.parseInt(resolvElDC("#{pageFlowScope.GLBL_APP_USR}"));
      Integer InstId =  Integer.parseInt(resolvElDC("#{pageFlowScope.GLBL_APP_INST_ID}"));
      // The defaults are set before super.create, so any attribute values the framework applies
      // during create can still replace them.
      setTaxRuleInst(InstId);
      setTaxRuleSlocId(SlocId);
      setTaxCldId(CloudId);
      setTaxHoOrgId(OrgId);
      setUsrIdCreate(UserId);
    super.create(attributeList);
  }

    public void lock() {
        super.lock();
    }

    /**
     * On update, records the modifying user and the current date.
     * @param operation
     * @param e
     */
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates stamp the modifying user and date. Inserts rely on the creator fields set
        // in create, and deletes are passed through untouched.
        if (operation == DML_UPDATE) {
            // The modifying user is read from page flow scope at commit time, so commits made
            // outside a Faces request with GLBL_APP_USR set fail with an exception on update.
            Integer UserId = Integer.parseInt(resolvElDC("#{pageFlowScope.GLBL_APP_USR}"));
            setUsrIdMod(UserId);
            // Both modification fields are set before super.doDML, so they are included in the row
            // being written by this same update.
            setUsrIdModDt(Date.getCurrentDate());
        }
        super.doDML(operation, e);
    }
}
