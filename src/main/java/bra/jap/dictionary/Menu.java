package bra.jap.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The program's start. It loads the rows of OtherRecords and OtherRecords12, then looks up each
 * Portuguese word read from standard input and prints its Japanese equivalents.
 */
public class Menu {
    /** Rows under their Portuguese headword, each as kana reading, written form, romanized reading. */
    private static final Map<String, List<String[]>> records = new HashMap<>();

    /**
     * Keeps one row under its headword, after the rows that came before it. A row equal in all four
     * values to one already kept is kept once; a row that differs in any value is kept too.
     */
    static void loadrecords(String key, String kana, String written, String romaji) {
        List<String[]> rows = records.computeIfAbsent(key, k -> new ArrayList<>());
        String[] row = {kana, written, romaji};
        for (String[] kept : rows) {
            if (Arrays.equals(kept, row)) {
                return;
            }
        }
        rows.add(row);
    }

    public static void main(String[] args) throws IOException {
        OtherRecords.load();
        OtherRecords12.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        while (true) {
            out.print("Portuguese word: ");
            out.flush();
            String line = in.readLine();
            if (line == null) {
                break;
            }
            String word = line.trim().toLowerCase(Locale.ROOT);
            List<String[]> rows = records.get(word);
            if (word.isEmpty()) {
                out.println("Please type a word.");
            } else if (rows == null) {
                out.println("Not found: " + word);
            } else {
                for (String[] row : rows) {
                    out.println(String.join(" / ", row));
                }
            }
        }
        out.println();
    }
}
