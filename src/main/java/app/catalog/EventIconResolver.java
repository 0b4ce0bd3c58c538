package app.catalog;

import android.content.Context;

/**
 * Finds an event's icon keywords in its lower-cased text.
 */
public final class EventIconResolver {
    /** Whether the language puts spaces between words; read once from resources. */
    public static Boolean useSpaceInLanguage;

    /**
     * With useSpace a keyword counts only as whole words ("run" is not found in "brunch");
     * without it any occurrence counts.
     */
    public static boolean containsKeyword(Context context, String text, int arrayResId, boolean useSpace) {
        String padded = " " + text.replaceAll("[^\\p{L}\\p{N}]+", " ") + " ";
        for (String keyword : context.getResources().getStringArray(arrayResId)) {
            if (useSpace ? padded.contains(" " + keyword + " ") : text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
