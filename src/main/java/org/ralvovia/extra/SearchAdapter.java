/*
 * Builds list rows for search results: a header naming the surah and a body whose query words are
 * wrapped in HTML font tags in highlightColor. For text with Arabic characters, match ranges are
 * computed once per result, cached on the ReadingPosition, then each range's text is wrapped. For
 * other text, a regex alternation of the sorted query words does the wrapping. Highlighting uses
 * whatever query setQuery last stored.
 */
package org.ralvovia.extra;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cache.QuranRepository;
import org.ralvovia.model.ReadingPosition;
import org.ralvovia.noortaiba.R;

public class SearchAdapter extends ArrayAdapter<ReadingPosition>
{
    private final String highlightColor;
    private final Activity activity;
    /**
     * The same list handed to the superclass; getView indexes it by row position.
     */
    private final ArrayList<ReadingPosition> results;
    private Resources resources;
    private String query = "";

    public SearchAdapter(Activity refToActivity, ArrayList<ReadingPosition> searchResults, String hColor)
    {
        super(refToActivity , R.layout.list_item_search, searchResults);

        resources = refToActivity.getResources();

        activity = refToActivity;
        results = searchResults;
        highlightColor = hColor;
    }


    /**
     * Returns true at the first character in U+0600..U+06E0, and false for an empty string.
     */
    public static boolean containsArabic(String arabString)
    {
        for (int charCounter = 0; charCounter < Character.codePointCount(arabString, 0, arabString.length()); charCounter++)
        {
            int characterCode = arabString.codePointAt(charCounter);
            if (characterCode >= 0x0600 && characterCode <= 0x06E0)
                return true;
        }

        return false;
    }


    /**
     * Only stores the query; rows already shown are not rebuilt by this call.
     */
    public void setQuery(String q)
    {
        query = q;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater searchItemContent;

        // Inflates a row only when the list has no recycled view to reuse.
        if (convertView == null)
        {
            searchItemContent = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = searchItemContent.inflate(R.layout.list_item_search, null, false);
        }


        TextView searchPageNumber = (TextView) convertView.findViewById(R.id.head);
        TextView searchContent = (TextView) convertView.findViewById(R.id.body);


        searchPageNumber.setText(resources.getString(R.string.general_sura) + " " +
                QuranRepository.getInstance().getSurah(results.get(position).getAyah()).getSurahName() + ", " +
                resources.getString(R.string.general_aya) + " " + results.get(position).getPage() );
        final String contentString = results.get(position).getLabel();
        String replaceString = results.get(position).getLabel();

        if (containsArabic(contentString))
        {
            // Ranges are searched only while this list is empty, so later getView calls for the
            // same result reuse the stored ranges.
            ArrayList<int[]> ranges = results.get(position).getRanges();

            if (ranges.size() == 0)
            {
                char contentChars[] = contentString.toCharArray();
                String words[] = query.trim().split("\\s+");

                List<String> orderedWords = new ArrayList<>();

                for (String word : words)
                {
                    orderedWords.add(word);
                }

                // Words are matched in WordComparator order, so earlier words claim text first and
                // later words jump over those ranges.
                Collections.sort(orderedWords, new WordComparator());

                // Find each query word in the text; characters outside the Arabic letter range
                // (such as diacritics) are skipped, and already found ranges are jumped over.
                for (String word : orderedWords)
                {
                    word = word.trim();
                    // Single-character words are never highlighted, so a recorded match always
                    // spans at least two characters and sets eIdx.
                    if (word.length() <= 1) continue;

                    int intIdx = 0;
                    int sIdx = -1;
                    int eIdx = -1;
                    boolean skip = false;

                    for (int charIdx = 0; charIdx < contentChars.length; charIdx++)
                    {
                        skip = false;

                        // On reaching the start of a claimed range, the index jumps to its end
                        // minus one, so the loop increment lands just past it, and any partial
                        // match is dropped.
                        for (int[] range : ranges)
                        {
                            if (charIdx == range[0])
                            {
                                charIdx = range[1] - 1;
                                intIdx = 0;
                                sIdx = -1;
                                eIdx = -1;
                                skip = true;

                                break;
                            }
                        }

                        if (skip) continue;

                        if (word.charAt(intIdx) == contentChars[charIdx])
                        {
                            intIdx++;

                            if (sIdx == -1)
                                sIdx = charIdx;
                            else
                                eIdx = charIdx;

                            // The whole word matched, giving the half-open range [sIdx, eIdx + 1),
                            // kept locally and on the result.
                            if (word.length() == intIdx)
                            {
                                ranges.add(new int[]{ sIdx, eIdx + 1 });
                                results.get(position).addRange(sIdx, eIdx + 1);

                                sIdx = -1;
                                eIdx = -1;
                                intIdx = 0;
                            }
                        }
                        else if (Integer.valueOf(contentChars[charIdx]) >= 0x0621 && Integer.valueOf(contentChars[charIdx]) <= 0x064A)
                        {
                            if (intIdx != 0)
                                charIdx--;
                            sIdx = -1;
                            eIdx = -1;
                            intIdx = 0;
                        }
                    }
                }
            }

            for (int[] range : ranges)
            {
                // Empty or inverted ranges are skipped.
                if (range[0] >= range[1]) continue;

                // String.replace wraps every occurrence of the range's text in replaceString, not
                // only the one at that position.
                replaceString = replaceString.replace(contentString.substring(range[0],
                        range[1]).toString(),
                        "<font color='" + highlightColor + "'>" +
                                contentString.substring(range[0], range[1]) +
                                "</font>").toString();
            }
        }
        else
        {
            // Text without Arabic characters is highlighted with one regex over all query words.
            String[] words = query.trim().split("\\s+");
            List<String> orderedWords = new ArrayList<>();

            for (String word : words)
            {
                orderedWords.add(word);
            }

            Collections.sort(orderedWords, new WordComparator());

            StringBuilder wordPattern = new StringBuilder();
            for(String word: orderedWords)
            {
                if (wordPattern.length() > 0) wordPattern.append('|');
                // Pattern.quote makes each word literal. Because alternation takes the first
                // alternative that matches at a position, the sort order decides which overlapping
                // word wins.
                wordPattern.append(Pattern.quote(word));
            }
            // $0 reinserts the matched text, and quoteReplacement keeps any $ or \ in the colour
            // literal.
            replaceString = Pattern.compile(wordPattern.toString()).matcher(replaceString)
                    .replaceAll("<font color='" + Matcher.quoteReplacement(highlightColor) + "'>$0</font>");
        }


        // Html.fromHtml turns the font tags into coloured spans.
        searchContent.setText(Html.fromHtml(replaceString));
        // Rows alternate between faint translucent black (alpha 0x05) and slightly darker (0x10).
        convertView.setBackgroundColor((position % 2 == 0 ? 0x05000000 : 0x10000000));

        return convertView;
    }
}
