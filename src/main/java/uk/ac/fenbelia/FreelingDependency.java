package uk.ac.fenbelia;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.ixnomex.shared.syntactic.Dependency;

/** 
 * @generated */
public class FreelingDependency extends Dependency {
  
  
  /** @generated
   * @ordered 
   */
  public static final int typeIndexID = JCasRegistry.register(FreelingDependency.class);
  /** @generated
   * @ordered 
   */
  public static final int type = typeIndexID;
  /** @generated  */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected FreelingDependency() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated */
  public FreelingDependency(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** * For testing. 
   * @param jcas
   * @generated */
  public FreelingDependency(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** * For testing. 
   * @param jcas
   * @param begin
   * @param end
   * @generated */
  public FreelingDependency(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /**
   * <!-- begin-user-doc -->
   * Write your own initialization here
   * <!-- end-user-doc -->
   *
   * @generated modifiable 
   */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: synt

  /** getter for synt
   * @generated */
  public String getSynt() {
    if (FreelingDependency_Type.featOkTst && ((FreelingDependency_Type)jcasType).casFeat_synt == null)
      jcasType.jcas.throwFeatMissing("synt", "uk.ac.fenbelia.FreelingDependency");
    return jcasType.ll_cas.ll_getStringValue(addr, ((FreelingDependency_Type)jcasType).casFeatCode_synt);}
    
  /** setter for synt
   * @generated */
  public void setSynt(String v) {
    if (FreelingDependency_Type.featOkTst && ((FreelingDependency_Type)jcasType).casFeat_synt == null)
      jcasType.jcas.throwFeatMissing("synt", "uk.ac.fenbelia.FreelingDependency");
    jcasType.ll_cas.ll_setStringValue(addr, ((FreelingDependency_Type)jcasType).casFeatCode_synt, v);}    
}
