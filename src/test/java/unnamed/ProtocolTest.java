/*
 * Covers the parsing and checking rules that the network work relies on. It drives XmlParser with
 * a recording callback, checks that BdmvConfig loads disc settings lazily, and checks which
 * BD-Live status answers TimedRequest accepts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules the jobs rest on: tag parsing, the BD-Live answer's status and the disc's settings. */
public class ProtocolTest {
    @Test
    public void theParserReportsKeysValuesAttributesAndEndTags() {
        final List<String> events = new ArrayList<String>();
        // The anonymous StatusInfo turns each parser callback into a line of text, so the event
        // order can be compared as a single string.
        XmlParser.parse("<a x=\"one two\" y=\"3\"/><b>two words</b><c/><d k=\"v\">body</d><e><f>y</f> and more</e>", new StatusInfo() {
            public void setKey(String key) {
                events.add("key " + key);
            }

            public void addValue(String value) {
                events.add("value " + value);
            }

            public void setAttribute(String name, String value) {
                events.add(name + "=" + value);
            }

            public void endTag(String tag) {
                events.add("end " + tag);
            }
        });

        // Self-closing tags give a key and then an end, attributes follow their key, and text
        // after a nested end tag is reported as the outer tag's value with its leading space kept.
        assertEquals("[key a, x=one two, y=3, end a, key b, value two words, end b, key c, end c, key d, k=v, value body, end d, "
                + "key e, key f, value y, end f, value  and more, end e]", events.toString());
    }

    @Test
    public void eachSettingLoadsTheDiscsSettingsWhenAskedFirst() throws Exception {
        // The settings file sits on a copy of the disc named by bluray.vfs.root.
        System.setProperty("bluray.vfs.root", PlayerHarness.discWith("interface2=true\ntrailersPresent=true\ndestinationTitle.0=7\n"
                + "buttonType.0=1\nfeatureInterface.0=2\nfeatureSize.0=9\ncheckConnection.0=true\n").getPath());

        // Every check uses a new BdmvConfig, so each getter must load the settings itself when it
        // is the first one asked.
        assertTrue(new BdmvConfig().isInterface2());
        assertTrue(new BdmvConfig().isTrailersPresent());
        assertEquals(7, new BdmvConfig().getDestinationTitle(0));
        assertEquals(1, new BdmvConfig().getButtonType(0));
        assertEquals(2, new BdmvConfig().getFeatureInterface(0));
        assertEquals(9, new BdmvConfig().getFeatureSize(0));
        assertTrue(new BdmvConfig().isCheckConnection(0));
    }

    private static void check(String status) throws ResponseException {
        ResponseParser parser = new ResponseParser();
        XmlParser.parse("<api>" + status + "</api>", parser);
        // checkResponse throws ResponseException for a status it rejects; TimedRequest is built
        // with null because only the parsed answer is checked.
        new TimedRequest(null).checkResponse(parser);
    }

    @Test
    public void onlyStatus100AndInformationOrWarningAnswersPass() throws Exception {
        // Id 100 passes even when its type says Error.
        check("<statusCode id=\"100\" type=\"Error\">Success</statusCode>");
        check("<statusCode id=\"12\" type=\"Warning\">Old version</statusCode>");
        // The type matches regardless of case: lowercase "information" passes.
        check("<statusCode id=\"13\" type=\"information\">Nothing new</statusCode>");
        try {
            check("<statusCode id=\"300\" type=\"Error\">Unknown folder</statusCode>");
            fail("an error status passed");
        } catch (ResponseException e) {
            // The exception message must carry both the id and the status text.
            assertTrue(e.getMessage(), e.getMessage().contains("300") && e.getMessage().contains("Unknown folder"));
        }
    }
}
