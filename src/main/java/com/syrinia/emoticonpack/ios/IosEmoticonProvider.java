package com.syrinia.emoticonpack.ios;

import com.syrinia.emoticongifkeyboard.emoticons.EmoticonProvider;

/**
 * Ios style emoticons in the pack.
 *
 * @see EmoticonProvider
 */
@SuppressWarnings("unused")
public class IosEmoticonProvider implements EmoticonProvider {

    private IosEmoticonProvider() {
        //Private constructor; use create() to get an instance.
    }

    /**
     * Create new instance of the emoticon pack.
     *
     * @return Emoticon pack.
     */
    public static IosEmoticonProvider create() {
        return new IosEmoticonProvider();
    }

    /**
     * Get the drawable for the given emoticon. If the pack does not have the emoticon the function
     * will return -1.
     *
     * @param emoticon to find drawable of.
     * @return Image resource with the emoticon icon.
     */
    @Override
    public int getIcon(String emoticon) {
        // Membership is checked first so the map value is only unboxed for a present key; an
        // emoticon the pack lacks yields -1 instead of a resource id.
        return hasEmoticonIcon(emoticon) ? EmoticonList.EMOTICONS.get(emoticon) : -1;
    }

    /**
     * Check if the emoticon pack has the icon for the given emoticon or not.
     *
     * @param emoticon to find.
     * @return true if have this emoticon in the pack.
     */
    @Override
    public boolean hasEmoticonIcon(String emoticon) {
        // The string must match a key in EmoticonList.EMOTICONS exactly.
        return EmoticonList.EMOTICONS.containsKey(emoticon);
    }
}
