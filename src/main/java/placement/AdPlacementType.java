package placement;

/**
 * The alternate calendar types: the code stored in PREF_ALTERNATE_CALENDAR for each entry of the
 * settings list, and the kind of label each type shows.
 */
public final class AdPlacementType {
    /** Type codes in the order of the settings list: none, Chinese lunar, Islamic. */
    static final int[] CODES = {0, 2, 7};

    private AdPlacementType() {
    }

    /** The type code of the settings list entry at index. */
    public static int fromIndex(int index) {
        return CODES[index];
    }

    /** The label kind of a type code: 6 is the Chinese lunar calendar, 5 the Islamic, 0 none. */
    public static int labelKind(int type) {
        switch (type) {
            case 2:
                return 6;
            case 7:
                return 5;
            default:
                return 0;
        }
    }
}
