/*
 * Collects a statusCode element from a parser: its text and its id and type attributes, where the
 * id falls back to 100 through DiscIdUtil.parseIntOr. getDepth returns the id, getText the text
 * and getTagName the type.
 */
package unnamed;

public class StatusInfo implements ParserHandler
{
  protected int statusId = 100;
  protected String elementName = "";
  protected String statusText = "";
  protected String statusType = "";

  /**
   * Attributes and values count only while the last key set is statusCode.
   */
  public void setKey(String key)  {
    this.elementName = key;
  }

  public void addValue(String value)  {
    if (this.elementName.equals("statusCode")) {
      this.statusText = value;
    }
  }

  public void setAttribute(String name, String value)  {
    if (this.elementName.equals("statusCode")) {
      if (name.equals("id")) {
        this.statusId = DiscIdUtil.parseIntOr(value, 100);
      }
      else if (name.equals("type")) {
        this.statusType = value;
      }
    }
  }

  public void endTag(String tag) {
  }
  public int getDepth() {
    return this.statusId;
  }
  public String getText() {
    return this.statusText;
  }
  public String getTagName() {
    return this.statusType;
  }
}
