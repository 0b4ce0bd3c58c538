/*
 * Builds a fixed catalog of drawable resources when the class is first initialized: one shared map
 * from string keys to int resource IDs taken from R.drawable, and seven string arrays that split
 * those same keys into categories. The static block fills the map first and then assigns each
 * array, and no code here changes any of them afterward. The map and the arrays are tied together
 * only by matching string literals, so a name read from an array is turned into an ID by looking
 * it up in drawableNames. The seven arrays hold 635 names in all, and each of the 635 map keys
 * appears in exactly one array.
 */
package app.catalog;

import com.selvetor.chronos.R;

import java.util.HashMap;

/**
 * Declared abstract although it has no abstract methods and no instance members; the modifier only
 * stops code from writing new DrawableCatalog(). Every member is static, so callers reach the data
 * through the class name. The first read of any of these fields triggers class initialization,
 * which runs the field initializer below and then the static block. A subclass could still be
 * declared, but it would only reach the same static fields, which belong to this class alone.
 */
public abstract class DrawableCatalog {

    /**
     * Raw HashMap: keys are the String names and values are the int IDs from R.drawable, boxed to
     * Integer by put. Because the type is raw, get returns Object and a caller must cast it to
     * Integer before using it as an int. A key that was never put gives null, and unboxing that
     * null to int throws NullPointerException. The field is final but the map is not, so any code
     * can put, replace or remove entries, and every reader sees the change.
     */
    public static final HashMap drawableNames = new HashMap();

    /**
     * The seven arrays are blank finals. The static block must assign each one exactly once, or
     * the class does not compile. Only the references are final: array elements can still be
     * overwritten, and every reader shares the same array. lifestyleNames groups activity, celeb,
     * entertainment, health, sport and study names, 5 + 22 + 61 + 29 + 56 + 18 = 191 entries.
     */
    public static final String[] lifestyleNames;
    /**
     * Holds the 24 names emotion_1 to emotion_24 and no other prefix, which makes it the shortest
     * array and the only one built from a single prefix. It is the first array the static block
     * assigns, even though lifestyleNames is declared above it.
     */
    public static final String[] emotionNames;
    /**
     * Holds 67 names: the 11 family keys followed by the 56 people keys. Both prefixes share this
     * one array, so a caller that wants only the people keys has to start at index 11. An entry
     * resolves through the map, for example drawableNames.get(peopleNames[11]) looks up
     * "people_1".
     */
    public static final String[] peopleNames;
    /**
     * Holds 139 names in three runs: 40 business keys, 40 cloth keys and 59 object keys. It is the
     * longest array after lifestyleNames, and the only one in which two of its prefixes have a
     * number that is never used, business_38 and object_37.
     */
    public static final String[] businessNames;
    /**
     * Holds 63 names: 23 transport keys followed by 40 travel keys. It is the last array the
     * static block assigns, so its assignment is the final step of class initialization.
     */
    public static final String[] travelNames;
    /**
     * Holds 37 names: 13 drink keys followed by 24 food keys, which makes it the second shortest
     * array after emotionNames.
     */
    public static final String[] foodNames;
    /**
     * Holds 114 names from six prefixes, animal, fruit, plant, nature, season and weather, with
     * 35, 15, 33, 8, 5 and 18 entries: 35 + 15 + 33 + 8 + 5 + 18 = 114. Six prefixes feed it, as
     * many as feed lifestyleNames.
     */
    public static final String[] natureNames;

    static {
        // The map already exists here because its declaration with initializer sits above this
        // block and static initializers run in source order. Moving that declaration below the
        // block would turn these uses into illegal forward references, and the class would not
        // compile. Each R.drawable reference is checked by the compiler, so a name with no
        // drawable fails the build, but the string key beside it is never compared with it. Every
        // key in this block is put once; putting a key again would silently replace the earlier
        // ID.
        drawableNames.put("activity_1", R.drawable.activity_1);
        drawableNames.put("activity_2", R.drawable.activity_2);
        drawableNames.put("activity_3", R.drawable.activity_3);
        drawableNames.put("activity_4", R.drawable.activity_4);
        drawableNames.put("activity_5", R.drawable.activity_5);
        // The 22 celeb keys, celeb_1 to celeb_22, fill lifestyleNames positions 5 to 26, so
        // celeb_k sits at index k + 4 and celeb_22 at 26. Each key string is typed twice, once
        // here and once in its array, and nothing checks that the two spellings agree; a mismatch
        // shows up only when get returns null for the spelling held in the array.
        drawableNames.put("celeb_1", R.drawable.celeb_1);
        drawableNames.put("celeb_2", R.drawable.celeb_2);
        drawableNames.put("celeb_3", R.drawable.celeb_3);
        drawableNames.put("celeb_4", R.drawable.celeb_4);
        drawableNames.put("celeb_5", R.drawable.celeb_5);
        drawableNames.put("celeb_6", R.drawable.celeb_6);
        drawableNames.put("celeb_7", R.drawable.celeb_7);
        drawableNames.put("celeb_8", R.drawable.celeb_8);
        drawableNames.put("celeb_9", R.drawable.celeb_9);
        drawableNames.put("celeb_10", R.drawable.celeb_10);
        drawableNames.put("celeb_11", R.drawable.celeb_11);
        drawableNames.put("celeb_12", R.drawable.celeb_12);
        drawableNames.put("celeb_13", R.drawable.celeb_13);
        drawableNames.put("celeb_14", R.drawable.celeb_14);
        drawableNames.put("celeb_15", R.drawable.celeb_15);
        drawableNames.put("celeb_16", R.drawable.celeb_16);
        drawableNames.put("celeb_17", R.drawable.celeb_17);
        drawableNames.put("celeb_18", R.drawable.celeb_18);
        drawableNames.put("celeb_19", R.drawable.celeb_19);
        drawableNames.put("celeb_20", R.drawable.celeb_20);
        drawableNames.put("celeb_21", R.drawable.celeb_21);
        drawableNames.put("celeb_22", R.drawable.celeb_22);
        // Entertainment keys are numbered from 1 to 62, but no entertainment_11 is put, so the run
        // holds 61 keys. Up to entertainment_10 the position in lifestyleNames is k + 26, so
        // entertainment_10 is at index 36.
        drawableNames.put("entertainment_1", R.drawable.entertainment_1);
        drawableNames.put("entertainment_2", R.drawable.entertainment_2);
        drawableNames.put("entertainment_3", R.drawable.entertainment_3);
        drawableNames.put("entertainment_4", R.drawable.entertainment_4);
        drawableNames.put("entertainment_5", R.drawable.entertainment_5);
        drawableNames.put("entertainment_6", R.drawable.entertainment_6);
        drawableNames.put("entertainment_7", R.drawable.entertainment_7);
        drawableNames.put("entertainment_8", R.drawable.entertainment_8);
        drawableNames.put("entertainment_9", R.drawable.entertainment_9);
        drawableNames.put("entertainment_10", R.drawable.entertainment_10);
        // entertainment_12 follows entertainment_10 directly, here and in lifestyleNames, where it
        // takes index 37. From this key on the offset drops by one to k + 25, so entertainment_62
        // lands at 87, just before health_1. A key's number is therefore not a reliable guide to
        // its position, and lifestyleNames[37] resolves to the ID of entertainment_12.
        drawableNames.put("entertainment_12", R.drawable.entertainment_12);
        drawableNames.put("entertainment_13", R.drawable.entertainment_13);
        drawableNames.put("entertainment_14", R.drawable.entertainment_14);
        drawableNames.put("entertainment_15", R.drawable.entertainment_15);
        drawableNames.put("entertainment_16", R.drawable.entertainment_16);
        drawableNames.put("entertainment_17", R.drawable.entertainment_17);
        drawableNames.put("entertainment_18", R.drawable.entertainment_18);
        drawableNames.put("entertainment_19", R.drawable.entertainment_19);
        drawableNames.put("entertainment_20", R.drawable.entertainment_20);
        drawableNames.put("entertainment_21", R.drawable.entertainment_21);
        drawableNames.put("entertainment_22", R.drawable.entertainment_22);
        drawableNames.put("entertainment_23", R.drawable.entertainment_23);
        drawableNames.put("entertainment_24", R.drawable.entertainment_24);
        drawableNames.put("entertainment_25", R.drawable.entertainment_25);
        drawableNames.put("entertainment_26", R.drawable.entertainment_26);
        drawableNames.put("entertainment_27", R.drawable.entertainment_27);
        drawableNames.put("entertainment_28", R.drawable.entertainment_28);
        drawableNames.put("entertainment_29", R.drawable.entertainment_29);
        drawableNames.put("entertainment_30", R.drawable.entertainment_30);
        drawableNames.put("entertainment_31", R.drawable.entertainment_31);
        drawableNames.put("entertainment_32", R.drawable.entertainment_32);
        drawableNames.put("entertainment_33", R.drawable.entertainment_33);
        drawableNames.put("entertainment_34", R.drawable.entertainment_34);
        drawableNames.put("entertainment_35", R.drawable.entertainment_35);
        drawableNames.put("entertainment_36", R.drawable.entertainment_36);
        drawableNames.put("entertainment_37", R.drawable.entertainment_37);
        drawableNames.put("entertainment_38", R.drawable.entertainment_38);
        drawableNames.put("entertainment_39", R.drawable.entertainment_39);
        drawableNames.put("entertainment_40", R.drawable.entertainment_40);
        drawableNames.put("entertainment_41", R.drawable.entertainment_41);
        drawableNames.put("entertainment_42", R.drawable.entertainment_42);
        drawableNames.put("entertainment_43", R.drawable.entertainment_43);
        drawableNames.put("entertainment_44", R.drawable.entertainment_44);
        drawableNames.put("entertainment_45", R.drawable.entertainment_45);
        drawableNames.put("entertainment_46", R.drawable.entertainment_46);
        drawableNames.put("entertainment_47", R.drawable.entertainment_47);
        drawableNames.put("entertainment_48", R.drawable.entertainment_48);
        drawableNames.put("entertainment_49", R.drawable.entertainment_49);
        drawableNames.put("entertainment_50", R.drawable.entertainment_50);
        drawableNames.put("entertainment_51", R.drawable.entertainment_51);
        drawableNames.put("entertainment_52", R.drawable.entertainment_52);
        drawableNames.put("entertainment_53", R.drawable.entertainment_53);
        drawableNames.put("entertainment_54", R.drawable.entertainment_54);
        drawableNames.put("entertainment_55", R.drawable.entertainment_55);
        drawableNames.put("entertainment_56", R.drawable.entertainment_56);
        drawableNames.put("entertainment_57", R.drawable.entertainment_57);
        drawableNames.put("entertainment_58", R.drawable.entertainment_58);
        drawableNames.put("entertainment_59", R.drawable.entertainment_59);
        drawableNames.put("entertainment_60", R.drawable.entertainment_60);
        drawableNames.put("entertainment_61", R.drawable.entertainment_61);
        drawableNames.put("entertainment_62", R.drawable.entertainment_62);
        // The 29 health keys follow in lifestyleNames with health_k at index k + 87, so health_29
        // ends the run at 116. The map itself holds them in no order; only the array fixes where
        // each one appears.
        drawableNames.put("health_1", R.drawable.health_1);
        drawableNames.put("health_2", R.drawable.health_2);
        drawableNames.put("health_3", R.drawable.health_3);
        drawableNames.put("health_4", R.drawable.health_4);
        drawableNames.put("health_5", R.drawable.health_5);
        drawableNames.put("health_6", R.drawable.health_6);
        drawableNames.put("health_7", R.drawable.health_7);
        drawableNames.put("health_8", R.drawable.health_8);
        drawableNames.put("health_9", R.drawable.health_9);
        drawableNames.put("health_10", R.drawable.health_10);
        drawableNames.put("health_11", R.drawable.health_11);
        drawableNames.put("health_12", R.drawable.health_12);
        drawableNames.put("health_13", R.drawable.health_13);
        drawableNames.put("health_14", R.drawable.health_14);
        drawableNames.put("health_15", R.drawable.health_15);
        drawableNames.put("health_16", R.drawable.health_16);
        drawableNames.put("health_17", R.drawable.health_17);
        drawableNames.put("health_18", R.drawable.health_18);
        drawableNames.put("health_19", R.drawable.health_19);
        drawableNames.put("health_20", R.drawable.health_20);
        drawableNames.put("health_21", R.drawable.health_21);
        drawableNames.put("health_22", R.drawable.health_22);
        drawableNames.put("health_23", R.drawable.health_23);
        drawableNames.put("health_24", R.drawable.health_24);
        drawableNames.put("health_25", R.drawable.health_25);
        drawableNames.put("health_26", R.drawable.health_26);
        drawableNames.put("health_27", R.drawable.health_27);
        drawableNames.put("health_28", R.drawable.health_28);
        drawableNames.put("health_29", R.drawable.health_29);
        // The 56 sport keys form the second largest run in lifestyleNames after entertainment.
        // sport_k is at index k + 116, so sport_10 is at 126 and sport_56 ends the run at 172.
        drawableNames.put("sport_1", R.drawable.sport_1);
        drawableNames.put("sport_2", R.drawable.sport_2);
        drawableNames.put("sport_3", R.drawable.sport_3);
        drawableNames.put("sport_4", R.drawable.sport_4);
        drawableNames.put("sport_5", R.drawable.sport_5);
        drawableNames.put("sport_6", R.drawable.sport_6);
        drawableNames.put("sport_7", R.drawable.sport_7);
        drawableNames.put("sport_8", R.drawable.sport_8);
        drawableNames.put("sport_9", R.drawable.sport_9);
        drawableNames.put("sport_10", R.drawable.sport_10);
        drawableNames.put("sport_11", R.drawable.sport_11);
        drawableNames.put("sport_12", R.drawable.sport_12);
        drawableNames.put("sport_13", R.drawable.sport_13);
        drawableNames.put("sport_14", R.drawable.sport_14);
        drawableNames.put("sport_15", R.drawable.sport_15);
        drawableNames.put("sport_16", R.drawable.sport_16);
        drawableNames.put("sport_17", R.drawable.sport_17);
        drawableNames.put("sport_18", R.drawable.sport_18);
        drawableNames.put("sport_19", R.drawable.sport_19);
        drawableNames.put("sport_20", R.drawable.sport_20);
        drawableNames.put("sport_21", R.drawable.sport_21);
        drawableNames.put("sport_22", R.drawable.sport_22);
        drawableNames.put("sport_23", R.drawable.sport_23);
        drawableNames.put("sport_24", R.drawable.sport_24);
        drawableNames.put("sport_25", R.drawable.sport_25);
        drawableNames.put("sport_26", R.drawable.sport_26);
        drawableNames.put("sport_27", R.drawable.sport_27);
        drawableNames.put("sport_28", R.drawable.sport_28);
        drawableNames.put("sport_29", R.drawable.sport_29);
        drawableNames.put("sport_30", R.drawable.sport_30);
        drawableNames.put("sport_31", R.drawable.sport_31);
        drawableNames.put("sport_32", R.drawable.sport_32);
        drawableNames.put("sport_33", R.drawable.sport_33);
        drawableNames.put("sport_34", R.drawable.sport_34);
        drawableNames.put("sport_35", R.drawable.sport_35);
        drawableNames.put("sport_36", R.drawable.sport_36);
        drawableNames.put("sport_37", R.drawable.sport_37);
        drawableNames.put("sport_38", R.drawable.sport_38);
        drawableNames.put("sport_39", R.drawable.sport_39);
        drawableNames.put("sport_40", R.drawable.sport_40);
        drawableNames.put("sport_41", R.drawable.sport_41);
        drawableNames.put("sport_42", R.drawable.sport_42);
        drawableNames.put("sport_43", R.drawable.sport_43);
        drawableNames.put("sport_44", R.drawable.sport_44);
        drawableNames.put("sport_45", R.drawable.sport_45);
        drawableNames.put("sport_46", R.drawable.sport_46);
        drawableNames.put("sport_47", R.drawable.sport_47);
        drawableNames.put("sport_48", R.drawable.sport_48);
        drawableNames.put("sport_49", R.drawable.sport_49);
        drawableNames.put("sport_50", R.drawable.sport_50);
        drawableNames.put("sport_51", R.drawable.sport_51);
        drawableNames.put("sport_52", R.drawable.sport_52);
        drawableNames.put("sport_53", R.drawable.sport_53);
        drawableNames.put("sport_54", R.drawable.sport_54);
        drawableNames.put("sport_55", R.drawable.sport_55);
        drawableNames.put("sport_56", R.drawable.sport_56);
        // The 18 study keys close the lifestyle groups, study_k at index k + 172. The puts from
        // activity_1 through study_18 add exactly the strings of lifestyleNames, in the same
        // sequence, so every entry of that array resolves through the map.
        drawableNames.put("study_1", R.drawable.study_1);
        drawableNames.put("study_2", R.drawable.study_2);
        drawableNames.put("study_3", R.drawable.study_3);
        drawableNames.put("study_4", R.drawable.study_4);
        drawableNames.put("study_5", R.drawable.study_5);
        drawableNames.put("study_6", R.drawable.study_6);
        drawableNames.put("study_7", R.drawable.study_7);
        drawableNames.put("study_8", R.drawable.study_8);
        drawableNames.put("study_9", R.drawable.study_9);
        drawableNames.put("study_10", R.drawable.study_10);
        drawableNames.put("study_11", R.drawable.study_11);
        drawableNames.put("study_12", R.drawable.study_12);
        drawableNames.put("study_13", R.drawable.study_13);
        drawableNames.put("study_14", R.drawable.study_14);
        drawableNames.put("study_15", R.drawable.study_15);
        drawableNames.put("study_16", R.drawable.study_16);
        drawableNames.put("study_17", R.drawable.study_17);
        drawableNames.put("study_18", R.drawable.study_18);
        // The 24 emotion keys match emotionNames one for one and in the same order, with emotion_k
        // at index k − 1; for example emotion_24 is at 23, the last index.
        drawableNames.put("emotion_1", R.drawable.emotion_1);
        drawableNames.put("emotion_2", R.drawable.emotion_2);
        drawableNames.put("emotion_3", R.drawable.emotion_3);
        drawableNames.put("emotion_4", R.drawable.emotion_4);
        drawableNames.put("emotion_5", R.drawable.emotion_5);
        drawableNames.put("emotion_6", R.drawable.emotion_6);
        drawableNames.put("emotion_7", R.drawable.emotion_7);
        drawableNames.put("emotion_8", R.drawable.emotion_8);
        drawableNames.put("emotion_9", R.drawable.emotion_9);
        drawableNames.put("emotion_10", R.drawable.emotion_10);
        drawableNames.put("emotion_11", R.drawable.emotion_11);
        drawableNames.put("emotion_12", R.drawable.emotion_12);
        drawableNames.put("emotion_13", R.drawable.emotion_13);
        drawableNames.put("emotion_14", R.drawable.emotion_14);
        drawableNames.put("emotion_15", R.drawable.emotion_15);
        drawableNames.put("emotion_16", R.drawable.emotion_16);
        drawableNames.put("emotion_17", R.drawable.emotion_17);
        drawableNames.put("emotion_18", R.drawable.emotion_18);
        drawableNames.put("emotion_19", R.drawable.emotion_19);
        drawableNames.put("emotion_20", R.drawable.emotion_20);
        drawableNames.put("emotion_21", R.drawable.emotion_21);
        drawableNames.put("emotion_22", R.drawable.emotion_22);
        drawableNames.put("emotion_23", R.drawable.emotion_23);
        drawableNames.put("emotion_24", R.drawable.emotion_24);
        // The 11 family keys have no array of their own; they open peopleNames at indices 0 to 10,
        // with family_k at k − 1.
        drawableNames.put("family_1", R.drawable.family_1);
        drawableNames.put("family_2", R.drawable.family_2);
        drawableNames.put("family_3", R.drawable.family_3);
        drawableNames.put("family_4", R.drawable.family_4);
        drawableNames.put("family_5", R.drawable.family_5);
        drawableNames.put("family_6", R.drawable.family_6);
        drawableNames.put("family_7", R.drawable.family_7);
        drawableNames.put("family_8", R.drawable.family_8);
        drawableNames.put("family_9", R.drawable.family_9);
        drawableNames.put("family_10", R.drawable.family_10);
        drawableNames.put("family_11", R.drawable.family_11);
        // The 56 people keys follow the family keys in peopleNames, so people_k is at index k +
        // 10: people_1 at 11 and people_56 at 66, the last of that array's 67 entries.
        drawableNames.put("people_1", R.drawable.people_1);
        drawableNames.put("people_2", R.drawable.people_2);
        drawableNames.put("people_3", R.drawable.people_3);
        drawableNames.put("people_4", R.drawable.people_4);
        drawableNames.put("people_5", R.drawable.people_5);
        drawableNames.put("people_6", R.drawable.people_6);
        drawableNames.put("people_7", R.drawable.people_7);
        drawableNames.put("people_8", R.drawable.people_8);
        drawableNames.put("people_9", R.drawable.people_9);
        drawableNames.put("people_10", R.drawable.people_10);
        drawableNames.put("people_11", R.drawable.people_11);
        drawableNames.put("people_12", R.drawable.people_12);
        drawableNames.put("people_13", R.drawable.people_13);
        drawableNames.put("people_14", R.drawable.people_14);
        drawableNames.put("people_15", R.drawable.people_15);
        drawableNames.put("people_16", R.drawable.people_16);
        drawableNames.put("people_17", R.drawable.people_17);
        drawableNames.put("people_18", R.drawable.people_18);
        drawableNames.put("people_19", R.drawable.people_19);
        drawableNames.put("people_20", R.drawable.people_20);
        drawableNames.put("people_21", R.drawable.people_21);
        drawableNames.put("people_22", R.drawable.people_22);
        drawableNames.put("people_23", R.drawable.people_23);
        drawableNames.put("people_24", R.drawable.people_24);
        drawableNames.put("people_25", R.drawable.people_25);
        drawableNames.put("people_26", R.drawable.people_26);
        drawableNames.put("people_27", R.drawable.people_27);
        drawableNames.put("people_28", R.drawable.people_28);
        drawableNames.put("people_29", R.drawable.people_29);
        drawableNames.put("people_30", R.drawable.people_30);
        drawableNames.put("people_31", R.drawable.people_31);
        drawableNames.put("people_32", R.drawable.people_32);
        drawableNames.put("people_33", R.drawable.people_33);
        drawableNames.put("people_34", R.drawable.people_34);
        drawableNames.put("people_35", R.drawable.people_35);
        drawableNames.put("people_36", R.drawable.people_36);
        drawableNames.put("people_37", R.drawable.people_37);
        drawableNames.put("people_38", R.drawable.people_38);
        drawableNames.put("people_39", R.drawable.people_39);
        drawableNames.put("people_40", R.drawable.people_40);
        drawableNames.put("people_41", R.drawable.people_41);
        drawableNames.put("people_42", R.drawable.people_42);
        drawableNames.put("people_43", R.drawable.people_43);
        drawableNames.put("people_44", R.drawable.people_44);
        drawableNames.put("people_45", R.drawable.people_45);
        drawableNames.put("people_46", R.drawable.people_46);
        drawableNames.put("people_47", R.drawable.people_47);
        drawableNames.put("people_48", R.drawable.people_48);
        drawableNames.put("people_49", R.drawable.people_49);
        drawableNames.put("people_50", R.drawable.people_50);
        drawableNames.put("people_51", R.drawable.people_51);
        drawableNames.put("people_52", R.drawable.people_52);
        drawableNames.put("people_53", R.drawable.people_53);
        drawableNames.put("people_54", R.drawable.people_54);
        drawableNames.put("people_55", R.drawable.people_55);
        drawableNames.put("people_56", R.drawable.people_56);
        // Business keys are numbered up to 41 but there are 40 of them, since business_38 is never
        // put. business_1 through business_37 sit at indices 0 to 36 of businessNames, where the
        // index is k − 1.
        drawableNames.put("business_1", R.drawable.business_1);
        drawableNames.put("business_2", R.drawable.business_2);
        drawableNames.put("business_3", R.drawable.business_3);
        drawableNames.put("business_4", R.drawable.business_4);
        drawableNames.put("business_5", R.drawable.business_5);
        drawableNames.put("business_6", R.drawable.business_6);
        drawableNames.put("business_7", R.drawable.business_7);
        drawableNames.put("business_8", R.drawable.business_8);
        drawableNames.put("business_9", R.drawable.business_9);
        drawableNames.put("business_10", R.drawable.business_10);
        drawableNames.put("business_11", R.drawable.business_11);
        drawableNames.put("business_12", R.drawable.business_12);
        drawableNames.put("business_13", R.drawable.business_13);
        drawableNames.put("business_14", R.drawable.business_14);
        drawableNames.put("business_15", R.drawable.business_15);
        drawableNames.put("business_16", R.drawable.business_16);
        drawableNames.put("business_17", R.drawable.business_17);
        drawableNames.put("business_18", R.drawable.business_18);
        drawableNames.put("business_19", R.drawable.business_19);
        drawableNames.put("business_20", R.drawable.business_20);
        drawableNames.put("business_21", R.drawable.business_21);
        drawableNames.put("business_22", R.drawable.business_22);
        drawableNames.put("business_23", R.drawable.business_23);
        drawableNames.put("business_24", R.drawable.business_24);
        drawableNames.put("business_25", R.drawable.business_25);
        drawableNames.put("business_26", R.drawable.business_26);
        drawableNames.put("business_27", R.drawable.business_27);
        drawableNames.put("business_28", R.drawable.business_28);
        drawableNames.put("business_29", R.drawable.business_29);
        drawableNames.put("business_30", R.drawable.business_30);
        drawableNames.put("business_31", R.drawable.business_31);
        drawableNames.put("business_32", R.drawable.business_32);
        drawableNames.put("business_33", R.drawable.business_33);
        drawableNames.put("business_34", R.drawable.business_34);
        drawableNames.put("business_35", R.drawable.business_35);
        drawableNames.put("business_36", R.drawable.business_36);
        drawableNames.put("business_37", R.drawable.business_37);
        // business_39 comes right after business_37, here and in businessNames, where it takes
        // index 37. business_40 and business_41 follow at 38 and 39, so from this key on the index
        // is k − 2.
        drawableNames.put("business_39", R.drawable.business_39);
        drawableNames.put("business_40", R.drawable.business_40);
        drawableNames.put("business_41", R.drawable.business_41);
        // The 40 cloth keys have no separate array; they fill businessNames indices 40 to 79, with
        // cloth_k at k + 39.
        drawableNames.put("cloth_1", R.drawable.cloth_1);
        drawableNames.put("cloth_2", R.drawable.cloth_2);
        drawableNames.put("cloth_3", R.drawable.cloth_3);
        drawableNames.put("cloth_4", R.drawable.cloth_4);
        drawableNames.put("cloth_5", R.drawable.cloth_5);
        drawableNames.put("cloth_6", R.drawable.cloth_6);
        drawableNames.put("cloth_7", R.drawable.cloth_7);
        drawableNames.put("cloth_8", R.drawable.cloth_8);
        drawableNames.put("cloth_9", R.drawable.cloth_9);
        drawableNames.put("cloth_10", R.drawable.cloth_10);
        drawableNames.put("cloth_11", R.drawable.cloth_11);
        drawableNames.put("cloth_12", R.drawable.cloth_12);
        drawableNames.put("cloth_13", R.drawable.cloth_13);
        drawableNames.put("cloth_14", R.drawable.cloth_14);
        drawableNames.put("cloth_15", R.drawable.cloth_15);
        drawableNames.put("cloth_16", R.drawable.cloth_16);
        drawableNames.put("cloth_17", R.drawable.cloth_17);
        drawableNames.put("cloth_18", R.drawable.cloth_18);
        drawableNames.put("cloth_19", R.drawable.cloth_19);
        drawableNames.put("cloth_20", R.drawable.cloth_20);
        drawableNames.put("cloth_21", R.drawable.cloth_21);
        drawableNames.put("cloth_22", R.drawable.cloth_22);
        drawableNames.put("cloth_23", R.drawable.cloth_23);
        drawableNames.put("cloth_24", R.drawable.cloth_24);
        drawableNames.put("cloth_25", R.drawable.cloth_25);
        drawableNames.put("cloth_26", R.drawable.cloth_26);
        drawableNames.put("cloth_27", R.drawable.cloth_27);
        drawableNames.put("cloth_28", R.drawable.cloth_28);
        drawableNames.put("cloth_29", R.drawable.cloth_29);
        drawableNames.put("cloth_30", R.drawable.cloth_30);
        drawableNames.put("cloth_31", R.drawable.cloth_31);
        drawableNames.put("cloth_32", R.drawable.cloth_32);
        drawableNames.put("cloth_33", R.drawable.cloth_33);
        drawableNames.put("cloth_34", R.drawable.cloth_34);
        drawableNames.put("cloth_35", R.drawable.cloth_35);
        drawableNames.put("cloth_36", R.drawable.cloth_36);
        drawableNames.put("cloth_37", R.drawable.cloth_37);
        drawableNames.put("cloth_38", R.drawable.cloth_38);
        drawableNames.put("cloth_39", R.drawable.cloth_39);
        drawableNames.put("cloth_40", R.drawable.cloth_40);
        // Object keys are numbered 1 to 60, but object_37 is never put, which leaves 59 keys.
        // object_1 through object_36 take businessNames indices 80 to 115, at k + 79.
        drawableNames.put("object_1", R.drawable.object_1);
        drawableNames.put("object_2", R.drawable.object_2);
        drawableNames.put("object_3", R.drawable.object_3);
        drawableNames.put("object_4", R.drawable.object_4);
        drawableNames.put("object_5", R.drawable.object_5);
        drawableNames.put("object_6", R.drawable.object_6);
        drawableNames.put("object_7", R.drawable.object_7);
        drawableNames.put("object_8", R.drawable.object_8);
        drawableNames.put("object_9", R.drawable.object_9);
        drawableNames.put("object_10", R.drawable.object_10);
        drawableNames.put("object_11", R.drawable.object_11);
        drawableNames.put("object_12", R.drawable.object_12);
        drawableNames.put("object_13", R.drawable.object_13);
        drawableNames.put("object_14", R.drawable.object_14);
        drawableNames.put("object_15", R.drawable.object_15);
        drawableNames.put("object_16", R.drawable.object_16);
        drawableNames.put("object_17", R.drawable.object_17);
        drawableNames.put("object_18", R.drawable.object_18);
        drawableNames.put("object_19", R.drawable.object_19);
        drawableNames.put("object_20", R.drawable.object_20);
        drawableNames.put("object_21", R.drawable.object_21);
        drawableNames.put("object_22", R.drawable.object_22);
        drawableNames.put("object_23", R.drawable.object_23);
        drawableNames.put("object_24", R.drawable.object_24);
        drawableNames.put("object_25", R.drawable.object_25);
        drawableNames.put("object_26", R.drawable.object_26);
        drawableNames.put("object_27", R.drawable.object_27);
        drawableNames.put("object_28", R.drawable.object_28);
        drawableNames.put("object_29", R.drawable.object_29);
        drawableNames.put("object_30", R.drawable.object_30);
        drawableNames.put("object_31", R.drawable.object_31);
        drawableNames.put("object_32", R.drawable.object_32);
        drawableNames.put("object_33", R.drawable.object_33);
        drawableNames.put("object_34", R.drawable.object_34);
        drawableNames.put("object_35", R.drawable.object_35);
        drawableNames.put("object_36", R.drawable.object_36);
        // object_38 follows object_36, so it sits at index 116 and the offset becomes k + 78.
        // object_60 then ends businessNames at index 138, the 139th entry.
        drawableNames.put("object_38", R.drawable.object_38);
        drawableNames.put("object_39", R.drawable.object_39);
        drawableNames.put("object_40", R.drawable.object_40);
        drawableNames.put("object_41", R.drawable.object_41);
        drawableNames.put("object_42", R.drawable.object_42);
        drawableNames.put("object_43", R.drawable.object_43);
        drawableNames.put("object_44", R.drawable.object_44);
        drawableNames.put("object_45", R.drawable.object_45);
        drawableNames.put("object_46", R.drawable.object_46);
        drawableNames.put("object_47", R.drawable.object_47);
        drawableNames.put("object_48", R.drawable.object_48);
        drawableNames.put("object_49", R.drawable.object_49);
        drawableNames.put("object_50", R.drawable.object_50);
        drawableNames.put("object_51", R.drawable.object_51);
        drawableNames.put("object_52", R.drawable.object_52);
        drawableNames.put("object_53", R.drawable.object_53);
        drawableNames.put("object_54", R.drawable.object_54);
        drawableNames.put("object_55", R.drawable.object_55);
        drawableNames.put("object_56", R.drawable.object_56);
        drawableNames.put("object_57", R.drawable.object_57);
        drawableNames.put("object_58", R.drawable.object_58);
        drawableNames.put("object_59", R.drawable.object_59);
        drawableNames.put("object_60", R.drawable.object_60);
        // The 13 drink keys open foodNames at indices 0 to 12, with drink_k at k − 1.
        drawableNames.put("drink_1", R.drawable.drink_1);
        drawableNames.put("drink_2", R.drawable.drink_2);
        drawableNames.put("drink_3", R.drawable.drink_3);
        drawableNames.put("drink_4", R.drawable.drink_4);
        drawableNames.put("drink_5", R.drawable.drink_5);
        drawableNames.put("drink_6", R.drawable.drink_6);
        drawableNames.put("drink_7", R.drawable.drink_7);
        drawableNames.put("drink_8", R.drawable.drink_8);
        drawableNames.put("drink_9", R.drawable.drink_9);
        drawableNames.put("drink_10", R.drawable.drink_10);
        drawableNames.put("drink_11", R.drawable.drink_11);
        drawableNames.put("drink_12", R.drawable.drink_12);
        drawableNames.put("drink_13", R.drawable.drink_13);
        // The 24 food keys follow the drinks, so food_k is at foodNames index k + 12 and food_24
        // closes that array at 36.
        drawableNames.put("food_1", R.drawable.food_1);
        drawableNames.put("food_2", R.drawable.food_2);
        drawableNames.put("food_3", R.drawable.food_3);
        drawableNames.put("food_4", R.drawable.food_4);
        drawableNames.put("food_5", R.drawable.food_5);
        drawableNames.put("food_6", R.drawable.food_6);
        drawableNames.put("food_7", R.drawable.food_7);
        drawableNames.put("food_8", R.drawable.food_8);
        drawableNames.put("food_9", R.drawable.food_9);
        drawableNames.put("food_10", R.drawable.food_10);
        drawableNames.put("food_11", R.drawable.food_11);
        drawableNames.put("food_12", R.drawable.food_12);
        drawableNames.put("food_13", R.drawable.food_13);
        drawableNames.put("food_14", R.drawable.food_14);
        drawableNames.put("food_15", R.drawable.food_15);
        drawableNames.put("food_16", R.drawable.food_16);
        drawableNames.put("food_17", R.drawable.food_17);
        drawableNames.put("food_18", R.drawable.food_18);
        drawableNames.put("food_19", R.drawable.food_19);
        drawableNames.put("food_20", R.drawable.food_20);
        drawableNames.put("food_21", R.drawable.food_21);
        drawableNames.put("food_22", R.drawable.food_22);
        drawableNames.put("food_23", R.drawable.food_23);
        drawableNames.put("food_24", R.drawable.food_24);
        // The 35 animal keys open natureNames, taking indices 0 to 34 with animal_k at k − 1.
        drawableNames.put("animal_1", R.drawable.animal_1);
        drawableNames.put("animal_2", R.drawable.animal_2);
        drawableNames.put("animal_3", R.drawable.animal_3);
        drawableNames.put("animal_4", R.drawable.animal_4);
        drawableNames.put("animal_5", R.drawable.animal_5);
        drawableNames.put("animal_6", R.drawable.animal_6);
        drawableNames.put("animal_7", R.drawable.animal_7);
        drawableNames.put("animal_8", R.drawable.animal_8);
        drawableNames.put("animal_9", R.drawable.animal_9);
        drawableNames.put("animal_10", R.drawable.animal_10);
        drawableNames.put("animal_11", R.drawable.animal_11);
        drawableNames.put("animal_12", R.drawable.animal_12);
        drawableNames.put("animal_13", R.drawable.animal_13);
        drawableNames.put("animal_14", R.drawable.animal_14);
        drawableNames.put("animal_15", R.drawable.animal_15);
        drawableNames.put("animal_16", R.drawable.animal_16);
        drawableNames.put("animal_17", R.drawable.animal_17);
        drawableNames.put("animal_18", R.drawable.animal_18);
        drawableNames.put("animal_19", R.drawable.animal_19);
        drawableNames.put("animal_20", R.drawable.animal_20);
        drawableNames.put("animal_21", R.drawable.animal_21);
        drawableNames.put("animal_22", R.drawable.animal_22);
        drawableNames.put("animal_23", R.drawable.animal_23);
        drawableNames.put("animal_24", R.drawable.animal_24);
        drawableNames.put("animal_25", R.drawable.animal_25);
        drawableNames.put("animal_26", R.drawable.animal_26);
        drawableNames.put("animal_27", R.drawable.animal_27);
        drawableNames.put("animal_28", R.drawable.animal_28);
        drawableNames.put("animal_29", R.drawable.animal_29);
        drawableNames.put("animal_30", R.drawable.animal_30);
        drawableNames.put("animal_31", R.drawable.animal_31);
        drawableNames.put("animal_32", R.drawable.animal_32);
        drawableNames.put("animal_33", R.drawable.animal_33);
        drawableNames.put("animal_34", R.drawable.animal_34);
        drawableNames.put("animal_35", R.drawable.animal_35);
        // The 15 fruit keys come next in natureNames at indices 35 to 49, with fruit_k at k + 34.
        drawableNames.put("fruit_1", R.drawable.fruit_1);
        drawableNames.put("fruit_2", R.drawable.fruit_2);
        drawableNames.put("fruit_3", R.drawable.fruit_3);
        drawableNames.put("fruit_4", R.drawable.fruit_4);
        drawableNames.put("fruit_5", R.drawable.fruit_5);
        drawableNames.put("fruit_6", R.drawable.fruit_6);
        drawableNames.put("fruit_7", R.drawable.fruit_7);
        drawableNames.put("fruit_8", R.drawable.fruit_8);
        drawableNames.put("fruit_9", R.drawable.fruit_9);
        drawableNames.put("fruit_10", R.drawable.fruit_10);
        drawableNames.put("fruit_11", R.drawable.fruit_11);
        drawableNames.put("fruit_12", R.drawable.fruit_12);
        drawableNames.put("fruit_13", R.drawable.fruit_13);
        drawableNames.put("fruit_14", R.drawable.fruit_14);
        drawableNames.put("fruit_15", R.drawable.fruit_15);
        // The 8 nature keys are put here before the plant keys, but natureNames lists the plants
        // first, so nature_k is at index k + 82: nature_1 at 83 and nature_8 at 90. The order of
        // these puts has no effect on lookups, because a HashMap keeps no insertion order; only
        // the arrays define a sequence.
        drawableNames.put("nature_1", R.drawable.nature_1);
        drawableNames.put("nature_2", R.drawable.nature_2);
        drawableNames.put("nature_3", R.drawable.nature_3);
        drawableNames.put("nature_4", R.drawable.nature_4);
        drawableNames.put("nature_5", R.drawable.nature_5);
        drawableNames.put("nature_6", R.drawable.nature_6);
        drawableNames.put("nature_7", R.drawable.nature_7);
        drawableNames.put("nature_8", R.drawable.nature_8);
        // The 33 plant keys take natureNames indices 50 to 82, plant_k at k + 49. This places them
        // ahead of the nature keys, which were put into the map first.
        drawableNames.put("plant_1", R.drawable.plant_1);
        drawableNames.put("plant_2", R.drawable.plant_2);
        drawableNames.put("plant_3", R.drawable.plant_3);
        drawableNames.put("plant_4", R.drawable.plant_4);
        drawableNames.put("plant_5", R.drawable.plant_5);
        drawableNames.put("plant_6", R.drawable.plant_6);
        drawableNames.put("plant_7", R.drawable.plant_7);
        drawableNames.put("plant_8", R.drawable.plant_8);
        drawableNames.put("plant_9", R.drawable.plant_9);
        drawableNames.put("plant_10", R.drawable.plant_10);
        drawableNames.put("plant_11", R.drawable.plant_11);
        drawableNames.put("plant_12", R.drawable.plant_12);
        drawableNames.put("plant_13", R.drawable.plant_13);
        drawableNames.put("plant_14", R.drawable.plant_14);
        drawableNames.put("plant_15", R.drawable.plant_15);
        drawableNames.put("plant_16", R.drawable.plant_16);
        drawableNames.put("plant_17", R.drawable.plant_17);
        drawableNames.put("plant_18", R.drawable.plant_18);
        drawableNames.put("plant_19", R.drawable.plant_19);
        drawableNames.put("plant_20", R.drawable.plant_20);
        drawableNames.put("plant_21", R.drawable.plant_21);
        drawableNames.put("plant_22", R.drawable.plant_22);
        drawableNames.put("plant_23", R.drawable.plant_23);
        drawableNames.put("plant_24", R.drawable.plant_24);
        drawableNames.put("plant_25", R.drawable.plant_25);
        drawableNames.put("plant_26", R.drawable.plant_26);
        drawableNames.put("plant_27", R.drawable.plant_27);
        drawableNames.put("plant_28", R.drawable.plant_28);
        drawableNames.put("plant_29", R.drawable.plant_29);
        drawableNames.put("plant_30", R.drawable.plant_30);
        drawableNames.put("plant_31", R.drawable.plant_31);
        drawableNames.put("plant_32", R.drawable.plant_32);
        drawableNames.put("plant_33", R.drawable.plant_33);
        // The 5 season keys sit at natureNames indices 91 to 95, with season_k at k + 90.
        drawableNames.put("season_1", R.drawable.season_1);
        drawableNames.put("season_2", R.drawable.season_2);
        drawableNames.put("season_3", R.drawable.season_3);
        drawableNames.put("season_4", R.drawable.season_4);
        drawableNames.put("season_5", R.drawable.season_5);
        // The 18 weather keys close natureNames at indices 96 to 113, with weather_k at k + 95,
        // bringing that array to 114 entries.
        drawableNames.put("weather_1", R.drawable.weather_1);
        drawableNames.put("weather_2", R.drawable.weather_2);
        drawableNames.put("weather_3", R.drawable.weather_3);
        drawableNames.put("weather_4", R.drawable.weather_4);
        drawableNames.put("weather_5", R.drawable.weather_5);
        drawableNames.put("weather_6", R.drawable.weather_6);
        drawableNames.put("weather_7", R.drawable.weather_7);
        drawableNames.put("weather_8", R.drawable.weather_8);
        drawableNames.put("weather_9", R.drawable.weather_9);
        drawableNames.put("weather_10", R.drawable.weather_10);
        drawableNames.put("weather_11", R.drawable.weather_11);
        drawableNames.put("weather_12", R.drawable.weather_12);
        drawableNames.put("weather_13", R.drawable.weather_13);
        drawableNames.put("weather_14", R.drawable.weather_14);
        drawableNames.put("weather_15", R.drawable.weather_15);
        drawableNames.put("weather_16", R.drawable.weather_16);
        drawableNames.put("weather_17", R.drawable.weather_17);
        drawableNames.put("weather_18", R.drawable.weather_18);
        // The 23 transport keys open travelNames at indices 0 to 22, with transport_k at k − 1.
        drawableNames.put("transport_1", R.drawable.transport_1);
        drawableNames.put("transport_2", R.drawable.transport_2);
        drawableNames.put("transport_3", R.drawable.transport_3);
        drawableNames.put("transport_4", R.drawable.transport_4);
        drawableNames.put("transport_5", R.drawable.transport_5);
        drawableNames.put("transport_6", R.drawable.transport_6);
        drawableNames.put("transport_7", R.drawable.transport_7);
        drawableNames.put("transport_8", R.drawable.transport_8);
        drawableNames.put("transport_9", R.drawable.transport_9);
        drawableNames.put("transport_10", R.drawable.transport_10);
        drawableNames.put("transport_11", R.drawable.transport_11);
        drawableNames.put("transport_12", R.drawable.transport_12);
        drawableNames.put("transport_13", R.drawable.transport_13);
        drawableNames.put("transport_14", R.drawable.transport_14);
        drawableNames.put("transport_15", R.drawable.transport_15);
        drawableNames.put("transport_16", R.drawable.transport_16);
        drawableNames.put("transport_17", R.drawable.transport_17);
        drawableNames.put("transport_18", R.drawable.transport_18);
        drawableNames.put("transport_19", R.drawable.transport_19);
        drawableNames.put("transport_20", R.drawable.transport_20);
        drawableNames.put("transport_21", R.drawable.transport_21);
        drawableNames.put("transport_22", R.drawable.transport_22);
        drawableNames.put("transport_23", R.drawable.transport_23);
        // The 40 travel keys fill travelNames from index 23 to 62, with travel_k at k + 22.
        drawableNames.put("travel_1", R.drawable.travel_1);
        drawableNames.put("travel_2", R.drawable.travel_2);
        drawableNames.put("travel_3", R.drawable.travel_3);
        drawableNames.put("travel_4", R.drawable.travel_4);
        drawableNames.put("travel_5", R.drawable.travel_5);
        drawableNames.put("travel_6", R.drawable.travel_6);
        drawableNames.put("travel_7", R.drawable.travel_7);
        drawableNames.put("travel_8", R.drawable.travel_8);
        drawableNames.put("travel_9", R.drawable.travel_9);
        drawableNames.put("travel_10", R.drawable.travel_10);
        drawableNames.put("travel_11", R.drawable.travel_11);
        drawableNames.put("travel_12", R.drawable.travel_12);
        drawableNames.put("travel_13", R.drawable.travel_13);
        drawableNames.put("travel_14", R.drawable.travel_14);
        drawableNames.put("travel_15", R.drawable.travel_15);
        drawableNames.put("travel_16", R.drawable.travel_16);
        drawableNames.put("travel_17", R.drawable.travel_17);
        drawableNames.put("travel_18", R.drawable.travel_18);
        drawableNames.put("travel_19", R.drawable.travel_19);
        drawableNames.put("travel_20", R.drawable.travel_20);
        drawableNames.put("travel_21", R.drawable.travel_21);
        drawableNames.put("travel_22", R.drawable.travel_22);
        drawableNames.put("travel_23", R.drawable.travel_23);
        drawableNames.put("travel_24", R.drawable.travel_24);
        drawableNames.put("travel_25", R.drawable.travel_25);
        drawableNames.put("travel_26", R.drawable.travel_26);
        drawableNames.put("travel_27", R.drawable.travel_27);
        drawableNames.put("travel_28", R.drawable.travel_28);
        drawableNames.put("travel_29", R.drawable.travel_29);
        drawableNames.put("travel_30", R.drawable.travel_30);
        drawableNames.put("travel_31", R.drawable.travel_31);
        drawableNames.put("travel_32", R.drawable.travel_32);
        drawableNames.put("travel_33", R.drawable.travel_33);
        drawableNames.put("travel_34", R.drawable.travel_34);
        drawableNames.put("travel_35", R.drawable.travel_35);
        drawableNames.put("travel_36", R.drawable.travel_36);
        drawableNames.put("travel_37", R.drawable.travel_37);
        drawableNames.put("travel_38", R.drawable.travel_38);
        drawableNames.put("travel_39", R.drawable.travel_39);
        // Last put, which brings the map to 635 distinct keys, so drawableNames.size() is 635 once
        // the block has run. The no-argument HashMap constructor starts with capacity 16 and load
        // factor 0.75, so the table grows several times during these puts; 635 entries need at
        // least 847 buckets, because 635 / 0.75 ≈ 846.7, before no further growth is due.
        drawableNames.put("travel_40", R.drawable.travel_40);

        // The arrays are assigned after all the puts, but none of them reads the map, so they
        // could be built in any order; the compiler only requires that each blank final is
        // assigned exactly once before the block ends. Each array literal fixes the array's length
        // when it is created, here 24.
        emotionNames = new String[] {
                "emotion_1", "emotion_2", "emotion_3", "emotion_4",
                "emotion_5", "emotion_6", "emotion_7", "emotion_8",
                "emotion_9", "emotion_10", "emotion_11", "emotion_12",
                "emotion_13", "emotion_14", "emotion_15", "emotion_16",
                "emotion_17", "emotion_18", "emotion_19", "emotion_20",
                "emotion_21", "emotion_22", "emotion_23", "emotion_24"
        };

        // Array literal with 67 elements: family_1 at index 0, family_11 at 10, people_1 at 11 and
        // people_56 at 66. Reading index 67 or higher, or any negative index, throws
        // ArrayIndexOutOfBoundsException.
        peopleNames = new String[] {
                "family_1", "family_2", "family_3", "family_4",
                "family_5", "family_6", "family_7", "family_8",
                "family_9", "family_10", "family_11", "people_1",
                "people_2", "people_3", "people_4", "people_5",
                "people_6", "people_7", "people_8", "people_9",
                "people_10", "people_11", "people_12", "people_13",
                "people_14", "people_15", "people_16", "people_17",
                "people_18", "people_19", "people_20", "people_21",
                "people_22", "people_23", "people_24", "people_25",
                "people_26", "people_27", "people_28", "people_29",
                "people_30", "people_31", "people_32", "people_33",
                "people_34", "people_35", "people_36", "people_37",
                "people_38", "people_39", "people_40", "people_41",
                "people_42", "people_43", "people_44", "people_45",
                "people_46", "people_47", "people_48", "people_49",
                "people_50", "people_51", "people_52", "people_53",
                "people_54", "people_55", "people_56"
        };

        // Array literal with 139 elements in three runs. Worked positions: business_41 at 39,
        // cloth_1 at 40, cloth_40 at 79, object_1 at 80 and object_60 at 138. Because the business
        // and object numbers each skip a value, no single formula turns a key's number into its
        // position.
        businessNames = new String[] {
                "business_1", "business_2", "business_3", "business_4",
                "business_5", "business_6", "business_7", "business_8",
                "business_9", "business_10", "business_11", "business_12",
                "business_13", "business_14", "business_15", "business_16",
                "business_17", "business_18", "business_19", "business_20",
                "business_21", "business_22", "business_23", "business_24",
                "business_25", "business_26", "business_27", "business_28",
                "business_29", "business_30", "business_31", "business_32",
                "business_33", "business_34", "business_35", "business_36",
                "business_37", "business_39", "business_40", "business_41",
                "cloth_1",
                "cloth_2", "cloth_3", "cloth_4",
                "cloth_5", "cloth_6", "cloth_7", "cloth_8",
                "cloth_9", "cloth_10", "cloth_11", "cloth_12",
                "cloth_13", "cloth_14", "cloth_15", "cloth_16",
                "cloth_17", "cloth_18", "cloth_19", "cloth_20",
                "cloth_21", "cloth_22", "cloth_23", "cloth_24",
                "cloth_25", "cloth_26", "cloth_27", "cloth_28",
                "cloth_29", "cloth_30", "cloth_31", "cloth_32",
                "cloth_33", "cloth_34", "cloth_35", "cloth_36",
                "cloth_37", "cloth_38", "cloth_39", "cloth_40",
                "object_1", "object_2", "object_3", "object_4",
                "object_5", "object_6", "object_7", "object_8",
                "object_9", "object_10", "object_11", "object_12",
                "object_13", "object_14", "object_15", "object_16",
                "object_17", "object_18", "object_19", "object_20",
                "object_21", "object_22", "object_23", "object_24",
                "object_25", "object_26", "object_27", "object_28",
                "object_29", "object_30", "object_31", "object_32",
                "object_33", "object_34", "object_35", "object_36",
                "object_38", "object_39", "object_40", "object_41",
                "object_42", "object_43", "object_44", "object_45",
                "object_46", "object_47", "object_48", "object_49",
                "object_50", "object_51", "object_52", "object_53",
                "object_54", "object_55", "object_56", "object_57",
                "object_58", "object_59", "object_60"
        };

        // Indices: activity_1..activity_5 at 0..4, celeb_1 at 5, entertainment_1 at 27, health_1
        // at 88, sport_1 at 117, study_1 at 173, and study_18 last at 190.
        lifestyleNames = new String[] {
                "activity_1", "activity_2", "activity_3", "activity_4", "activity_5",
                "celeb_1", "celeb_2", "celeb_3", "celeb_4",
                "celeb_5", "celeb_6", "celeb_7", "celeb_8",
                "celeb_9", "celeb_10", "celeb_11", "celeb_12",
                "celeb_13", "celeb_14", "celeb_15", "celeb_16",
                "celeb_17", "celeb_18", "celeb_19", "celeb_20",
                "celeb_21", "celeb_22", "entertainment_1", "entertainment_2",
                "entertainment_3", "entertainment_4", "entertainment_5", "entertainment_6",
                "entertainment_7", "entertainment_8", "entertainment_9", "entertainment_10",
                "entertainment_12", "entertainment_13", "entertainment_14", "entertainment_15",
                "entertainment_16", "entertainment_17", "entertainment_18", "entertainment_19",
                "entertainment_20", "entertainment_21", "entertainment_22", "entertainment_23",
                "entertainment_24", "entertainment_25", "entertainment_26", "entertainment_27",
                "entertainment_28", "entertainment_29", "entertainment_30", "entertainment_31",
                "entertainment_32", "entertainment_33", "entertainment_34", "entertainment_35",
                "entertainment_36", "entertainment_37", "entertainment_38", "entertainment_39",
                "entertainment_40", "entertainment_41", "entertainment_42", "entertainment_43",
                "entertainment_44", "entertainment_45", "entertainment_46", "entertainment_47",
                "entertainment_48", "entertainment_49", "entertainment_50", "entertainment_51",
                "entertainment_52", "entertainment_53", "entertainment_54", "entertainment_55",
                "entertainment_56", "entertainment_57", "entertainment_58", "entertainment_59",
                "entertainment_60", "entertainment_61", "entertainment_62", "health_1",
                "health_2", "health_3", "health_4",
                "health_5", "health_6", "health_7", "health_8",
                "health_9", "health_10", "health_11", "health_12",
                "health_13", "health_14", "health_15", "health_16",
                "health_17", "health_18", "health_19", "health_20",
                "health_21", "health_22", "health_23", "health_24",
                "health_25", "health_26", "health_27", "health_28",
                "health_29", "sport_1", "sport_2", "sport_3",
                "sport_4", "sport_5", "sport_6", "sport_7",
                "sport_8", "sport_9", "sport_10", "sport_11",
                "sport_12", "sport_13", "sport_14", "sport_15",
                "sport_16", "sport_17", "sport_18", "sport_19",
                "sport_20", "sport_21", "sport_22", "sport_23",
                "sport_24", "sport_25", "sport_26", "sport_27",
                "sport_28", "sport_29", "sport_30", "sport_31",
                "sport_32", "sport_33", "sport_34", "sport_35",
                "sport_36", "sport_37", "sport_38", "sport_39",
                "sport_40", "sport_41", "sport_42", "sport_43",
                "sport_44", "sport_45", "sport_46", "sport_47",
                "sport_48", "sport_49", "sport_50", "sport_51",
                "sport_52", "sport_53", "sport_54", "sport_55",
                "sport_56", "study_1", "study_2", "study_3",
                "study_4", "study_5", "study_6", "study_7",
                "study_8", "study_9", "study_10", "study_11",
                "study_12", "study_13", "study_14", "study_15",
                "study_16", "study_17", "study_18"
        };

        // Array literal with 37 elements. The first 13 are drink keys, food_1 starts at index 13
        // and food_24 is at 36.
        foodNames = new String[] {
                "drink_1", "drink_2", "drink_3", "drink_4",
                "drink_5", "drink_6", "drink_7", "drink_8",
                "drink_9", "drink_10", "drink_11", "drink_12",
                "drink_13", "food_1", "food_2", "food_3",
                "food_4", "food_5", "food_6", "food_7",
                "food_8", "food_9", "food_10", "food_11",
                "food_12", "food_13", "food_14", "food_15",
                "food_16", "food_17", "food_18", "food_19",
                "food_20", "food_21", "food_22", "food_23",
                "food_24"
        };

        // Array literal with 114 elements ordered animal, fruit, plant, nature, season, weather,
        // which differs from the put order above because plant comes before nature here.
        // Landmarks: fruit_1 at 35, plant_1 at 50, nature_1 at 83, season_1 at 91 and weather_1 at
        // 96.
        natureNames = new String[] {
                "animal_1", "animal_2", "animal_3", "animal_4",
                "animal_5", "animal_6", "animal_7", "animal_8",
                "animal_9", "animal_10", "animal_11", "animal_12",
                "animal_13", "animal_14", "animal_15", "animal_16",
                "animal_17", "animal_18", "animal_19", "animal_20",
                "animal_21", "animal_22", "animal_23", "animal_24",
                "animal_25", "animal_26", "animal_27", "animal_28",
                "animal_29", "animal_30", "animal_31", "animal_32",
                "animal_33", "animal_34", "animal_35", "fruit_1",
                "fruit_2", "fruit_3", "fruit_4", "fruit_5",
                "fruit_6", "fruit_7", "fruit_8", "fruit_9",
                "fruit_10", "fruit_11", "fruit_12", "fruit_13",
                "fruit_14", "fruit_15", "plant_1", "plant_2",
                "plant_3", "plant_4", "plant_5", "plant_6",
                "plant_7", "plant_8", "plant_9", "plant_10",
                "plant_11", "plant_12", "plant_13", "plant_14",
                "plant_15", "plant_16", "plant_17", "plant_18",
                "plant_19", "plant_20", "plant_21", "plant_22",
                "plant_23", "plant_24", "plant_25", "plant_26",
                "plant_27", "plant_28", "plant_29", "plant_30",
                "plant_31", "plant_32", "plant_33", "nature_1",
                "nature_2", "nature_3", "nature_4", "nature_5",
                "nature_6", "nature_7", "nature_8", "season_1",
                "season_2", "season_3", "season_4", "season_5",
                "weather_1", "weather_2", "weather_3", "weather_4",
                "weather_5", "weather_6", "weather_7",
                "weather_8", "weather_9", "weather_10", "weather_11",
                "weather_12", "weather_13", "weather_14", "weather_15",
                "weather_16", "weather_17", "weather_18"
        };

        // Last assignment in the block, with 63 elements: transport_23 at 22 and travel_1 at 23.
        // When the block finishes, class initialization is complete. Any other thread that touches
        // the class during initialization is made to wait until it ends, so every reader sees the
        // filled map and arrays.
        travelNames = new String[] {
                "transport_1", "transport_2", "transport_3", "transport_4",
                "transport_5", "transport_6", "transport_7", "transport_8",
                "transport_9", "transport_10", "transport_11", "transport_12",
                "transport_13", "transport_14", "transport_15", "transport_16",
                "transport_17", "transport_18", "transport_19", "transport_20",
                "transport_21", "transport_22", "transport_23",
                "travel_1", "travel_2", "travel_3", "travel_4",
                "travel_5", "travel_6", "travel_7", "travel_8",
                "travel_9", "travel_10", "travel_11", "travel_12",
                "travel_13", "travel_14", "travel_15", "travel_16",
                "travel_17", "travel_18", "travel_19", "travel_20",
                "travel_21", "travel_22", "travel_23", "travel_24",
                "travel_25", "travel_26", "travel_27", "travel_28",
                "travel_29", "travel_30", "travel_31", "travel_32",
                "travel_33", "travel_34", "travel_35", "travel_36",
                "travel_37", "travel_38", "travel_39", "travel_40"
        };
    }
}
