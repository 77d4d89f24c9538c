/*
 * Tests Menu's console loop end to end: run feeds the given text to standard input, captures
 * standard output, and each test compares the whole transcript. Each main call loads the records
 * again, but loadrecords skips rows it already holds.
 */
package bra.jap.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class MenuTest {
    private static final String PROMPT = "Portuguese word: ";

    /** Runs Menu.main on the given lines, as UTF-8, and returns what it prints, as UTF-8. */
    private static String run(String input) throws Exception {
        // The originals are restored in finally, so a failing Menu.main still leaves later tests
        // with the real streams.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            // Menu writes its own UTF-8 bytes into this stream unchanged, so they are decoded as
            // UTF-8 below.
            System.setOut(new PrintStream(bytes, true, StandardCharsets.ISO_8859_1));
            Menu.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    void printsEveryRowOfAHeadwordOnceInLoadOrder() throws Exception {
        // A prompt comes before every read, so end of input leaves a last prompt followed by the
        // newline Menu prints on exit.
        String expected = PROMPT + "みず / 水 / mizu\n"
                + PROMPT + "くちずさむ / 口号む / kuchizusamu\n"
                + "くちずさむ / 口吟む / kuchizusamu\n"
                + "ていぎん / 低吟 / teigin\n"
                + "ていしょう / 低唱 / teishou\n"
                + "はおと / 羽音 / haoto\n"
                + PROMPT + "ひょう / 票 / hyou\n"
                + "とうひょう / 投票 / touhyou\n"
                + PROMPT + "せいせつ / 正切 / seisetsu\n"
                + "せいせつ / 正接 / seisetsu\n"
                + "せっせん / 接線 / sessen\n"
                + PROMPT + "\n";
        // "  Zumbido " finds its rows only because the lookup trims and lowercases first.
        assertEquals(expected, run("água\n  Zumbido \nvoto\ntangente\n").replace(System.lineSeparator(), "\n"));
    }

    @Test
    void unknownWordsAndEmptyLinesDoNotEndTheSession() throws Exception {
        String expected = PROMPT + "Not found: xyz\n"
                + PROMPT + "Please type a word.\n"
                + PROMPT + "のぞく / 除く / nozoku\n"
                + PROMPT + "\n";
        // The blank line gets the empty-word message, and "a menos que" shows a headword can hold
        // spaces.
        assertEquals(expected, run("xyz\n\na menos que\n").replace(System.lineSeparator(), "\n"));
    }
}
