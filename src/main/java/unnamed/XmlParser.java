/*
 * Parses a simple XML-like string into callbacks on a ParserHandler: setKey when an element opens,
 * setAttribute for each name=value pair, addValue for text, and endTag when an element closes.
 * parse first replaces five entities, then splits on '<' and handles each piece, which holds one
 * tag and any text up to the next '<'; pieces starting with '?' are skipped. The handler and the
 * quote toggle are static, so all calls share them, and the quote alternation carries over from
 * one parse to the next.
 */
package unnamed;

import java.util.StringTokenizer;

public class XmlParser
{

    private static ParserHandler handler;
    private static boolean openQuote = true;

    public XmlParser()
    {
    }

    public static void parse(String xml, ParserHandler parserHandler)
    {
        handler = parserHandler;
        xml = unescapeEntities(xml);
        StringTokenizer tags = new StringTokenizer(xml, "<");
        while(tags.hasMoreTokens()) 
        {
            String tag = tags.nextToken();
            if(!tag.startsWith("?"))
                parseTag(tag);
        }
    }

    /**
     * &lt;, &gt; and &amp; map back to their characters, and &apos; maps to a typographic right
     * single quote.
     */
    private static String unescapeEntities(String text)
    {
        StringBuffer result = new StringBuffer();
        int i = 0;
        do
        {
            // Each i += n skips the rest of the entity; the i++ at the end of the loop consumes
            // the final character, so "&lt;" advances i by 4 in total.
            if(i >= text.length())
                break;
            char c = text.charAt(i);
            if(c == '&')
            {
                if(text.substring(i, i + 4).equals("&lt;"))
                {
                    result.append('<');
                    i += 3;
                } else
                if(text.substring(i, i + 4).equals("&gt;"))
                {
                    result.append('>');
                    i += 3;
                } else
                if(text.substring(i, i + 6).equals("&apos;"))
                {
                    result.append("\u2019");
                    i += 5;
                } else
                if(text.substring(i, i + 6).equals("&quot;"))
                {
                    // alternate between opening and closing typographic quotes
                    if(openQuote)
                    {
                        result.append("\u201C");
                        openQuote = false;
                    } else
                    {
                        result.append("\u201D");
                        openQuote = true;
                    }
                    i += 5;
                } else
                if(text.substring(i, i + 5).equals("&amp;"))
                {
                    result.append('&');
                    i += 4;
                }
            }
            else
                result.append(c);
            i++;
        } while(true);
        return result.toString();
    }

    private static void parseTag(String tag)
    {
        StringTokenizer tokens = new StringTokenizer(tag);
        if(tokens.countTokens() > 1)
        {
            if(hasEquals(tag))
                parseTagWithAttributes(tag);
            else
            {
                if(tag.indexOf(">") != -1)
                {
                    // Example: for the piece title>Hello world, setKey("title") is called and the
                    // remaining token, Hello world, goes to addValue.
                    tokens = new StringTokenizer(tag, ">");
                    String name = tokens.nextToken();
                    // A closing tag followed by text ends its element.
                    if(name.startsWith("/"))
                        handler.endTag(name.substring(1));
                    else
                        handler.setKey(name);
                }
                String value;
                for(value = ""; tokens.hasMoreTokens(); value += tokens.nextToken());
                handler.addValue(value);
            }
        } else
        {
            // With a single word, whitespace trailing the tag is trimmed first. item/> gives
            // setKey and endTag for item, item> opens it, and /item> closes it.
            String trimmed = tag.trim();
            if(trimmed.endsWith(">"))
                if(trimmed.endsWith("/>"))
                {
                    handler.setKey(trimmed.substring(0, trimmed.length() - 2));
                    handler.endTag(trimmed.substring(0, trimmed.length() - 2));
                } else
                if(trimmed.endsWith(">") && !trimmed.startsWith("/"))
                    handler.setKey(trimmed.substring(0, trimmed.length() - 1));
                else
                    handler.endTag(trimmed.substring(1, trimmed.indexOf(">")));
            else
            if(tag.startsWith("/"))
                handler.endTag(tag.substring(1, tag.indexOf(">")));
            else
            {
                // A single word with text after '>', as in name>Bob, opens name and passes Bob as
                // its value; a closing word such as /name>x is handled just above by endTag alone.
                StringTokenizer parts = new StringTokenizer(tag, ">");
                String name = parts.nextToken();
                handler.setKey(name);
                if(parts.hasMoreTokens())
                {
                    String value = parts.nextToken();
                    handler.addValue(value);
                }
            }
        }
    }

    private static void parseTagWithAttributes(String tag)
    {
        // A piece without '>' is ignored; any text after '>' is kept as the element body.
        int end = tag.indexOf('>');
        if(end == -1)
            return;
        String body = null;
        if(end + 1 < tag.length())
            body = tag.substring(end + 1);
        StringTokenizer tokens = new StringTokenizer(tag);
        String name = tokens.nextToken();
        handler.setKey(name);
        String pair = "";
        // collect tokens until a complete name="value" pair is formed
        while(tokens.hasMoreTokens())
        {
            // Example: for item id="3">hello the tokens are item and id="3">hello. The second
            // already holds an '=' and two quotes, so parseAttribute reports id = 3, and hello
            // goes out as the body below. Words that never complete a pair are dropped.
            pair += tokens.nextToken();
            if(isAttributePair(pair))
            {
                parseAttribute(pair);
                pair = "";
            } else
            {
                // Restores the space the tokenizer removed, so a quoted value with spaces such as
                // "a b" is rebuilt before it is checked again.
                pair += " ";
            }
        }

        if(body != null && body.trim().length() > 0)
            handler.addValue(body);
        // Any /> in the piece, as in item id="3"/>, closes the element right after its attributes.
        if(tag.indexOf("/>") != -1)
            handler.endTag(name);
    }

    private static boolean isAttributePair(String text)
    {
        int quotes = 0;
        for(int j = 0; j < text.length(); j++)
            if(text.charAt(j) == '"')
                quotes++;

        // Needing exactly two quotes keeps a value split across tokens collecting until its
        // closing quote arrives.
        return hasEquals(text) && quotes == 2;
    }

    private static boolean hasEquals(String text)
    {
        return text.indexOf("=") != -1;
    }

    private static void parseAttribute(String attribute)
    {
        StringTokenizer parts = new StringTokenizer(attribute, "=");
        // A value that itself contains '=' splits into more than two parts, and the pair is
        // skipped.
        if(parts.countTokens() == 2)
        {
            String name = parts.nextToken();
            String value = parts.nextToken();
            // Text after the closing '>', as in name="v">body, is cut off here; the whole body is
            // passed on as the element's value by parseTagWithAttributes.
            value = cutAfter(value, "\"");
            // Example: "3">hello is cut by cutAfter to 3">hell and then at the quote to 3, so the
            // two later cuts change nothing here.
            value = cutBefore(value, "\"");
            value = cutBefore(value, ">");
            value = cutBefore(value, "/>");
            handler.setAttribute(name, value);
        }
    }

    private static String cutBefore(String text, String marker)
    {
        // A marker at index 0 is left in place, since only a positive index triggers the cut.
        if(text.indexOf(marker) > 0)
            return text.substring(0, text.indexOf(marker));
        else
            return text;
    }

    private static String cutAfter(String text, String marker)
    {
        // Drops everything up to the first marker and also the final character, so a value of abc
        // wrapped in double quotes becomes abc.
        if(text.indexOf(marker) > -1)
            return text.substring(text.indexOf(marker) + 1, text.length() - 1);
        else
            return text;
    }

}
