/*
 * Tests the FreelingDependency annotation and FreelingDependencyHandler, each on a fresh CAS built
 * from the same type system resource. One test builds and indexes a dependency by hand, and the
 * other two parse XML through the handler. Both handler tests then read spans and features back
 * from the annotation indexes.
 */
package uk.ac.fenbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.SAXParserFactory;

import org.apache.uima.UIMAFramework;
import org.apache.uima.jcas.JCas;
import org.apache.uima.util.CasCreationUtils;
import org.apache.uima.util.XMLInputSource;
import org.ixnomex.shared.label.UnknownDependencyLabel;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Sentence;
import org.junit.Test;

public class FreelingDependencyTest {

	/**
	 * A new CAS per test keeps annotations indexed by one test out of the others' indexes.
	 */
	private static JCas newJCas() throws Exception {
		return CasCreationUtils.createCas(UIMAFramework.getXMLParser().parseTypeSystemDescription(
				new XMLInputSource(FreelingDependency.class.getResource("FreelingTypeSystem.xml"))), null, null).getJCas();
	}

	@Test
	public void dependencyIsFoundThroughTheIndexWithItsFeatures() throws Exception {
		JCas jcas = newJCas();
		jcas.setDocumentText("Dogs bark.");
		// The offsets follow "Dogs bark.": "Dogs" is 0-4 and "bark" is 5-9. The tokens are never
		// added to the indexes and are reachable only through the dependency's features.
		RichToken head = new RichToken(jcas, 5, 9), dependent = new RichToken(jcas, 0, 4);
		UnknownDependencyLabel label = new UnknownDependencyLabel(jcas);
		label.setLabel("ncsubj");
		// The span 0-9 covers both tokens, head and dependent.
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
		// The index returns the object that was indexed, not a copy.
		assertSame(again, dep);
		// Only the dependency was indexed, so the iterator holds exactly one entry.
		assertFalse(found.hasNext());
	}

	/** The shipped sample: two trees over two lines, the second line's spans not counting the newline. */
	@Test
	public void handlerReadsTreesIntoSentencesTokensAndDependencies() throws Exception {
		JCas jcas = newJCas();
		jcas.setDocumentText(new String(getClass().getResourceAsStream("sample.txt").readAllBytes(), StandardCharsets.UTF_8));
		SAXParserFactory.newInstance().newSAXParser().parse(getClass().getResourceAsStream("sample.xml"),
				new FreelingDependencyHandler(jcas));

		StringBuilder spans = new StringBuilder();
		for (Sentence sent : jcas.getAnnotationIndex(Sentence.class)) {
			spans.append(sent.getBegin()).append('-').append(sent.getEnd()).append(' ');
		}
		for (RichToken tok : jcas.getAnnotationIndex(RichToken.class)) {
			spans.append(tok.getPosString()).append('/').append(tok.getBase()).append('/')
					.append(tok.getBegin()).append('-').append(tok.getEnd()).append(' ');
		}
		// Sentences come first, then tokens, each in begin order. The first sentence ends at 18
		// with its Fp token at 17-18, and the second starts at 19, after the newline.
		assertEquals("0-18 19-29 DT/the/0-3 NN/cat/4-7 VBZ/eat/8-12 NN/fish/13-17 Fp/./17-18 "
				+ "NNS/dog/19-23 VBP/bark/24-28 Fp/./28-29 ", spans.toString());

		// Each entry is "source begin, label, target begin", so "8 ncsubj 4" means the token at 8
		// governs the one at 4. The set makes the check ignore index order.
		Set<String> deps = new TreeSet<>();
		for (FreelingDependency dep : jcas.getAnnotationIndex(FreelingDependency.class)) {
			deps.add(dep.getSource().getBegin() + " " + dep.getLabel().getLabel() + " " + dep.getTarget().getBegin());
		}
		// The two tree roots, at 8 and 24, are never a target, so six dependencies link the eight
		// tokens.
		assertEquals(Set.of("8 ncsubj 4", "4 det 0", "8 dobj 13", "8 punc 17", "24 ncsubj 19", "24 punc 28"), deps);
	}

	/** A document whose last sentence has no Fp token: its tokens, head first, still get a Sentence. */
	@Test
	public void tokensAfterTheLastFpTokenMakeALastSentence() throws Exception {
		JCas jcas = newJCas();
		jcas.setDocumentText("Dogs bark");
		// The head "bark" sits in the top node, and "Dogs" sits in a nested ncsubj node. No token
		// has pos Fp.
		String xml = "<node func=\"top\"><token form=\"bark\" pos=\"VBP\" span_start=\"5\" span_finish=\"9\"/>"
				+ "<node func=\"ncsubj\"><token form=\"Dogs\" pos=\"NNS\" span_start=\"0\" span_finish=\"4\"/></node></node>";
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				new FreelingDependencyHandler(jcas));

		Iterator<Sentence> sents = jcas.getAnnotationIndex(Sentence.class).iterator();
		// The one sentence spans 0-9 and covers both tokens, even though the head comes first in
		// the XML.
		assertEquals("Dogs bark", sents.next().getCoveredText());
		assertFalse(sents.hasNext());
	}
}
