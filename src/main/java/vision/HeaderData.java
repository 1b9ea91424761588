/*
 * Mutable header holder made of seven string fields.
 */
package vision;

public class HeaderData {
  public String first, second, third, fourth, fifth, sixth, seventh;
}
