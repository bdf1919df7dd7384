/*
 * Builds, once at class load, a static registry for three tag categories (object, image, view): a
 * tag-to-name map, a tag-to-type map and an ordered Vector of entries for each. Every built-in
 * string passes through decode before it is stored. The object maps and the object Vector also
 * read MainController.isStandard() while they are built, so that setting fixes their contents for
 * the life of the loaded class. A second set of maps, empty at start, takes user-added entries
 * through the putUser methods. These methods accept a tag only when it clashes with no built-in
 * tag or name in its category.
 */
package enterprise.handlers;

import java.util.HashMap;
import java.util.Vector;
import enterprise.MainController;

/**
 * Every member is static, so all callers share one set of maps and vectors; there is no instance
 * state.
 */
public class MediaTagRegistry {
    /**
     * These 107 constants are set by a method call, so they are not compile-time constants: Java
     * does not inline them into other classes, and reading one forces this class to initialize.
     */
    public static final String textSlot1 = decode("");
    public static final String textSlot2 = decode("");
    public static final String textSlot3 = decode("");
    public static final String textSlot4 = decode("");
    public static final String textSlot5 = decode("");
    public static final String textSlot6 = decode("");
    public static final String textSlot7 = decode("");
    public static final String textSlot8 = decode("");
    public static final String textSlot9 = decode("");
    public static final String textSlot10 = decode("");
    public static final String textSlot11 = decode("");
    public static final String textSlot12 = decode("");
    public static final String textSlot13 = decode("");
    public static final String textSlot14 = decode("");
    public static final String textSlot15 = decode("");
    public static final String textSlot16 = decode("");
    public static final String textSlot17 = decode("");
    public static final String textSlot18 = decode("");
    public static final String textSlot19 = decode("");
    public static final String textSlot20 = decode("");
    public static final String textSlot21 = decode("");
    public static final String textSlot22 = decode("");
    public static final String textSlot23 = decode("");
    public static final String textSlot24 = decode("");
    public static final String textSlot25 = decode("");
    public static final String textSlot26 = decode("");
    public static final String textSlot27 = decode("");
    public static final String textSlot28 = decode("");
    public static final String textSlot29 = decode("");
    public static final String textSlot30 = decode("");
    public static final String textSlot31 = decode("");
    public static final String textSlot32 = decode("");
    public static final String textSlot33 = decode("");
    public static final String textSlot34 = decode("");
    public static final String textSlot35 = decode("");
    public static final String textSlot36 = decode("");
    public static final String textSlot37 = decode("");
    public static final String textSlot38 = decode("");
    public static final String textSlot39 = decode("");
    public static final String textSlot40 = decode("");
    public static final String textSlot41 = decode("");
    public static final String textSlot42 = decode("");
    public static final String textSlot43 = decode("");
    public static final String textSlot44 = decode("");
    public static final String textSlot45 = decode("");
    public static final String textSlot46 = decode("");
    public static final String textSlot47 = decode("");
    public static final String textSlot48 = decode("");
    public static final String textSlot49 = decode("");
    public static final String textSlot50 = decode("");
    public static final String textSlot51 = decode("");
    public static final String textSlot52 = decode("");
    public static final String textSlot53 = decode("");
    public static final String textSlot54 = decode("");
    public static final String textSlot55 = decode("");
    public static final String textSlot56 = decode("");
    public static final String textSlot57 = decode("");
    public static final String textSlot58 = decode("");
    public static final String textSlot59 = decode("");
    public static final String textSlot60 = decode("");
    public static final String textSlot61 = decode("");
    public static final String textSlot62 = decode("");
    public static final String textSlot63 = decode("");
    public static final String textSlot64 = decode("");
    public static final String textSlot65 = decode("");
    public static final String textSlot66 = decode("");
    public static final String textSlot67 = decode("");
    public static final String textSlot68 = decode("");
    public static final String textSlot69 = decode("");
    public static final String textSlot70 = decode("");
    public static final String textSlot71 = decode("");
    public static final String textSlot72 = decode("");
    public static final String textSlot73 = decode("");
    public static final String textSlot74 = decode("");
    public static final String textSlot75 = decode("");
    public static final String textSlot76 = decode("");
    public static final String textSlot77 = decode("");
    public static final String textSlot78 = decode("");
    public static final String textSlot79 = decode("");
    public static final String textSlot80 = decode("");
    public static final String textSlot81 = decode("");
    public static final String textSlot82 = decode("");
    public static final String textSlot83 = decode("");
    public static final String textSlot84 = decode("");
    public static final String textSlot85 = decode("");
    public static final String textSlot86 = decode("");
    public static final String textSlot87 = decode("");
    public static final String textSlot88 = decode("");
    public static final String textSlot89 = decode("");
    public static final String textSlot90 = decode("");
    public static final String textSlot91 = decode("");
    public static final String textSlot92 = decode("");
    public static final String textSlot93 = decode("");
    public static final String textSlot94 = decode("");
    public static final String textSlot95 = decode("");
    public static final String textSlot96 = decode("");
    public static final String textSlot97 = decode("");
    public static final String textSlot98 = decode("");
    public static final String textSlot99 = decode("");
    public static final String textSlot100 = decode("");
    public static final String textSlot101 = decode("");
    public static final String textSlot102 = decode("");
    public static final String textSlot103 = decode("");
    public static final String textSlot104 = decode("");
    public static final String textSlot105 = decode("");
    public static final String textSlot106 = decode("");
    public static final String textSlot107 = decode("");

    /**
     * Built-in tag-to-name maps, one per category; the tag queries and the name queries below read
     * only these three.
     */
    public static HashMap objectNameByTag;
    public static HashMap imageNameByTag;
    public static HashMap viewNameByTag;
    /**
     * Built-in tag-to-type maps; each is filled by its own factory, which is separate from the
     * matching name map, so the two maps need not hold the same set of tags.
     */
    public static HashMap objectTypeByTag;
    public static HashMap imageTypeByTag;
    public static HashMap viewTypeByTag;

    /**
     * User-added entries, kept apart from the built-in maps and written only through the putUser
     * methods in this class. They are raw, unsynchronized HashMaps.
     */
    public static HashMap userObjectNameByTag;
    public static HashMap userImageNameByTag;
    public static HashMap userViewNameByTag;
    public static HashMap userObjectTypeByTag;
    public static HashMap userImageTypeByTag;
    public static HashMap userViewTypeByTag;

    /**
     * Ordered lists per category, built from their own decode calls and not derived from the maps
     * above.
     */
    public static Vector objectEntries;
    public static Vector imageEntries;
    public static Vector viewEntries;

    static {
        // This block runs after the textSlot initializers, because static initializers run in
        // source order. It builds each map once, so a later change to MainController.isStandard()
        // does not rebuild them.
        objectNameByTag = makeObjectTagAndName();
        imageNameByTag = makeImageTagAndName();
        viewNameByTag = makeViewTagAndName();
        objectTypeByTag = makeObjectTagAndType();
        imageTypeByTag = makeImageTagAndType();
        viewTypeByTag = makeViewTagAndType();

        // User maps start empty, and nothing in this class ever clears them.
        userObjectNameByTag = new HashMap();
        userImageNameByTag = new HashMap();
        userViewNameByTag = new HashMap();
        userObjectTypeByTag = new HashMap();
        userImageTypeByTag = new HashMap();
        userViewTypeByTag = new HashMap();

        objectEntries = makeVectorObject();
        imageEntries = makeVectorImage();
        viewEntries = makeVectorView();
    }

    /**
     * Makes 15 puts, or 19 when isStandard() is false. HashMap keeps only the last put for a key,
     * so if two decoded keys are equal the map holds fewer entries than there are calls.
     */
    public static HashMap makeObjectTagAndName() {
        HashMap h = new HashMap();
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        // These three values are stored as literals, without decode, unlike the values around
        // them.
        h.put(decode(""), "");
        h.put(decode(""), "");
        h.put(decode(""), "");
        h.put(decode(""), decode(""));
        // Four object tags exist only in the non-standard setting; makeObjectTagAndType applies
        // the same condition.
        if (!MainController.isStandard()) {
            h.put(decode(""), decode(""));
            h.put(decode(""), decode(""));
            h.put(decode(""), decode(""));
            h.put(decode(""), decode(""));
        }
        return h;
    }

    /**
     * Nine image tag/name puts, with no dependence on the setting.
     */
    public static HashMap makeImageTagAndName() {
        HashMap h = new HashMap();
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        return h;
    }

    /**
     * Fifteen view tag/name puts, with no dependence on the setting.
     */
    public static HashMap makeViewTagAndName() {
        HashMap h = new HashMap();
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        return h;
    }

    /**
     * Makes 12 puts, or 16 when isStandard() is false; that is three fewer than
     * makeObjectTagAndName in either setting.
     */
    public static HashMap makeObjectTagAndType() {
        HashMap h = new HashMap();
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        if (!MainController.isStandard()) {
            h.put(decode(""), decode(""));
            h.put(decode(""), decode(""));
            h.put(decode(""), decode(""));
            h.put(decode(""), decode(""));
        }
        return h;
    }

    /**
     * Nine image tag/type puts, the same count as the image name map.
     */
    public static HashMap makeImageTagAndType() {
        HashMap h = new HashMap();
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        return h;
    }

    /**
     * Fifteen view tag/type puts, the same count as the view name map.
     */
    public static HashMap makeViewTagAndType() {
        HashMap h = new HashMap();
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        h.put(decode(""), decode(""));
        return h;
    }

    /**
     * The order of the array follows HashMap iteration, not the order of the puts. Each call makes
     * a new array.
     */
    public static Object[] getObjectTags() {
        return objectNameByTag.keySet().toArray();
    }

    public static Object[] getImageTags() {
        return imageNameByTag.keySet().toArray();
    }

    public static Object[] getViewTags() {
        return viewNameByTag.keySet().toArray();
    }

    /**
     * Despite the name, the elements are Map.Entry objects that pair each tag with its name, so
     * callers cast and call getValue() to reach the name.
     */
    public static Object[] getObjectNames() {
        return objectNameByTag.entrySet().toArray();
    }

    public static Object[] getImageNames() {
        return imageNameByTag.entrySet().toArray();
    }

    public static Object[] getViewNames() {
        return viewNameByTag.entrySet().toArray();
    }

    /**
     * Returns Map.Entry elements of tag and type, in HashMap iteration order.
     */
    public static Object[] getObjectTypes() {
        return objectTypeByTag.entrySet().toArray();
    }

    public static Object[] getImageTypes() {
        return imageTypeByTag.entrySet().toArray();
    }

    public static Object[] getViewTypes() {
        return viewTypeByTag.entrySet().toArray();
    }

    /**
     * Looks only at the built-in map, so a tag added through putUserObjectTagNameType still
     * returns false here.
     */
    public static boolean isObjectTag(String tag) {
        return objectNameByTag.containsKey(tag);
    }

    public static boolean isImageTag(String tag) {
        return imageNameByTag.containsKey(tag);
    }

    public static boolean isViewTag(String tag) {
        return viewNameByTag.containsKey(tag);
    }

    /**
     * containsValue scans every entry, so the cost grows with the map size, unlike the key lookups
     * above.
     */
    public static boolean isObjectName(String name) {
        return objectNameByTag.containsValue(name);
    }

    public static boolean isImageName(String name) {
        return imageNameByTag.containsValue(name);
    }

    public static boolean isViewName(String name) {
        return viewNameByTag.containsValue(name);
    }

    /**
     * Returns false when the name or the tag is already built in, and then leaves both user maps
     * untouched. The check does not consult the user maps, so a second call with the same tag
     * replaces the earlier user name and type.
     */
    public static boolean putUserObjectTagNameType(String tag, String name, String type) {
        if (isObjectName(name) || isObjectTag(tag)) {
            return false;
        }
        // Both user maps are written under the same tag, so the user name and type stay paired.
        userObjectNameByTag.put(tag, name);
        userObjectTypeByTag.put(tag, type);
        return true;
    }

    /**
     * Same rule as the object variant, checked against the built-in image maps.
     */
    public static boolean putUserImageTagNameType(String tag, String name, String type) {
        if (isImageName(name) || isImageTag(tag)) {
            return false;
        }
        userImageNameByTag.put(tag, name);
        userImageTypeByTag.put(tag, type);
        return true;
    }

    /**
     * Same rule as the object variant, checked against the built-in view maps.
     */
    public static boolean putUserViewTagNameType(String tag, String name, String type) {
        if (isViewName(name) || isViewTag(tag)) {
            return false;
        }
        userViewNameByTag.put(tag, name);
        userViewTypeByTag.put(tag, type);
        return true;
    }

    /**
     * Gives 10 entries when isStandard() is true and 14 otherwise, at indices 0 to 9 or 0 to 13.
     */
    public static Vector makeVectorObject() {
        Vector v = new Vector();
        // Each index equals the current size, so each add appends. An index past the size would
        // throw ArrayIndexOutOfBoundsException.
        v.add(0, decode(""));
        v.add(1, decode(""));
        v.add(2, decode(""));
        v.add(3, decode(""));
        v.add(4, decode(""));
        v.add(5, decode(""));
        v.add(6, decode(""));

        // Both branches fill index 7 onward, so what sits at those positions depends on the
        // setting: seven entries in the non-standard branch against three in the standard one.
        if (!MainController.isStandard()) {
            v.add(7, decode(""));
            v.add(8, decode(""));
            v.add(9, decode(""));
            v.add(10, decode(""));
            v.add(11, decode(""));
            v.add(12, decode(""));
            v.add(13, decode(""));
        } else {
            v.add(7, decode(""));
            v.add(8, decode(""));
            v.add(9, decode(""));
        }
        return v;
    }

    /**
     * Nine image entries at indices 0 to 8, with no dependence on the setting.
     */
    public static Vector makeVectorImage() {
        Vector v = new Vector();
        v.add(0, decode(""));
        v.add(1, decode(""));
        v.add(2, decode(""));
        v.add(3, decode(""));
        v.add(4, decode(""));
        v.add(5, decode(""));
        v.add(6, decode(""));
        v.add(7, decode(""));
        v.add(8, decode(""));
        return v;
    }

    /**
     * Fifteen view entries at indices 0 to 14, with no dependence on the setting.
     */
    public static Vector makeVectorView() {
        Vector v = new Vector();
        v.add(0, decode(""));
        v.add(1, decode(""));
        v.add(2, decode(""));
        v.add(3, decode(""));
        v.add(4, decode(""));
        v.add(5, decode(""));
        v.add(6, decode(""));
        v.add(7, decode(""));
        v.add(8, decode(""));
        v.add(9, decode(""));
        v.add(10, decode(""));
        v.add(11, decode(""));
        v.add(12, decode(""));
        v.add(13, decode(""));
        v.add(14, decode(""));
        return v;
    }

    // XORs each character with a repeating five-character key.
    private static String decode(String s) {
        // toCharArray returns a new array, so the loop changes only this copy and never the
        // argument.
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            // The position modulo 5 picks the mask. For example, index 7 gives 7 % 5 = 2, the
            // third mask, and index 9 gives 4, which falls to the default branch. XOR with the
            // same mask undoes itself, so calling decode on its own output gives back the input.
            // The loop works on UTF-16 code units, one char at a time.
            switch (i % 5) {
                case 0:
                    chars[i] ^= 'x';
                    break;
                case 1:
                    chars[i] ^= 'r';
                    break;
                case 2:
                    chars[i] ^= 'c';
                    break;
                case 3:
                    chars[i] ^= '\021';
                    break;
                default:
                    chars[i] ^= '%';
            }
        }

        // Builds the result from the changed copy, so the result has the same length as the input.
        return new String(chars);
    }
}
