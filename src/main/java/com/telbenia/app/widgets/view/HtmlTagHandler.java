/*
 * Html.fromHtml calls handleTag for each opening and closing myspan tag. An opening tag records
 * where its text begins and its style text; the matching closing tag pops both and puts spans over
 * the text written in between. The two stacks move together, so nested tags pair with their own
 * closings.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Gives the "myspan" tags that HtmlSimpleTextView renames from span their style: "color" as the
 * text colour (the view's own colour when it cannot be read) and "font-size" in dp.
 */
final class HtmlTagHandler implements Html.TagHandler {
    private final Context context;
    private final ColorStateList textColors;
    /**
     * Pushed and popped together: each pair of entries holds one open tag's start offset and its
     * style text.
     */
    private final Deque<Integer> starts = new ArrayDeque<>();
    private final Deque<String> styles = new ArrayDeque<>();

    HtmlTagHandler(Context context, ColorStateList textColors) {
        this.context = context;
        this.textColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"myspan".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // The text inside the tag is appended after this offset.
            starts.push(output.length());
            styles.push(attribute(xmlReader, "style"));
            return;
        }
        // A closing tag with no matching opening tag is ignored.
        if (starts.isEmpty()) {
            return;
        }
        int start = starts.pop();
        String style = styles.pop();
        int end = output.length();
        // A tag that wraps no text gets no style.
        if (start >= end) {
            return;
        }
        // The style reads like color:#ff0000;font-size:14px; parts without a colon are skipped and
        // unknown names are ignored.
        for (String part : style.split(";")) {
            int colon = part.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = part.substring(0, colon).trim().toLowerCase();
            String value = part.substring(colon + 1).trim();
            if ("color".equals(name)) {
                int color;
                try {
                    color = Color.parseColor(value);
                } catch (IllegalArgumentException e) {
                    // Any colour that Color.parseColor rejects falls back to the default of the
                    // view's text colours.
                    color = textColors.getDefaultColor();
                }
                output.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("font-size".equals(name)) {
                // Strips units, so 14px, 14dp and 14 all give 14, which is taken as dp.
                String number = value.replaceAll("[^0-9.]", "");
                if (!number.isEmpty()) {
                    // Converts dp to px at the screen density: 14 at density 3 gives 42.
                    int px = Math.round(Float.parseFloat(number) * context.getResources().getDisplayMetrics().density);
                    output.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /** The Html parser hands tags no attributes: they are read from the element it is building. */
    private static String attribute(XMLReader reader, String name) {
        try {
            Object element = field(reader, "theNewElement");
            Object atts = field(element, "theAtts");
            String[] data = (String[]) field(atts, "data");
            int length = (Integer) field(atts, "length");
            for (int i = 0; i < length; i++) {
                // Each attribute takes five strings in data, with its name at offset 1 and its
                // value at offset 4.
                if (name.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no attributes to read
        }
        // When reading fails, the text returned has no colon, so handleTag applies no span.
        return "";
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not its superclasses; a missing
        // field throws, and attribute then gives up.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
