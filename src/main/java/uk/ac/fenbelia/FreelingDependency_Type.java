package uk.ac.fenbelia;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP;
import org.ixnomex.shared.syntactic.Dependency_Type;

/** 
 * @generated */
public class FreelingDependency_Type extends Dependency_Type {
  /** @generated 
     @return the generator for this type
  */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (FreelingDependency_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
  		     FeatureStructure fs = FreelingDependency_Type.this.jcas.getJfsFromCaddr(addr);
  		     if (null == fs) {
  		       fs = new FreelingDependency(addr, FreelingDependency_Type.this);
  			   FreelingDependency_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			   return fs;
  		     }
  		     return fs;
        } else return new FreelingDependency(addr, FreelingDependency_Type.this);
  	  }
    };
  /** @generated 
  @modifiable */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = FreelingDependency.typeIndexID;
  /** @generated 
  @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("uk.ac.fenbelia.FreelingDependency");
 
  /** @generated */
  @SuppressWarnings ("hiding")
  final Feature casFeat_synt;
  /** @generated */
  final int     casFeatCode_synt;
  /** @generated */ 
  public String getSynt(int addr) {
        if (featOkTst && casFeat_synt == null)
      jcas.throwFeatMissing("synt", "uk.ac.fenbelia.FreelingDependency");
    return ll_cas.ll_getStringValue(addr, casFeatCode_synt);
  }
  /** @generated */    
  public void setSynt(int addr, String v) {
        if (featOkTst && casFeat_synt == null)
      jcas.throwFeatMissing("synt", "uk.ac.fenbelia.FreelingDependency");
    ll_cas.ll_setStringValue(addr, casFeatCode_synt, v);}
    
  
 
  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public FreelingDependency_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

 
    casFeat_synt = jcas.getRequiredFeatureDE(casType, "synt", "uima.cas.String", featOkTst);
    casFeatCode_synt  = (null == casFeat_synt) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_synt).getCode();

  }
}
