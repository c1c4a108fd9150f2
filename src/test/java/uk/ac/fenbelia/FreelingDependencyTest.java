package uk.ac.fenbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Iterator;

import org.apache.uima.UIMAFramework;
import org.apache.uima.jcas.JCas;
import org.apache.uima.util.CasCreationUtils;
import org.apache.uima.util.XMLInputSource;
import org.ixnomex.shared.label.UnknownDependencyLabel;
import org.ixnomex.shared.syntactic.RichToken;
import org.junit.Test;

public class FreelingDependencyTest {

	@Test
	public void dependencyIsFoundThroughTheIndexWithItsFeatures() throws Exception {
		JCas jcas = CasCreationUtils.createCas(UIMAFramework.getXMLParser().parseTypeSystemDescription(
				new XMLInputSource(FreelingDependency.class.getResource("FreelingTypeSystem.xml"))), null, null).getJCas();
		jcas.setDocumentText("Dogs bark.");
		RichToken head = new RichToken(jcas, 5, 9), dependent = new RichToken(jcas, 0, 4);
		UnknownDependencyLabel label = new UnknownDependencyLabel(jcas);
		label.setLabel("ncsubj");
		FreelingDependency dep = new FreelingDependency(jcas, 0, 9);
		dep.setSynt("subj");
		dep.setSource(head);
		dep.setTarget(dependent);
		dep.setLabel(label);
		dep.addToIndexes();

		Iterator<FreelingDependency> found = jcas.getAnnotationIndex(FreelingDependency.class).iterator();
		FreelingDependency again = found.next();
		assertEquals("subj", again.getSynt());
		assertEquals("bark", again.getSource().getCoveredText());
		assertEquals("Dogs", again.getTarget().getCoveredText());
		assertEquals("ncsubj", again.getLabel().getLabel());
		assertSame(again, dep);
		assertFalse(found.hasNext());
	}
}
