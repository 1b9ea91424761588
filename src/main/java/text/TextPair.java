/*
 * TextPair subtype in the text package that adds nothing to its pairs base class.
 */
package text;

public class TextPair extends pairs.TextPair {
  public TextPair(Object first, Object second, boolean third) {
    super(first, second, third);
  }
}
