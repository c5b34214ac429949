/*
 * Writes theme XML into temporary folders and loads it through ThemeXMLParser, with a config whose
 * model classes are the nested Theme and Group types. The main load test checks three results of
 * one load: the ModelNode tree with its parents set, the order of ParseListener callbacks, and the
 * globals and functions placed in the ScriptEngine. Other tests cover loads that give null, the
 * function providers that construction registers, and the script functions of ThemeCommonUtils.
 * The getTimeArray test sets the time zone so that the local hour is 9 and then 14.
 */
package theme_engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.themescript.runtime.lib.builtin.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ThemeXMLParserTest {
    /**
     * JUnit gives each test a fresh folder; theme() puts each theme in its own subfolder, so
     * several themes in one test don't overwrite each other.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A caller's config: models are Theme, Group and Missing (which has no class). */
    static class Config implements ParserConfig {
        /**
         * Missing is listed as a model but has no nested class, which the null-load test relies
         * on.
         */
        public Set getModelKeySet() {
            return Set.of("Theme", "Group", "Missing");
        }

        /**
         * Because it ends in $, this prefix plus a tag such as Theme gives
         * theme_engine.ThemeXMLParserTest$Theme, the binary name of the nested class.
         */
        public String getEntityFullClassnamePrefix() {
            return "theme_engine.ThemeXMLParserTest$";
        }

        public String getPathSuffix() {
            // theme() writes theme.xml directly in the folder whose path load receives, so this
            // suffix reaches that file.
            return "/theme.xml";
        }
    }

    public static class Theme extends ModelNode {
        Theme(String name, ModelNode parent) {
            super(name, parent);
        }

        /**
         * Reads the name attribute of the tag the parser is on; XmlPullParser gives null for a tag
         * with no such attribute.
         */
        public static ModelNode create(XmlPullParser parser, ModelNode parent) {
            return new Theme(parser.getAttributeValue(null, "name"), parent);
        }
    }

    /**
     * Group nodes nest within each other: face holds hand in the test theme.
     */
    public static class Group extends ModelNode {
        Group(String name, ModelNode parent) {
            super(name, parent);
        }

        public static ModelNode create(XmlPullParser parser, ModelNode parent) {
            return new Group(parser.getAttributeValue(null, "name"), parent);
        }
    }

    /**
     * Writes xml as UTF-8 to theme.xml in a new folder and returns that folder's path, the form
     * load takes.
     */
    private String theme(String xml) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "theme.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return dir.getPath();
    }

    /**
     * Holds everything the load test reads: four typed globals, onClick with args and
     * IF/ELSE/ENDIF commands, onShow without args, and a Group tree two levels deep beside a
     * second Group.
     */
    private static final String THEME = "<Theme name='root'>"
            + "<Script>"
            + "<GlobalVar name='speed' type='float' value='2.5'/>"
            + "<GlobalVar name='count' type='int' value='3'/>"
            + "<GlobalVar name='on' type='boolean' value='true'/>"
            + "<GlobalVar name='title' type='string' value='Clock'/>"
            + "<Function action='onClick' args='x,y'>"
            + "<Var name='a' value='1'/><IF judge='a'/><CallFunc name='f'/><ELSE/><Return value='a'/><ENDIF/>"
            + "</Function>"
            + "<Function action='onShow'><CallMethod target='face' method='show'/></Function>"
            + "</Script>"
            + "<Group name='face'><Group name='hand'/></Group><Group name='back'/>"
            + "</Theme>";

    @Test
    public void loadBuildsTreeTellsListenerAndFillsEngine() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        List<String> events = new ArrayList<>();
        ModelNode root = new ThemeXMLParser(engine, new Config()).load(theme(THEME), new ParseListener() {
            public void onParseEnd() {
                events.add("end");
            }

            public void onModelEnd(ModelNode node) {
                events.add("/" + node.getName());
            }

            public void onBlockBegin() {
                events.add("block");
            }

            public void onModelBegin(ModelNode node) {
                events.add(node.getName());
            }
        });

        assertEquals("root", root.getName());
        assertNull(root.getParent());
        ModelNode face = (ModelNode) root.getChildren().get(0);
        assertEquals(Arrays.asList("face", "back"), Arrays.asList(face.getName(), ((ModelNode) root.getChildren().get(1)).getName()));
        ModelNode hand = (ModelNode) face.getChildren().get(0);
        assertSame(face, hand.getParent());
        // onBlockBegin is expected before any model and onParseEnd last. Between them, models
        // begin and end in document order, with each child closed before its parent.
        assertEquals(Arrays.asList("block", "root", "face", "hand", "/hand", "/face", "back", "/back", "/root", "end"), events);

        assertEquals(2.5f, engine.getGlobalVars().get("speed").mFValue, 0f);
        // The int global is read from mFValue too, so count='3' is expected there as 3f.
        assertEquals(3f, engine.getGlobalVars().get("count").mFValue, 0f);
        assertTrue(engine.getGlobalVars().get("on").mBValue);
        assertEquals("Clock", engine.getGlobalVars().get("title").mSValue);

        // Functions are keyed by the owning model's name, a dot and the action, so onClick on root
        // gives root.onClick.
        ScriptEngine.Function onClick = engine.getFunctions().get("root.onClick");
        assertEquals("x,y", onClick.args);
        List<String> tags = new ArrayList<>();
        // Commands keep their XML order, and each index equals its place in the list. IF, ELSE and
        // ENDIF stay flat entries and do not nest the commands between them.
        for (int i = 0; i < onClick.commands.size(); i++) {
            Command command = (Command) onClick.commands.get(i);
            assertEquals(i, command.index);
            tags.add(command.name);
        }
        assertEquals(Arrays.asList("Var", "IF", "CallFunc", "ELSE", "Return", "ENDIF"), tags);
        // A command keeps its tag's attributes by name: IF judge='a' maps judge to a.
        assertEquals("a", ((Command) onClick.commands.get(1)).attributes.get("judge"));
        ScriptEngine.Function onShow = engine.getFunctions().get("root.onShow");
        // A Function tag without an args attribute leaves args null, not empty.
        assertNull(onShow.args);
        assertEquals("show", ((Command) onShow.commands.get(0)).attributes.get("method"));
        assertEquals(0, ((Command) onShow.commands.get(0)).index);
    }

    @Test
    public void missingBrokenOrUnknownModelThemeGivesNull() throws Exception {
        ThemeXMLParser parser = new ThemeXMLParser(new ScriptEngine(), new Config());
        // Three loads are expected to give null rather than throw: a folder with no theme.xml, XML
        // whose Group tag is never closed, and a Missing tag that has no class. Each passes a null
        // listener.
        assertNull(parser.load(folder.getRoot().getPath() + "/absent", null));
        assertNull(parser.load(theme("<Theme name='root'><Group name='a'></Theme>"), null));
        assertNull(parser.load(theme("<Theme name='root'><Missing name='m'/></Theme>"), null));
    }

    @Test
    public void parserRegistersBuiltInProviders() {
        ScriptEngine engine = new ScriptEngine();
        // Constructing the parser is enough to register the providers; load is never called here.
        new ThemeXMLParser(engine, new Config());
        for (String key : new String[]{"Math", "Calculate", "ThemeCommonUtils", "SensorConverter", "Product", "TimeDate", "Settings"}) {
            assertNotNull(key, engine.getFunctionRegistry().get(key));
        }
        // Settings is registered as its shared instance, not as a new object.
        assertSame(Settings.getInstance(), engine.getFunctionRegistry().get("Settings"));
        assertTrue(engine.getFunctionRegistry().get("ThemeCommonUtils") instanceof ThemeCommonUtils);

        FunctionProvider math = engine.getFunctionRegistry().get("Math");
        // invoke takes a function name and ParameterObject arguments and returns a
        // ParameterObject, with a float result in mFValue; an unknown name gives null.
        assertEquals(4f, math.invoke("sqrt", new ParameterObject(16f)).mFValue, 0f);
        assertEquals(7f, math.invoke("max", new ParameterObject(3f), new ParameterObject(7f)).mFValue, 0f);
        assertNull(math.invoke("noSuchFunction", new ParameterObject(1f)));

        FunctionProvider timeDate = engine.getFunctionRegistry().get("TimeDate");
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), timeDate.invoke("getYear").mSValue);
        // getWeek on TimeDate, and getHour on Calculate, are expected to give null.
        assertNull(timeDate.invoke("getWeek"));
        assertNull(engine.getFunctionRegistry().get("Calculate").invoke("getHour"));
    }

    @Test
    public void themeCommonUtilsAnswersItsScriptFunctions() {
        ThemeCommonUtils utils = new ThemeCommonUtils();
        // Expected as hour:minute, a space, then a third number, with each part one or two digits.
        assertTrue(utils.invoke("getTimeString").mSValue.matches("\\d{1,2}:\\d{1,2} \\d{1,2}"));
        assertTrue(utils.invoke("getTimeArray").mIAValue.length >= 5);
        ParameterObject values = new ParameterObject(new float[]{1f, 2f, 3f});
        // Index 2.9 is expected to read element 2 (value 3) rather than round up to 3, which lies
        // past the end.
        assertEquals(3f, utils.invoke("getFloatFromArray", values, new ParameterObject(2.9f)).mFValue, 0f);

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float[] gl = utils.invoke("conversionCoordinatesSG", new ParameterObject(0f), new ParameterObject(0f)).mFAValue;
        // Screen (0, 0), the top left, maps to GL (-width/2, height/2), and the screen centre maps
        // to (0, 0). On a 320 by 480 display, for example, (0, 0) gives (-160, 240).
        assertArrayEquals(new float[]{-metrics.widthPixels / 2f, metrics.heightPixels / 2f}, gl, 0f);
        float[] centre = utils.invoke("conversionCoordinatesSG", new ParameterObject(metrics.widthPixels / 2f),
                new ParameterObject(metrics.heightPixels / 2f)).mFAValue;
        assertArrayEquals(new float[]{0f, 0f}, centre, 0f);
        assertNull(utils.invoke("getWeather"));
    }

    @Test
    public void getFloatFromArrayGivesZeroOutsideTheArray() {
        float[] values = {1f, 2f};
        // Indexes below 0, or at or past the length, give 0 instead of throwing; index 1 of {1, 2}
        // gives 2.
        assertEquals(0f, ThemeCommonUtils.getFloatFromArray(values, -1), 0f);
        assertEquals(0f, ThemeCommonUtils.getFloatFromArray(values, 2), 0f);
        assertEquals(2f, ThemeCommonUtils.getFloatFromArray(values, 1), 0f);
    }

    @Test
    public void getTimeArrayDropsOnlyALeadingZeroHour() {
        // The default zone is changed inside the loop and restored in finally, so later tests keep
        // their own zone.
        TimeZone saved = TimeZone.getDefault();
        try {
            for (int hour : new int[]{9, 14}) {
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // This is the offset from UTC that makes the local hour equal hour. At 20 UTC, for
                // example, hour 9 gives floorMod(-11, 24) = 13.
                int offset = Math.floorMod(hour - utcHour, 24);
                // Offsets over 12 are written as negative ones, so 13 becomes GMT-11, keeping the
                // ID between GMT-11 and GMT+12; %+d always prints the sign.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
                Calendar before;
                int[] digits;
                Calendar now;
                // Repeats until the second is the same before and after the call, so the minute
                // and second expected from now are the ones getTimeArray saw.
                do {
                    before = Calendar.getInstance();
                    digits = ThemeCommonUtils.getTimeArray();
                    now = Calendar.getInstance();
                } while (before.get(Calendar.SECOND) != now.get(Calendar.SECOND));
                // Hour 9 gives a single leading 9 and five digits, while hour 14 keeps 1 and 4 for
                // six. Minutes and seconds always keep both digits, so 9:05:07 gives {9, 0, 5, 0,
                // 7}.
                int[] expected = hour < 10
                        ? new int[]{9, now.get(Calendar.MINUTE) / 10, now.get(Calendar.MINUTE) % 10, now.get(Calendar.SECOND) / 10, now.get(Calendar.SECOND) % 10}
                        : new int[]{1, 4, now.get(Calendar.MINUTE) / 10, now.get(Calendar.MINUTE) % 10, now.get(Calendar.SECOND) / 10, now.get(Calendar.SECOND) % 10};
                assertArrayEquals(expected, digits);
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
