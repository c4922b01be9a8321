/*
 * A node visitor for a jsoup traversal. It adds each visited Element that the evaluator matches,
 * tested against the stored root, to the supplied Elements list. Non-element nodes are skipped,
 * and tail does nothing.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

public final class ElementCollector implements NodeVisitor {

  public final Element element;
  public final Elements elements;
  public final Evaluator evaluator;

  public ElementCollector(Element root, Elements collection, Evaluator evaluator) {
    this.element = root;
    this.elements = collection;
    this.evaluator = evaluator;
  }

  @Override
  public final void tail(Node node, int depth) {
  }

  @Override
  public final void head(Node node, int depth) {
    if (node instanceof Element) {
      Element el = (Element) node;
      if (evaluator.matches(element, el)) {
        elements.add(el);
      }
    }
  }
}
