/*
 * Loads the FreeLing type system into a new CAS, takes the document text from the first argument
 * and streams the second argument's XML through FreelingDependencyHandler into that CAS, then
 * prints what the handler indexed. The text must be set before printing, because every
 * getCoveredText call slices it by the annotation offsets.
 */
package uk.ac.fenbelia;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.SAXParserFactory;

import org.apache.uima.UIMAFramework;
import org.apache.uima.jcas.JCas;
import org.apache.uima.util.CasCreationUtils;
import org.apache.uima.util.XMLInputSource;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Sentence;

/**
 * Example: parses the FreeLing dependency-tree XML of a text into a CAS and prints its
 * sentences, tokens and dependencies. Arguments: the text file, then the XML file.
 */
public class FreelingDependencyExample {

	public static void main(String[] args) throws Exception {
		// No index or type-priority descriptors are passed, so the CAS gets only the default
		// indexes.
		JCas jcas = CasCreationUtils.createCas(UIMAFramework.getXMLParser().parseTypeSystemDescription(
				new XMLInputSource(FreelingDependency.class.getResource("FreelingTypeSystem.xml"))), null, null).getJCas();
		// Files.readString decodes as UTF-8.
		jcas.setDocumentText(Files.readString(Paths.get(args[0])));
		SAXParserFactory.newInstance().newSAXParser().parse(new File(args[1]), new FreelingDependencyHandler(jcas));

		// Annotation indexes iterate by ascending begin offset, so sentences, tokens and
		// dependencies print in document order.
		for (Sentence sent : jcas.getAnnotationIndex(Sentence.class)) {
			System.out.println("sentence " + sent.getBegin() + "-" + sent.getEnd() + ": " + sent.getCoveredText());
		}
		for (RichToken tok : jcas.getAnnotationIndex(RichToken.class)) {
			System.out.println("token " + tok.getCoveredText() + " " + tok.getPosString() + " " + tok.getBase()
					+ " " + tok.getBegin() + "-" + tok.getEnd());
		}
		for (FreelingDependency dep : jcas.getAnnotationIndex(FreelingDependency.class)) {
			System.out.println("dependency " + dep.getSource().getCoveredText() + " -" + dep.getLabel().getLabel()
					+ "-> " + dep.getTarget().getCoveredText());
		}
	}
}
