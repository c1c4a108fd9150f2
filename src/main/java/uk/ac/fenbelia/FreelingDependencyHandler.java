package uk.ac.fenbelia;

import java.util.Stack;

import org.apache.uima.jcas.JCas;
import org.ixnomex.shared.label.UnknownDependencyLabel;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Sentence;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for the dependencies outputted by FreeLing, i.e. the dep tree
 */
public class FreelingDependencyHandler extends DefaultHandler {

	JCas thejCas;
	String base, pos;
	RichToken tok, source;
	FreelingDependency dep;
	String func;
	Stack tokStack;
	UnknownDependencyLabel depLabel;
	
	int currentPosition = 0, offset = 0, sentStart = 0;
	String docText;
	
	String form;
	Sentence sent;
	
	/**
	 * @param jcas the CAS that receives the tokens, sentences and dependencies
	 */
	public FreelingDependencyHandler(JCas jcas) {
		thejCas = jcas;
		docText = thejCas.getDocumentText();
		tokStack = new Stack();
		source = null;
	}
	
	/**
	 * Start of the element reached -- get and store required information.
	 */
	public void startElement(String uri, String localName,String qName, 
            Attributes attributes) throws SAXException {
		if ( qName.equalsIgnoreCase("token") ) {
			tok = new RichToken(thejCas);
			for(int i=0; i<attributes.getLength(); i++) {
				String name = attributes.getQName(i);
				String val = attributes.getValue(i);
				if (name.equalsIgnoreCase("form")) {
					form = val;
				} if (name.equalsIgnoreCase("pos")) {
					tok.setPosString(val);
				} else if (name.equalsIgnoreCase("lemma")) {
					tok.setBase(val);
				} else if (name.equalsIgnoreCase("span_start")) {
					// Span offsets are shifted by the newlines counted between sentences so far.
					tok.setBegin(Integer.parseInt(val)+offset);
				} else if (name.equalsIgnoreCase("span_finish")) {
					tok.setEnd(Integer.parseInt(val)+offset);
				
					currentPosition = Math.max(currentPosition, tok.getEnd());
				} 
			}
			// a sentence-final punctuation token closes the current sentence
			if (tok.getPosString().equalsIgnoreCase("fp")) {
				currentPosition = tok.getEnd();
				sent = new Sentence(thejCas);
				sent.setBegin(sentStart);
				sent.setEnd(currentPosition);
				sent.addToIndexes(thejCas);
				// skip to the next letter, counting newlines into the offset
				while(currentPosition < docText.length() && !Character.isLetter(docText.charAt(currentPosition))) {
					if (docText.charAt(currentPosition)=='\n') {
						offset++;
					}
					currentPosition++;
				}
				// The next sentence begins at the first letter after the punctuation.
				sentStart = currentPosition;
			}
			tok.addToIndexes(thejCas);
			// The token on top of the stack belongs to the enclosing node and becomes the head;
			// the first token under an empty stack gets no dependency.
			if (!tokStack.isEmpty()) {
				source = (RichToken)tokStack.peek();
			}
			// One push per token and one pop per node end keeps the stack in step, assuming each
			// node holds exactly one token.
			tokStack.push(tok);
			
			if (source != null) {
				dep = new FreelingDependency(thejCas);
				dep.setSource(source);
				dep.setTarget(tok);
				depLabel = new UnknownDependencyLabel(thejCas);
				// func holds the value from the most recent node element, the one wrapping this
				// token.
				depLabel.setLabel(func);
				dep.setLabel(depLabel);
				dep.addToIndexes(thejCas);
			}
			
		} else if (qName.equalsIgnoreCase("node")) {
			for(int i=0; i<attributes.getLength(); i++) {
				String name = attributes.getQName(i);
				String val = attributes.getValue(i);
				
				if (name.equalsIgnoreCase("func")) {
					func = val;
				}
			}
			
		}
	}
	
	/**
	 * End of the document reached -- tokens after the last sentence-final punctuation
	 * make up the last sentence, up to the furthest token end.
	 */
	public void endDocument() throws SAXException {
		if (currentPosition > sentStart) {
			sent = new Sentence(thejCas);
			sent.setBegin(sentStart);
			sent.setEnd(currentPosition);
			sent.addToIndexes(thejCas);
		}
	}
	
	/**
	 * End of a node reached -- remove its token from the stack of
	 * dependency heads.
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if ( qName.equalsIgnoreCase("node") ) {
			tokStack.pop();
			if (tokStack.isEmpty()) {
				System.out.println("Tok stack is empty");
				// Clearing source stops the next tree's root from taking the previous tree's token
				// as head.
				source = null;
			}
		}
	}
}
